/*
 * Shows a section title in the color-card list by copying the title model's text into one text
 * view bound in the constructor.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.widget.list.BaseHolder;

public class ColorCardTitleHolder extends BaseHolder<MyColorTitle> {

    @BindView(R.id.tv_color_title)
    AppCompatTextView tv_color_title;

    public ColorCardTitleHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void setData(MyColorTitle data, int position) {
        // Data must be non-null; a null text simply leaves the view empty.
        tv_color_title.setText(data.text);
    }
}
