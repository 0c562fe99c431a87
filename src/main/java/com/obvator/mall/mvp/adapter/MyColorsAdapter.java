/*
 * Supplies LibraryProductModel records to BaseAdapter and builds every row from the item_my_card
 * layout through a MyColorsHolder. The constructor hands the records list to the base class.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.MyColorsHolder;
import com.obvator.mall.mvp.holder.color.MyColorsTitleHolder;
import com.obvator.mall.mvp.model.entity.color.LibraryProductModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class MyColorsAdapter extends BaseAdapter<LibraryProductModel> {

    public MyColorsAdapter(MyColorsTitleHolder myColorsTitleHolder, List<LibraryProductModel> records) {
        super(records);
    }

    @Override
    public BaseHolder<LibraryProductModel> getHolder(View v, int viewType) {
        // viewType is not consulted here or in getLayoutId, so every row uses the same layout and
        // holder kind.
        return new MyColorsHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_my_card;
    }
}
