/*
 * Supplies LibraryProductModel entries to BaseAdapter, building every row from item_edit_my_card
 * through an EditMyColorsHolder whatever the view type. The three @BindView fields are assigned by
 * EditMyColorsCardAdapter_ViewBinding, which looks them up by id in a given view and nulls them
 * again on unbind; getHolder and getLayoutId do not read them.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.EditMyColorsHolder;
import com.obvator.mall.mvp.model.entity.color.LibraryProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class EditMyColorsCardAdapter extends BaseAdapter<LibraryProductModel> {

    @BindView(R.id.colorImg)
    QMUIRadiusImageView2 colorImg;

    @BindView(R.id.img_color_del)
    AppCompatImageView img_color_del;

    @BindView(R.id.tv_color)
    AppCompatTextView tv_color;

    public EditMyColorsCardAdapter(List<LibraryProductModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<LibraryProductModel> getHolder(View v, int viewType) {
        return new EditMyColorsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_edit_my_card;
    }
}
