/*
 * Adds a toast callback to MvpView whose default ignores the message.
 */
package com.obvator.mall.mvp.contract;

import com.obvator.mall.base.mvp.MvpView;

/**
 * 进度显示
 */
public interface ProgressView extends MvpView {

    default void showToast(String message) {
    }
}
