/*
 * Loads the user's default address and submits a trial order, delivering each result to the
 * activity on the main thread. Each request is registered through addDisposable on subscribe, and
 * its errors are routed to the shared RxErrorHandler. Address loading shows no indicator.
 * Submission shows a loading message from subscribe until doFinally hides it, which happens after
 * success, failure or disposal.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.SubmitTrialOrderRequest;
import com.obvator.mall.mvp.model.entity.product.SubmitOrderResponse;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.repository.NormalOrderRepository;
import com.obvator.mall.mvp.ui.activity.TrialNormalOrderActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TrialNormalOrderPresenter extends BasePresenter<TrialNormalOrderActivity,
        NormalOrderRepository> {

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public TrialNormalOrderPresenter(TrialNormalOrderActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(NormalOrderRepository.class));
    }

    public void loadDefaultAddress() {
        // No loading indicator is used here. The page's whole rows list is passed on unfiltered,
        // so an empty or multi-entry page reaches the view as it is.
        repository.getDefultUserAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<Page<AddressResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<AddressResponse> page) {
                        view.showAddress(page.rows);
                    }
                });
    }

    public void submitTrialOrder(SubmitTrialOrderRequest order) {
        repository.submitTrialOrder(order)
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
                .subscribe(new ErrorHandleSubscriber<SubmitOrderResponse>(errorHandler) {
                    @Override
                    public void onNext(SubmitOrderResponse submitOrderResponse) {
                        // The submit response is forwarded untouched. The view receives it only
                        // when the call emits, never on error.
                        view.onSubmitSuccess(submitOrderResponse);
                    }
                });
    }
}
