/*
 * Shows one ComboDataModel as a single text row, writing its text into cityTextView.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.widget.list.BaseHolder;

public class ReasonHolder extends BaseHolder<ComboDataModel> {

    @BindView(R.id.cityTextView)
    AppCompatTextView cityTextView;

    public ReasonHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(ComboDataModel data, int position) {
        // A null item returns early and leaves the text from the previous binding in place.
        if (data == null) {
            return;
        }
        cityTextView.setText(data.text);
    }
}
