/*
 * Connects the cart screen's fifteen views to the matching fields of CartOtherActivity and later
 * clears them, following Butter Knife's Unbinder contract. The constructor has to run before the
 * activity's initView uses any of these fields, because it is what fills them. unbind releases
 * every reference and may be called only once; a second call throws. Any field added to the
 * activity with @BindView needs a lookup line here and a matching null assignment in unbind.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class CartOtherActivity_ViewBinding implements Unbinder {
    private CartOtherActivity target;

    /**
     * Looks up each id under source and casts it to the field's declared type. A missing id or a
     * wrong widget type throws an exception naming the field, so the layout must contain all
     * fifteen views.
     */
    public CartOtherActivity_ViewBinding(CartOtherActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_toolbar_right = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tv_toolbar_right'", AppCompatTextView.class);
        // The raw RefreshRecyclerView class is used for the cast, so the CartShop element type of
        // the field is not checked here.
        target.cartRecyclerView = Utils.findRequiredViewAsType(source, R.id.cartRecyclerView, "field 'cartRecyclerView'", RefreshRecyclerView.class);
        // cartOperateLayout is declared as a plain View, so it is looked up without any cast.
        target.cartOperateLayout = Utils.findRequiredView(source, R.id.cartOperateLayout, "field 'cartOperateLayout'");
        target.buyTextView = Utils.findRequiredViewAsType(source, R.id.buyTextView, "field 'buyTextView'", AppCompatTextView.class);
        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
        target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
        target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
        target.checkAllTextView = Utils.findRequiredViewAsType(source, R.id.checkAllTextView, "field 'checkAllTextView'", AppCompatTextView.class);
        target.tv_total_del = Utils.findRequiredViewAsType(source, R.id.tv_total_del, "field 'tv_total_del'", AppCompatTextView.class);
        target.tv_add_collection = Utils.findRequiredViewAsType(source, R.id.tv_add_collection, "field 'tv_add_collection'", AppCompatTextView.class);
        target.tv_clean = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tv_clean'", AppCompatTextView.class);
        target.layout_buy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'layout_buy'", LinearLayout.class);
        target.layout_edit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layout_edit'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CartOtherActivity target = this.target;
        // target is cleared before the fields so that a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null lets the destroyed view tree be released, and it means any
        // later use of these fields in the activity will throw a NullPointerException.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_toolbar_right = null;
        target.cartRecyclerView = null;
        target.cartOperateLayout = null;
        target.buyTextView = null;
        target.actualPrice = null;
        target.actualFenTextView = null;
        target.actualPriceTextView = null;
        target.checkAllTextView = null;
        target.tv_total_del = null;
        target.tv_add_collection = null;
        target.tv_clean = null;
        target.layout_buy = null;
        target.layout_edit = null;
    }
}
