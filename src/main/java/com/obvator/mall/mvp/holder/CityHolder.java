/*
 * Shows one DropItem as a text row whose color marks whether the item is checked.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.widget.list.BaseHolder;

public class CityHolder extends BaseHolder<DropItem> {
    @BindView(R.id.cityTextView)
    AppCompatTextView cityTextView;

    public CityHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(DropItem data, int position) {
        // A null item leaves the row untouched, so a recycled row keeps its previous text and
        // color.
        if (data == null) {return;}
        // The color is set in both branches because the view is reused for other items.
        if (data.isChecked) {
            cityTextView.setTextColor(Color.parseColor("#D2000F"));
        } else {
            cityTextView.setTextColor(Color.parseColor("#3C3E40"));
        }
        cityTextView.setText(data.name);
    }
}
