/*
 * Draws one color swatch in a color list, with a check mark on the selected entry. Position 0 is
 * treated as an "all" entry with a fixed image. Every other position fills the swatch with the
 * model's hex color.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.widget.list.BaseHolder;

public class SecColorHolder extends BaseHolder<ColorCategoryModel> {
    @BindView(R.id.img_color)
    QMUIRadiusImageView2 img_color;
    @BindView(R.id.img_sel)
    AppCompatImageView img_sel;

    public SecColorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ColorCategoryModel data, int position) {
        // Each branch resets what the other branch sets, clearing either the background or the
        // drawable. A recycled holder may have last shown the other kind of entry.
        if (position == 0) {
            img_color.setImageResource(R.mipmap.pro_default_all);
            img_color.setBackground(null);
        } else {
            img_color.setImageDrawable(null);
            // hexValue must be a string Color.parseColor accepts, such as "#FF0000"; otherwise
            // parseColor throws IllegalArgumentException.
            img_color.setBackgroundColor(Color.parseColor(data.hexValue));
        }
         if (data.isSelected) {
            img_sel.setVisibility(View.VISIBLE);
        } else {
            img_sel.setVisibility(View.GONE);
        }
    }
}
