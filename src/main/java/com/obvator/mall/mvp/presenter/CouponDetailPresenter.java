package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.repository.CouponDetailRepository;
import com.obvator.mall.mvp.ui.activity.CouponDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Binds the coupon detail screen to CouponDetailRepository. Each request is registered with
 * addDispose, so it is disposed with the presenter.
 */
public class CouponDetailPresenter extends AbstractPresenter<CouponDetailActivity, CouponDetailRepository> {

	public CouponDetailPresenter(CouponDetailActivity view) {
		super(view);
	}

	@Override
	protected Class<CouponDetailRepository> getRepositoryClass() {
		return CouponDetailRepository.class;
	}

	/**
	 * Loading is shown on subscribe and hidden in doFinally, so it also clears on error or
	 * disposal.
	 */
	public void loadCouponDetail(Integer couponId) {
		mRepository.getCouponDetail(couponId)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDispose(disposable);
					mView.showLoading("请稍后...");
				})
				.doFinally(() -> mView.hideLoading())
				.subscribe(new ErrorHandleSubscriber<CouponResponse>(mErrorHandler) {
					@Override
					public void onNext(CouponResponse couponResponse) {
						mView.bindCoupon(couponResponse);
					}
				});
	}

	public void receiveCoupon(Integer couponId) {
		IdRequest idRequest = new IdRequest();
		idRequest.id = couponId;
		mRepository.receiveProductCouponById(idRequest)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDispose(disposable);
					mView.showLoading("请稍后...");
				})
				.doFinally(() -> mView.hideLoading())
				.subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
					@Override
					public void onNext(Object o) {
						// Passes back the id that was requested, so the view can mark that coupon
						// as received.
						mView.onReceiveSuccess(couponId);
					}
				});
	}
}
