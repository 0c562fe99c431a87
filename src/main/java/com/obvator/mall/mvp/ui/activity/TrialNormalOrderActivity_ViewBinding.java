/*
 * Binds the trial-order form's views to TrialNormalOrderActivity's fields and clears them again.
 * The constructor looks up each view by id under the source root and stores it, cast to the
 * field's type, directly in the activity. unbind then sets each of those fields to null and drops
 * its own reference to the activity. Only view fields are touched, so submitRequest, shopId,
 * imageLoader and loadingDialog keep their values.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class TrialNormalOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private TrialNormalOrderActivity target;

    public TrialNormalOrderActivity_ViewBinding(TrialNormalOrderActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails when the id is missing from the layout or the view has
        // another type, and the quoted field name is used in that error.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);

        // The et_contact view fills the ed_note field, matching the @BindView on that field.
        target.ed_note = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'ed_note'", AppCompatEditText.class);
        target.btn_sub_order = Utils.findRequiredViewAsType(source, R.id.btn_sub_order, "field 'btn_sub_order'", AppCompatButton.class);
        target.btn_add_address = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btn_add_address'", AppCompatButton.class);
        target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tv_note'", AppCompatTextView.class);
        target.tv_isdefault = Utils.findRequiredViewAsType(source, R.id.tv_isdefault, "field 'tv_isdefault'", AppCompatTextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
        target.img_editaddress = Utils.findRequiredViewAsType(source, R.id.img_editaddress, "field 'img_editaddress'", ImageView.class);
        target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", LinearLayout.class);


        // The product block views: image, name, spec, count, shop name and the clickable product
        // row.
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'goodsImageView'", AppCompatImageView.class);
        target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'goodsDescTextView'", AppCompatTextView.class);
        target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_spec, "field 'goodsSpcTextView'", AppCompatTextView.class);
        target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_num, "field 'goodsNumTextView'", AppCompatTextView.class);
        target.shopTextView = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopTextView'", AppCompatTextView.class);
        target.layout_pro = Utils.findRequiredViewAsType(source, R.id.ll_product_info, "field 'layout_pro'", LinearLayout.class);

        // The scroll container that initData makes visible once the form is filled.
        target.ns_view = Utils.findRequiredViewAsType(source, R.id.ns_view, "field 'ns_view'", NestedScrollView.class);


    }

    @Override
    public void unbind() {
        // The target is copied to a local first so that this.target can be cleared before the
        // fields are.
        TrialNormalOrderActivity target = this.target;
        // A second call to unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Each bound field is set to null so the activity no longer holds the views after
        // unbinding.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.ed_note = null;
        target.btn_sub_order = null;
        target.btn_add_address = null;
        target.tv_note = null;
        target.tv_isdefault = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.img_editaddress = null;
        target.layout_address = null;


        target.goodsImageView = null;
        target.goodsDescTextView = null;
        target.goodsSpcTextView = null;
        target.goodsNumTextView = null;
        target.shopTextView = null;
        target.layout_pro = null;

        target.ns_view = null;
    }
}
