/*
 * Lists ImComplaintCategoryModel entries, each bound by ReportReasonHolder within the
 * item_report_reason layout; the view type changes neither choice.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.ReportReasonHolder;
import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ReportReasonAdapter extends BaseAdapter<ImComplaintCategoryModel> {

    public ReportReasonAdapter(List<ImComplaintCategoryModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<ImComplaintCategoryModel> getHolder(View v, int viewType) {
        // A new holder wraps each view passed in, and the class declares no fields of its own.
        return new ReportReasonHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_report_reason;
    }
}
