package com.obvator.mall.mvp.contract;

/**
 * 错误视图接口
 */
public interface ErrorView extends ProgressView {

}
