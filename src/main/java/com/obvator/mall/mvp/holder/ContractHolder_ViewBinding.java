/*
 * Fills and clears the view fields of a ContractHolder. The constructor looks up eleven views by
 * id, checks each one's type, and assigns it to the matching holder field. unbind nulls the same
 * eleven fields and drops the holder reference. After that, a repeated unbind throws instead of
 * running again.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.widget.CountDownView;

public class ContractHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind. unbind reads this value to tell whether the bindings were already
     * cleared.
     */
    private ContractHolder target;

    /**
     * Each lookup throws, naming the field, if its id is missing or has another view type, so the
     * holder cannot be built from a layout lacking any of these views.
     */
    public ContractHolder_ViewBinding(ContractHolder target, View source) {
        this.target = target;

        target.shopTextView = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'shopTextView'", AppCompatTextView.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'goodsImageView'", QMUIRadiusImageView2.class);
        target.tagTextView = Utils.findRequiredViewAsType(source, R.id.tag, "field 'tagTextView'", AppCompatTextView.class);
        // The countdown view is bound here like the other views, and ContractHolder.onRelease
        // later calls destroyCountDownView on it.
        target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down_view, "field 'countDownView'", CountDownView.class);
        target.contractTitle = Utils.findRequiredViewAsType(source, R.id.tv_contract_title, "field 'contractTitle'", AppCompatTextView.class);
        target.contractCompany = Utils.findRequiredViewAsType(source, R.id.tv_contract_company, "field 'contractCompany'", AppCompatTextView.class);
        target.signTime = Utils.findRequiredViewAsType(source, R.id.sign_time, "field 'signTime'", AppCompatTextView.class);

        target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
        target.btn_to_order = Utils.findRequiredViewAsType(source, R.id.btn_to_order, "field 'btn_to_order'", AppCompatButton.class);
        target.btn_sign = Utils.findRequiredViewAsType(source, R.id.btn_sign, "field 'btn_sign'", AppCompatButton.class);
        target.img_status = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'img_status'", AppCompatImageView.class);

    }

    /**
     * Clears the field references so the holder no longer keeps the views after unbinding.
     */
    @Override
    public void unbind() {
        ContractHolder target = this.target;
        // Guards against a second unbind on the same binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopTextView = null;
        target.goodsImageView = null;
        target.tagTextView = null;
        // Once this field is null, ContractHolder.onRelease skips destroying the countdown.
        target.countDownView = null;
        target.contractTitle = null;
        target.contractCompany = null;
        target.signTime = null;

        target.tv_line = null;
        target.btn_to_order = null;
        target.btn_sign = null;
        target.img_status = null;

    }
}
