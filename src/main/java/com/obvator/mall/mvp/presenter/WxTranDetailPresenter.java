/*
 * Fetches the detail of one company transaction paid through WeChat Pay and shows it on its
 * activity. A loading dialog is displayed while the request is pending.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.CompanyWxPayTranDetailResponse;
import com.obvator.mall.mvp.model.repository.CompanyTranDetailRepository;
import com.obvator.mall.mvp.ui.activity.WxTranDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class WxTranDetailPresenter extends AbstractPresenter<WxTranDetailActivity, CompanyTranDetailRepository> {

	public WxTranDetailPresenter(WxTranDetailActivity view) {
		super(view);
	}

	@Override
	protected Class<CompanyTranDetailRepository> getRepositoryClass() {
		return CompanyTranDetailRepository.class;
	}

	/**
	 * tranId is passed to the repository unchanged. The result reaches showTranDetail on the main
	 * thread, failures are left to errorHandler, and the dialog is hidden in either case.
	 */
	public void loadTranDetail(Integer tranId) {
		repository.getCompanyTranDetailForWxPay(tranId)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<CompanyWxPayTranDetailResponse>(errorHandler) {
					@Override
					public void onNext(CompanyWxPayTranDetailResponse data) {
						view.showTranDetail(data);
					}
				});
	}
}
