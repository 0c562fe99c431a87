package com.obvator.mall.mvp.contract;

import com.obvator.mall.base.mvp.MvpView;

/**
 * 空视图接口
 */
public interface EmptyView extends MvpView {

}
