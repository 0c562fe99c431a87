/*
 * Defines list-screen callbacks on top of MvpView; every method has an empty default and getItems
 * returns null, so an implementation overrides only the hooks its screen uses.
 */
package com.obvator.mall.mvp.contract;

import com.obvator.mall.base.mvp.MvpView;

import java.util.List;

/**
 * 列表结果显示
 */
public interface ListView<T> extends MvpView {

    default List<T> getItems() {
        return null;
    }

    default void notifyDataChanged() {
    }

    default void onItemRangeInserted(int positionStart, int itemCount) {
    }

    default void setAllLoaded(boolean allLoaded) {
    }

    default void setLoadMoreEnabled(boolean enabled) {
    }

    default void setRefreshing(boolean refreshing) {
    }

    default void showEmptyState() {
    }

    default void showList() {
    }
}
