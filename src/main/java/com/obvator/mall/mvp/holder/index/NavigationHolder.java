/*
 * Declares a home-feed row for HomeItem data with three text views, tv_subject, tv_trial and
 * tv_vr, which its binder class fills from ids of the same names.
 */
package com.obvator.mall.mvp.holder.index;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.index.home.HomeItem;
import com.obvator.mall.widget.list.BaseHolder;

/**
 * 首页导航类型
 */
public class NavigationHolder extends BaseHolder<HomeItem> {

    @BindView(R.id.tv_subject)
    AppCompatTextView tv_subject;

    @BindView(R.id.tv_trial)
    AppCompatTextView tv_trial;

    @BindView(R.id.tv_vr)
    AppCompatTextView tv_vr;


    protected NavigationHolder() {
        super(null);
    }

}
