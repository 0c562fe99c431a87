/*
 * Binds CcProductDetailResponse entries in a single row kind: ColorCardAlbumHolder over the
 * item_colot_card_album layout, whatever viewType is passed.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.ColorCardAlbumHolder;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ColorCardAlbumAdapter extends BaseAdapter<CcProductDetailResponse> {
    public ColorCardAlbumAdapter(List<CcProductDetailResponse> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<CcProductDetailResponse> getHolder(View v, int viewType) {
        // Each call builds a new holder for the view passed in, and this class keeps no state of
        // its own.
        return new ColorCardAlbumHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_colot_card_album;
    }
}
