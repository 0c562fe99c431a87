/*
 * Drives an after-sales detail screen. Each public method sends one repository request, shows a
 * loading indicator when it subscribes and dismisses it when the request ends, then hands the
 * single result to an AfterDetailActivity callback on the main thread. The four methods share only
 * the view, the repository and the RxErrorHandler, so the activity may call them in any order.
 * Failures go to the RxErrorHandler instead of onNext, so the view gets no result callback when a
 * request fails.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AfterIdRequest;
import com.obvator.mall.mvp.model.entity.order.AftersalesDetailResponse;
import com.obvator.mall.mvp.model.repository.AfterDetailRepository;
import com.obvator.mall.mvp.ui.activity.AfterDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AfterDetailDetailPresenter extends BasePresenter<AfterDetailActivity, AfterDetailRepository> {

    /**
     * Fetched once from the app component when the presenter is built; every subscriber in this
     * class routes its errors here.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public AfterDetailDetailPresenter(AfterDetailActivity view) {
        // The repository is looked up by its class from the app component's repository manager
        // rather than constructed here.
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(AfterDetailRepository.class));

    }

    public void loadAftersalesDetail(Integer id) {
        repository.getAftersalesDetail(id)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The subscription is handed to addDisposable as soon as it exists, before any
                    // reply can arrive.
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<AftersalesDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(AftersalesDetailResponse response) {
                        view.showAftersalesDetail(response);
                    }
                });
    }

    public void applyRefund(Integer id) {
        AfterIdRequest request = new AfterIdRequest();
        // The id is wrapped in a request body here, unlike loadAftersalesDetail, which passes it
        // as a plain argument.
        request.aftersalesId = id;
        repository.takeRefundAfterApply(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.notifyCancelSuccess();
                    }
                });
    }

    public void applyAfter(Integer id) {
        AfterIdRequest request = new AfterIdRequest();
        request.aftersalesId = id;
        repository.takeAfterApply(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.notifyCancelSuccess();
                    }
                });
    }

    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.dismissLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse response) {
                        view.showQidianInfo(response);
                    }
                });
    }
}
