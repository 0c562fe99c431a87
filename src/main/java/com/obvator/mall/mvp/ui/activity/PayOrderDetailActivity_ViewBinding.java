/*
 * Binds the views of PayOrderDetailActivity's layout to that activity's package-private fields and
 * releases them again. The constructor looks up each of the thirty-two ids under the given root
 * view, casts the result to the declared widget class and stores it on the target. unbind sets the
 * same fields back to null and drops the target. The activity's code, including showOrderDetail
 * and its click listeners, depends on these fields being filled before it touches them, and unbind
 * may run only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class PayOrderDetailActivity_ViewBinding implements Unbinder {

    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private PayOrderDetailActivity target;

    /**
     * view is the root that every lookup searches. findRequiredViewAsType throws if an id is
     * absent or has an unexpected class, and the quoted field name appears in that exception's
     * message.
     */
    public PayOrderDetailActivity_ViewBinding(PayOrderDetailActivity target, View view) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(view, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(view, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        // The product list is looked up as a plain RecyclerView; the activity sets its layout
        // manager and adapter later, on every load.
        target.rc_order_product = Utils.findRequiredViewAsType(view, R.id.rc_order_product, "field 'rc_order_product'", RecyclerView.class);
        target.tv_wait_title = Utils.findRequiredViewAsType(view, R.id.tv_wait_title, "field 'tv_wait_title'", AppCompatTextView.class);
        target.tv_time = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
        target.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
        target.tv_total = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
        target.actualPrice = Utils.findRequiredViewAsType(view, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
        target.actualPriceTextView = Utils.findRequiredViewAsType(view, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
        target.actualFenTextView = Utils.findRequiredViewAsType(view, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(view, R.id.tv_pay_type, "field 'tv_pay_type'", AppCompatTextView.class);
        // ed_note is bound as a text view, not an edit field, so the order note shown by the
        // activity is read-only.
        target.ed_note = Utils.findRequiredViewAsType(view, R.id.ed_note, "field 'ed_note'", AppCompatTextView.class);
        target.tv_invoce_edit = Utils.findRequiredViewAsType(view, R.id.tv_invoce_edit, "field 'tv_invoce_edit'", AppCompatTextView.class);
        target.tv_invoce_type = Utils.findRequiredViewAsType(view, R.id.tv_invoce_type, "field 'tv_invoce_type'", AppCompatTextView.class);
        target.tv_invoce_title = Utils.findRequiredViewAsType(view, R.id.tv_invoce_title, "field 'tv_invoce_title'", AppCompatTextView.class);
        target.tv_invoce_detail = Utils.findRequiredViewAsType(view, R.id.tv_invoce_detail, "field 'tv_invoce_detail'", AppCompatTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(view, R.id.tv_order_no, "field 'tv_order_no'", AppCompatTextView.class);
        target.tv_order_copy = Utils.findRequiredViewAsType(view, R.id.tv_order_copy, "field 'tv_order_copy'", AppCompatTextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(view, R.id.tv_order_time, "field 'tv_order_time'", AppCompatTextView.class);
        target.tv_order_cancel = Utils.findRequiredViewAsType(view, R.id.tv_order_cancel, "field 'tv_order_cancel'", AppCompatTextView.class);
        target.btn_signed = Utils.findRequiredViewAsType(view, R.id.btn_signed, "field 'btn_signed'", AppCompatTextView.class);
        target.btn_look = Utils.findRequiredViewAsType(view, R.id.btn_look, "field 'btn_look'", AppCompatTextView.class);
        target.btn_again = Utils.findRequiredViewAsType(view, R.id.btn_again, "field 'btn_again'", AppCompatTextView.class);
        target.btn_pay = Utils.findRequiredViewAsType(view, R.id.btn_pay, "field 'btn_pay'", AppCompatTextView.class);
        // The contract block is a QMUIRoundLinearLayout; showOrderDetail hides or shows this
        // container as a whole, depending on whether a contract exists.
        target.layout_contact = Utils.findRequiredViewAsType(view, R.id.layout_contact, "field 'layout_contact'", QMUIRoundLinearLayout.class);
        target.btn_small_signed = Utils.findRequiredViewAsType(view, R.id.btn_small_signed, "field 'btn_small_signed'", AppCompatTextView.class);
        target.tv_contact_company = Utils.findRequiredViewAsType(view, R.id.tv_contact_company, "field 'tv_contact_company'", AppCompatTextView.class);
        target.tv_contact_name = Utils.findRequiredViewAsType(view, R.id.tv_contact_name, "field 'tv_contact_name'", AppCompatTextView.class);
        target.tv_contact_status = Utils.findRequiredViewAsType(view, R.id.tv_contact_status, "field 'tv_contact_status'", AppCompatTextView.class);
        target.btn_submit_doc = Utils.findRequiredViewAsType(view, R.id.btn_submit_doc, "field 'btn_submit_doc'", AppCompatTextView.class);
    }

    /**
     * Undoes the constructor field by field, so the activity holds no view references after
     * teardown.
     */
    @Override
    public void unbind() {
        PayOrderDetailActivity target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so the guard above already rejects a
        // repeated call.
        this.target = null;

        // The fields are cleared in the same order the constructor assigned them, which makes it
        // easy to check that none is missed.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.rc_order_product = null;
        target.tv_wait_title = null;
        target.tv_time = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_total = null;
        target.actualPrice = null;
        target.actualPriceTextView = null;
        target.actualFenTextView = null;
        target.tv_pay_type = null;
        target.ed_note = null;
        target.tv_invoce_edit = null;
        target.tv_invoce_type = null;
        target.tv_invoce_title = null;
        target.tv_invoce_detail = null;
        target.tv_order_no = null;
        target.tv_order_copy = null;
        target.tv_order_time = null;
        target.tv_order_cancel = null;
        target.btn_signed = null;
        target.btn_look = null;
        target.btn_again = null;
        target.btn_pay = null;
        target.layout_contact = null;
        target.btn_small_signed = null;
        target.tv_contact_company = null;
        target.tv_contact_name = null;
        target.tv_contact_status = null;
        target.btn_submit_doc = null;
    }
}
