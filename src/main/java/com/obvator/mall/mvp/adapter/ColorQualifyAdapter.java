/*
 * Shows CertificateModel entries through ColorQualifyHolder and the item_colot_qualify layout,
 * using one row kind for every position.
 */
package com.obvator.mall.mvp.adapter;

import android.view.View;

import com.obvator.mall.R;
import com.obvator.mall.mvp.holder.color.ColorQualifyHolder;
import com.obvator.mall.mvp.model.entity.color.CertificateModel;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.BaseHolder;

import java.util.List;

public class ColorQualifyAdapter extends BaseAdapter<CertificateModel> {
    public ColorQualifyAdapter(List<CertificateModel> dataList) {
        super(dataList);
    }

    @Override
    public BaseHolder<CertificateModel> getHolder(View v, int viewType) {
        // viewType is ignored here and in getLayoutId, so this holder must find its views in
        // item_colot_qualify.
        return new ColorQualifyHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_colot_qualify;
    }
}
