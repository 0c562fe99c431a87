/*
 * Holds the views of a popup with three recycler views, three text views and a close image;
 * CitySelectPopupWindow_ViewBinding fills each field from the view whose id matches its
 * annotation.
 */
package com.obvator.mall.mvp.ui.wegdit;

import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvator.mall.R;

import butterknife.BindView;

public class CitySelectPopupWindow extends PopupWindow {

    /**
     * Fields stay package-private so the binding class in the same package can assign and clear
     * them directly.
     */
    @BindView(R.id.province_recycler_view)
    RecyclerView provinceRecyclerView;

    @BindView(R.id.city_recycler_view)
    RecyclerView cityRecyclerView;

    @BindView(R.id.area_recycler_view)
    RecyclerView areaRecyclerView;

    @BindView(R.id.tv_province)
    AppCompatTextView tv_province;

    @BindView(R.id.tv_city)
    AppCompatTextView tv_city;

    @BindView(R.id.tv_area)
    AppCompatTextView tv_area;

    @BindView(R.id.img_close)
    ImageView img_close;
}
