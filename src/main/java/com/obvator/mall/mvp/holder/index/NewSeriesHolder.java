/*
 * Shows one of three fixed series images in a list row, picked by the row position rather than by
 * the Integer data.
 */
package com.obvator.mall.mvp.holder.index;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 新系列
 */
public class NewSeriesHolder extends BaseHolder<Integer> {

    @BindView(R.id.img_ser)
    AppCompatImageView img_ser;


    public NewSeriesHolder(View view) {
        super(view);
    }

    @Override
    public void setData(Integer data, int position) {
        // Positions 0, 1 and 2 map to index_img_xl_01, 02 and 03; any other position sets nothing,
        // so a reused view keeps its previous image.
        switch (position) {
            case 0:
                img_ser.setImageResource(R.mipmap.index_img_xl_01);
                break;
            case 1:
                img_ser.setImageResource(R.mipmap.index_img_xl_02);
                break;
            case 2:
                img_ser.setImageResource(R.mipmap.index_img_xl_03);
                break;
        }
    }
}
