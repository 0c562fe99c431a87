/*
 * Drives a coupon detail screen with two requests: loadCouponDetail fetches one coupon and hands
 * it to bindCoupon, and receiveCoupon claims a coupon by id and reports the same id back on
 * success. Both follow one pattern. Results are observed on the Android main thread, and the
 * subscription is registered through addDisposable. A loading dialog shows on subscribe and hides
 * in doFinally, and failures go to the inherited errorHandler through ErrorHandleSubscriber, so
 * onNext runs only on success.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.repository.CouponDetailRepository;
import com.obvator.mall.mvp.ui.activity.CouponDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CouponDetailPresenter extends AbstractPresenter<CouponDetailActivity, CouponDetailRepository> {

	public CouponDetailPresenter(CouponDetailActivity view) {
		super(view);
	}

	@Override
	protected Class<CouponDetailRepository> getRepositoryClass() {
		return CouponDetailRepository.class;
	}

	public void loadCouponDetail(Integer couponId) {
		repository.getCouponDetail(couponId)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<CouponResponse>(errorHandler) {
					@Override
					public void onNext(CouponResponse couponResponse) {
						view.bindCoupon(couponResponse);
					}
				});
	}

	public void receiveCoupon(Integer couponId) {
		// receiveProductCouponById takes an IdRequest, so the bare coupon id is wrapped in one
		// here.
		IdRequest idRequest = new IdRequest();
		idRequest.id = couponId;
		repository.receiveProductCouponById(idRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading("请稍后...");
				})
				.doFinally(() -> view.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
					@Override
					public void onNext(Object o) {
						// The reply payload is ignored; the view is told which coupon was claimed
						// using the captured couponId argument.
						view.onReceiveSuccess(couponId);
					}
				});
	}
}
