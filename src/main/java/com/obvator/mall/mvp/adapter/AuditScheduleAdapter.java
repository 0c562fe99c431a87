package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AuditSchdeulHolder;
import com.obvator.mall.mvp.model.entity.order.AftersalesScheduleModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

/**
 * After-sales schedule rows. All rows share one schedule count, fixed when the adapter is built.
 */
public class AuditScheduleAdapter extends BaseAdapter<AftersalesScheduleModel> {

    /**
     * Set only in the constructor and passed to each new holder. Showing a different count takes
     * a new adapter.
     */
    private int scheduleCount;

    public AuditScheduleAdapter(List<AftersalesScheduleModel> mData,int scheduleCount) {
        super(mData);
        this.scheduleCount = scheduleCount;
    }

    @Override
    public BaseHolder<AftersalesScheduleModel> getHolder(View v, int viewType) {
        return new AuditSchdeulHolder(v, scheduleCount);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_schdule;
    }
}
