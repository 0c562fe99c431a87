package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.AuditSchdeulHolder;
import com.obvator.mall.mvp.model.entity.order.AftersalesScheduleModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

/**
 * After-sales schedule rows. All rows share one status, fixed when the adapter is built.
 */
public class AuditScheduleAdapter extends BaseAdapter<AftersalesScheduleModel> {

    /**
     * Set only in the constructor and passed to each new holder. Showing a different status takes
     * a new adapter.
     */
    private int scheduleStatus;

    public AuditScheduleAdapter(List<AftersalesScheduleModel> mData,int status) {
        super(mData);
        this.scheduleStatus = status;
    }

    @Override
    public BaseHolder<AftersalesScheduleModel> getHolder(View v, int viewType) {
        return new AuditSchdeulHolder(v, scheduleStatus);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_product_schdule;
    }
}
