/*
 * Connects a CitySelectPopupWindow to its views and later releases them. The constructor looks up
 * each annotated id in the source view and stores it in the matching field. unbind nulls those
 * same fields and may succeed only once per binding.
 */
package com.obvator.mall.mvp.ui.wegdit;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CitySelectPopupWindow_ViewBinding implements Unbinder {
    private CitySelectPopupWindow target;

    public CitySelectPopupWindow_ViewBinding(CitySelectPopupWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType raises an error when the id is absent from source or the view has
        // another type, and the quoted field name goes into that message.
        target.provinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.province_recycler_view, "field 'provinceRecyclerView'", RecyclerView.class);
        target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'cityRecyclerView'", RecyclerView.class);
        target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_recycler_view, "field 'areaRecyclerView'", RecyclerView.class);
        target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", AppCompatTextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", AppCompatTextView.class);
        target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", AppCompatTextView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);
    }

    @Override
    public void unbind() {
        CitySelectPopupWindow target = this.target;
        // Clearing target before the fields makes a second unbind call throw here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.provinceRecyclerView = null;
        target.cityRecyclerView = null;
        target.areaRecyclerView = null;
        target.tv_province = null;
        target.tv_city = null;
        target.tv_area = null;
        target.img_close = null;
    }
}
