/*
 * Connects OfflinePayActivity's view fields to the views in its layout and later clears them. The
 * constructor looks up each id under the given root view and casts it to the field's type;
 * ButterKnife throws an exception naming the field if a view is missing or has another type.
 * unbind nulls every field and forgets the activity, and calling it a second time throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.widget.CountDownView;

public class OfflinePayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind. The null check in unbind relies on this being
     * cleared only there.
     */
    private OfflinePayActivity target;

    /**
     * source is the root view to search. Every lookup is required, so the layout must contain all
     * of these ids with view types compatible with the fields.
     */
    public OfflinePayActivity_ViewBinding(OfflinePayActivity target, View source) {
        this.target = target;


        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);

        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
        target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);


        target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);


        // tv_notice is looked up as a LinearLayout and countDownView as the custom CountDownView,
        // matching the field types declared in the activity.
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", LinearLayout.class);
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.countDownView, "field 'countDownView'", CountDownView.class);
        target.tv_notice1 = Utils.findRequiredViewAsType(source, R.id.tv_notice1, "field 'tv_notice1'", AppCompatTextView.class);
        target.tv_notice2 = Utils.findRequiredViewAsType(source, R.id.tv_notice2, "field 'tv_notice2'", AppCompatTextView.class);
        target.tv_notice3 = Utils.findRequiredViewAsType(source, R.id.tv_notice3, "field 'tv_notice3'", AppCompatTextView.class);
        target.tv_notice4 = Utils.findRequiredViewAsType(source, R.id.tv_notice4, "field 'tv_notice4'", AppCompatTextView.class);

        target.tv_pay_account = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tv_pay_account'", AppCompatTextView.class);
        target.tv_get_account = Utils.findRequiredViewAsType(source, R.id.tv_get_account, "field 'tv_get_account'", AppCompatTextView.class);
        target.tv_get_bank = Utils.findRequiredViewAsType(source, R.id.tv_get_bank, "field 'tv_get_bank'", AppCompatTextView.class);
        target.tv_get_bank_copy = Utils.findRequiredViewAsType(source, R.id.tv_get_bank_copy, "field 'tv_get_bank_copy'", AppCompatTextView.class);


        target.tv_get_bank_account = Utils.findRequiredViewAsType(source, R.id.tv_get_bank_account, "field 'tv_get_bank_account'", AppCompatTextView.class);
        target.tv_get_bank_account_copy = Utils.findRequiredViewAsType(source, R.id.tv_get_bank_account_copy, "field 'tv_get_bank_account_copy'", AppCompatTextView.class);


        target.layout_pay_ment = Utils.findRequiredViewAsType(source, R.id.layout_pay_ment, "field 'layout_pay_ment'", QMUIRoundLinearLayout.class);
        target.img_payment = Utils.findRequiredViewAsType(source, R.id.img_payment, "field 'img_payment'", ImageView.class);
        target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);


    }


    @Override
    public void unbind() {
        OfflinePayActivity target = this.target;
        // Clears the target reference before the fields, so a repeated call fails at once with
        // IllegalStateException instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Dropping each view reference lets the views be collected even while the activity object
        // is still reachable.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;

        target.actualPrice = null;
        target.actualPriceTextView = null;

        target.actualFenTextView = null;


        target.tv_notice = null;
        target.countDownView = null;
        target.tv_notice1 = null;
        target.tv_notice2 = null;
        target.tv_notice3 = null;
        target.tv_notice4 = null;

        target.tv_pay_account = null;
        target.tv_get_account = null;
        target.tv_get_bank = null;
        target.tv_get_bank_copy = null;

        target.tv_get_bank_account = null;
        target.tv_get_bank_account_copy = null;

        target.layout_pay_ment = null;
        target.img_payment = null;
        target.btn_sure = null;


    }
}
