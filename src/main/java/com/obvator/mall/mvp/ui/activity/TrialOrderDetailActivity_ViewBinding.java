/*
 * Wires the activity's view fields to its layout for ButterKnife. The constructor looks up each
 * view id under source and stores it in the matching field of TrialOrderDetailActivity, and unbind
 * clears the same fields. source must already contain every id when the constructor runs. unbind
 * may run only once, and after it the fields are null, so any activity code that touches them
 * afterwards sees null.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

/**
 * One instance per bound activity, holding that activity until unbind.
 */
public class TrialOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks that unbind has already run.
     */
    private TrialOrderDetailActivity target;

    public TrialOrderDetailActivity_ViewBinding(TrialOrderDetailActivity target, View source) {
        this.target = target;

        // The quoted field description only names the field in the error message.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.rc_order_product = Utils.findRequiredViewAsType(source, R.id.rc_order_product, "field 'rc_order_product'", RecyclerView.class);
        target.tv_wait_title = Utils.findRequiredViewAsType(source, R.id.tv_wait_title, "field 'tv_wait_title'", AppCompatTextView.class);
        target.layout_order_type = Utils.findRequiredViewAsType(source, R.id.layout_order_type, "field 'layout_order_type'", LinearLayout.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        target.img_order_icon = Utils.findRequiredViewAsType(source, R.id.img_order_icon, "field 'img_order_icon'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", AppCompatTextView.class);
        // The three price views are bound separately because showOrderDetail writes the sign, the
        // integer part and the fraction to different views.
        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
        target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
        target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
        target.ed_note = Utils.findRequiredViewAsType(source, R.id.ed_note, "field 'ed_note'", AppCompatTextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", AppCompatTextView.class);
        target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", AppCompatTextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", AppCompatTextView.class);
        target.tv_order_cancel = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel, "field 'tv_order_cancel'", AppCompatButton.class);
        target.btn_express = Utils.findRequiredViewAsType(source, R.id.btn_express, "field 'btn_express'", AppCompatButton.class);
        target.layout_express = Utils.findRequiredViewAsType(source, R.id.layout_express, "field 'layout_express'", QMUIRoundLinearLayout.class);
        target.tv_express_detail = Utils.findRequiredViewAsType(source, R.id.tv_express_detail, "field 'tv_express_detail'", AppCompatTextView.class);
        target.tv_express_time = Utils.findRequiredViewAsType(source, R.id.tv_express_time, "field 'tv_express_time'", AppCompatTextView.class);
        target.sr_order = Utils.findRequiredViewAsType(source, R.id.sr_order, "field 'sr_order'", NestedScrollView.class);
        target.layout_cancel_time = Utils.findRequiredViewAsType(source, R.id.layout_cancel_time, "field 'layout_cancel_time'", LinearLayout.class);
        target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", AppCompatTextView.class);
        target.tv_address_edit = Utils.findRequiredViewAsType(source, R.id.tv_address_edit, "field 'tv_address_edit'", AppCompatTextView.class);
        target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", AppCompatTextView.class);
        target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", LinearLayout.class);
        target.layout_order_title = Utils.findRequiredViewAsType(source, R.id.layout_order_title, "field 'layout_order_title'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TrialOrderDetailActivity target = this.target;
        // A second unbind throws IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that the check above catches any later call.
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any activity method
        // that reads them after unbind gets null.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.rc_order_product = null;
        target.tv_wait_title = null;
        target.layout_order_type = null;
        target.layout_btn = null;
        target.img_order_icon = null;
        target.tv_time = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_total = null;
        target.actualPrice = null;
        target.actualPriceTextView = null;
        target.actualFenTextView = null;
        target.ed_note = null;
        target.tv_order_no = null;
        target.tv_order_copy = null;
        target.tv_order_time = null;
        target.tv_order_cancel = null;
        target.btn_express = null;
        target.layout_express = null;
        target.tv_express_detail = null;
        target.tv_express_time = null;
        target.sr_order = null;
        target.layout_cancel_time = null;
        target.tv_cancel_time = null;
        target.tv_address_edit = null;
        target.img_bg = null;
        target.tv_view = null;
        target.layout_main = null;
        target.layout_order_title = null;
    }
}
