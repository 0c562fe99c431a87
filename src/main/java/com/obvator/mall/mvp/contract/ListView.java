package com.obvator.mall.mvp.contract;

import com.obvator.mall.base.mvp.MvpView;

/**
 * 列表结果显示
 */
public interface ListView<T> extends MvpView {
}
