/*
 * Links a NormalOrderGoodsHolder's eight annotated view fields to the views in its row, and clears
 * them again. The constructor stores the views on the target after checking each id and class.
 * unbind nulls the same eight fields and is allowed only once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class NormalOrderGoodsHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind relies on this to reject a second call.
     */
    private NormalOrderGoodsHolder target;

    public NormalOrderGoodsHolder_ViewBinding(NormalOrderGoodsHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from source or the view is
        // not of the requested class.
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", AppCompatImageView.class);
        target.goodsDescTextView = Utils.findRequiredViewAsType(source, R.id.goodsDescTextView, "field 'goodsDescTextView'", AppCompatTextView.class);
        target.goodsSpcTextView = Utils.findRequiredViewAsType(source, R.id.goodsSpcTextView, "field 'goodsSpcTextView'", AppCompatTextView.class);
        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", AppCompatTextView.class);
        target.actualFenTextView = Utils.findRequiredViewAsType(source, R.id.actualFenTextView, "field 'actualFenTextView'", AppCompatTextView.class);
        target.actualPriceTextView = Utils.findRequiredViewAsType(source, R.id.actualPriceTextView, "field 'actualPriceTextView'", AppCompatTextView.class);
        target.goodsNumTextView = Utils.findRequiredViewAsType(source, R.id.goodsNumTextView, "field 'goodsNumTextView'", AppCompatTextView.class);
        target.goodsmark = Utils.findRequiredViewAsType(source, R.id.goodsmark, "field 'goodsmark'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NormalOrderGoodsHolder target = this.target;
        // Throws IllegalStateException when the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the holder no longer references the row's views.
        target.goodsImageView = null;
        target.goodsDescTextView = null;
        target.goodsSpcTextView = null;
        target.actualPrice = null;
        target.actualFenTextView = null;
        target.actualPriceTextView = null;
        target.goodsNumTextView = null;
        target.goodsmark = null;
    }
}
