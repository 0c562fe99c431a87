/*
 * Renders RecommedModuleModel entries as item_index_recommand rows bound by IndexRecommandHolder;
 * neither override reads the view type, so all rows look alike.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.index.IndexRecommandHolder;
import com.obvator.mall.mvp.model.entity.index.home.RecommedModuleModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class RecommendModuleAdapter extends BaseAdapter<RecommedModuleModel> {

    public RecommendModuleAdapter(List<RecommedModuleModel> mDatas) {
        super(mDatas);
    }

    @Override
    public BaseHolder<RecommedModuleModel> getHolder(View v, int viewType) {
        // A new holder is created per call and gets only the row view.
        return new IndexRecommandHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_index_recommand;
    }
}
