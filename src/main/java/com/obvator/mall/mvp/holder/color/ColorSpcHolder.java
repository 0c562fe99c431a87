/*
 * Shows one product dynamic field as a title and value pair in a list row.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.color.ProductDynamicFieldModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ColorSpcHolder extends BaseHolder<ProductDynamicFieldModel> {

    @BindView(R.id.tv_color_spc_title)
    AppCompatTextView tv_color_spc_title;//标题

    @BindView(R.id.tv_color_spc_value)
    AppCompatTextView tv_color_spc_value;

    public ColorSpcHolder(View itemView) {
        super(itemView);

        // Fills both text fields from itemView before any setData call uses them.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ProductDynamicFieldModel productDynamicFieldModel, int position) {


        // Both texts are set on every bind, so a recycled row never keeps the previous field's
        // title or value.
        tv_color_spc_title.setText(productDynamicFieldModel.fieldTitle);
        tv_color_spc_value.setText(productDynamicFieldModel.fieldValue);

    }

}
