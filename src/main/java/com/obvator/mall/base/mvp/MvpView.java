package com.obvator.mall.base.mvp;

/**
 * The view side of a presenter. The defaults do nothing; screens override the ones they show.
 */
public interface MvpView {

    default void showLoading(String message) {
    }

    default void hideLoading() {
    }

    default void showMessage(String message) {
    }

    default void killMyself() {
    }
}
