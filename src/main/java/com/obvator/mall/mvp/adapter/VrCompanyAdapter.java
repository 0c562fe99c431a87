/*
 * Shows VrCompanyModel entries as VRHolder rows inflated from item_vr_company, with one row kind
 * for every position.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.VRHolder;
import com.obvator.mall.mvp.model.entity.index.VrCompanyModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class VrCompanyAdapter extends BaseAdapter<VrCompanyModel> {
    public VrCompanyAdapter(List<VrCompanyModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<VrCompanyModel> getHolder(View v, int viewType) {
        // A new holder wraps each view passed in, and viewType does not change the class.
        return new VRHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_vr_company;
    }
}
