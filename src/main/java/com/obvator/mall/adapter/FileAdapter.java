/*
 * Binds a list of FileModel entries to a list view, giving every position the same pinbao item
 * layout and wrapping each inflated view in a PinBaoHolder that displays one entry.
 */
package com.obvator.mall.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.PinBaoHolder;
import com.obvator.mall.mvp.model.entity.product.FileModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class FileAdapter extends BaseAdapter<FileModel> {
    public FileAdapter(List<FileModel> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<FileModel> getHolder(View v, int viewType) {
        return new PinBaoHolder(v);
    }

    @Override
    public int getLayoutId(int position) {
       // The position is ignored, so the whole list has a single view type.
       return R.layout.item_pinbao_view;
    }
}
