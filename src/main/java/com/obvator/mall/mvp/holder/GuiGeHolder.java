/*
 * List row for one ProductSpecificationsResponse option. It shows valueName and styles the text
 * color and background from two flags, isOutSell and isSelected.
 */
package com.obvator.mall.mvp.holder;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.ProductSpecificationsResponse;
import com.obvator.mall.widget.list.BaseHolder;

public class GuiGeHolder extends BaseHolder<ProductSpecificationsResponse> {
    @BindView(R.id.tv_guige)
    AppCompatTextView tv_guige;
    public GuiGeHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ProductSpecificationsResponse data, int position) {
        tv_guige.setText(data.valueName);
        // There are four outcomes. Out-of-sell items always get the grey text color, with
        // option_selected or option_normal as background. Available items switch both:
        // option_selected_red with its own color when selected, option_normal with another color
        // otherwise. Every branch sets both text color and background, so a recycled view keeps no
        // earlier style.
        if(data.isOutSell) {
            tv_guige.setTextColor(Color.parseColor("#C2C6C5"));
            if(data.isSelected) {
                tv_guige.setBackgroundResource(R.drawable.option_selected);
            }else {
                tv_guige.setBackgroundResource(R.drawable.option_normal);
            }
        }else {
            if(data.isSelected){
                tv_guige.setTextColor(Color.parseColor("#D2000F"));
                tv_guige.setBackgroundResource(R.drawable.option_selected_red);
            }else{
                tv_guige.setTextColor(Color.parseColor("#3C3E40"));
                tv_guige.setBackgroundResource(R.drawable.option_normal);
            }
        }
    }
}
