/*
 * Loads the VR index page data for its activity and reports clicks on VR items by id. The index
 * load shows a loading dialog and delivers the response to showIndexData. The click report runs
 * with no dialog and no visible outcome.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.index.VrIndexDataResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.repository.VRRepository;
import com.obvator.mall.mvp.ui.activity.VRActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class VRPresenter extends AbstractPresenter<VRActivity, VRRepository> {

	public VRPresenter(VRActivity view) {
		super(view);
	}

	@Override
	protected Class<VRRepository> getRepositoryClass() {
		return VRRepository.class;
	}

	public void loadVrIndexData() {
		repository.getVrIndexData()
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<VrIndexDataResponse>(errorHandler) {
					@Override
					public void onNext(VrIndexDataResponse data) {
						view.showIndexData(data);
					}
				});
	}

	/**
	 * Fire-and-forget: both onNext and onError are empty overrides, so neither the response nor a
	 * failure reaches the view or errorHandler.
	 */
	public void clickVr(int id) {
		// The id is wrapped in an IdRequest body, so clickVr(5) sends a request whose id field is
		// 5.
		IdRequest request = new IdRequest();
		request.id = id;
		repository.clickVr(request)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
				})
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object o) {
					}

					@Override
					public void onError(Throwable e) {
					}
				});
	}
}
