/*
 * Shows a FileModel as one list row by writing its fileName into tv_title. The constructor binds
 * both views through ButterKnife.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.product.FileModel;
import com.obvator.mall.widget.list.BaseHolder;

public class PinBaoHolder extends BaseHolder<FileModel> {
    @BindView(R.id.img_pic)
    AppCompatImageView img_pic;

    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    public PinBaoHolder(View itemView) {
        super(itemView);
        // Binding has to happen here, because setData assumes tv_title is already set.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(FileModel data, int position) {
        tv_title.setText(data.fileName);
    }
}
