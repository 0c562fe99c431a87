/*
 * Fetches logistics tracking for one order and passes it to the view. It extends BasePresenter
 * directly and resolves its repository and RxErrorHandler from AppComponentHolder at construction.
 * The single request registers its subscription with addDisposable and shows a loading dialog on
 * subscribe. Failures are reported through errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.model.repository.ExpressDetailRepository;
import com.obvator.mall.mvp.ui.activity.ExpressDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ExpressDetailPresenter extends BasePresenter<ExpressDetailActivity, ExpressDetailRepository> {

	/**
	 * Assigned once in the constructor and used by the subscriber in loadLogistics.
	 */
	private RxErrorHandler errorHandler;

	public ExpressDetailPresenter(ExpressDetailActivity view) {
		super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ExpressDetailRepository.class));
		errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
	}

	/**
	 * The order number is passed through as a string. The loading dialog is hidden in doFinally
	 * whether the call succeeds, fails or is disposed.
	 */
	public void loadLogistics(String orderNo) {
		repository.getOrderLogistics(orderNo)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						view.hideLoading();
					}
				})
				.subscribe(new ErrorHandleSubscriber<LogisticsResponse>(errorHandler) {
					@Override
					public void onNext(LogisticsResponse logistics) {
						// Runs only for a successful reply; on failure errorHandler handles the
						// error and the view gets no logistics data.
						view.showLogistics(logistics);
					}
				});
	}
}
