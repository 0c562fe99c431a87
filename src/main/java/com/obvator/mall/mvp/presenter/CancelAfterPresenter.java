/*
 * Cancels an after-sale application. cancelAfterSale builds a CancelApplyRequest and sends it
 * through the repository from the AbstractPresenter base. A loading dialog stays up until the call
 * ends, and the view gets onCancelSuccess only when the call succeeds.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.order.CancelApplyRequest;
import com.obvator.mall.mvp.model.repository.CancelAfterRepository;
import com.obvator.mall.mvp.ui.activity.CancelAfterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CancelAfterPresenter extends AbstractPresenter<CancelAfterActivity, CancelAfterRepository> {

    public CancelAfterPresenter(CancelAfterActivity view) {
        super(view);
    }

    @Override
    protected Class<CancelAfterRepository> getRepositoryClass() {
        return CancelAfterRepository.class;
    }

    /**
     * 取消售后
     */
    public void cancelAfterSale(Integer id, String cancelReason, String extraCause) {
        // The free-text extraCause is stored in the request's cancelMarks field, while
        // cancelReason keeps its own name; neither value is checked before sending.
        CancelApplyRequest request = new CancelApplyRequest();
        request.id = id;
        request.cancelReason = cancelReason;
        request.cancelMarks = extraCause;
        repository.cancelAfterSales(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object response) {
                view.onCancelSuccess();
            }
        });
    }
}
