/*
 * Links a NewPGoodsHolder's annotated view fields to the views inside its card, and clears them
 * again. The constructor looks up all fifteen views by id and expected class and assigns them to
 * the target. unbind nulls exactly those fields, so the holder stops referencing the card's views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.RadiuImageView;

public class NewPGoodsHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being bound until unbind, which uses its null value to detect a repeated
     * call.
     */
    private NewPGoodsHolder target;

    /**
     * Every lookup is required. A missing id, or a view of another class, throws with the quoted
     * field name in the message before the holder is used.
     */
    public NewPGoodsHolder_ViewBinding(NewPGoodsHolder target, View source) {
        this.target = target;

        // The image is looked up as RadiuImageView, so the layout must use that class for this id.
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", RadiuImageView.class);
        // tv_shop_own, tv_product_new and tv_product_hot must be ImageViews in the layout,
        // matching how setData sets an image resource and visibility on them.
        target.tv_shop_own = Utils.findRequiredViewAsType(source, R.id.tv_shop_own, "field 'tv_shop_own'", ImageView.class);
        target.tv_product_new = Utils.findRequiredViewAsType(source, R.id.tv_product_new, "field 'tv_product_new'", ImageView.class);
        target.tv_product_hot = Utils.findRequiredViewAsType(source, R.id.tv_product_hot, "field 'tv_product_hot'", ImageView.class);
        target.tv_product_name = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tv_product_name'", AppCompatTextView.class);
        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
        target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
        target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
        target.unitTextView = Utils.findRequiredViewAsType(source, R.id.unitTextView, "field 'unitTextView'", AppCompatTextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
        target.actualPriceLinearLayout = Utils.findRequiredViewAsType(source, R.id.actualPriceLinearLayout, "field 'actualPriceLinearLayout'", LinearLayout.class);
        target.img_ask_price = Utils.findRequiredViewAsType(source, R.id.img_ask_price, "field 'img_ask_price'", AppCompatImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", AppCompatTextView.class);
        target.tv_shop_in = Utils.findRequiredViewAsType(source, R.id.tv_shop_in, "field 'tv_shop_in'", AppCompatTextView.class);
        target.layout_shop_in = Utils.findRequiredViewAsType(source, R.id.layout_shop_in, "field 'layout_shop_in'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewPGoodsHolder target = this.target;
        // Calling unbind a second time throws IllegalStateException rather than repeating the
        // clear.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so any later unbind fails at the check above.
        this.target = null;

        target.goodsImageView = null;
        target.tv_shop_own = null;
        target.tv_product_new = null;
        target.tv_product_hot = null;
        target.tv_product_name = null;
        target.actualPrice = null;
        target.actualPriceTextView = null;
        target.actualFenTextView = null;
        target.unitTextView = null;
        target.tv_tips = null;
        target.actualPriceLinearLayout = null;
        target.img_ask_price = null;
        target.tv_shop_name = null;
        target.tv_shop_in = null;
        target.layout_shop_in = null;
    }
}
