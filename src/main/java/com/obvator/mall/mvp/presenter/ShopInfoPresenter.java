/*
 * Loads a shop's profile, switches whether the user has collected the shop, and fetches contact
 * info, reporting each result to ShopInfoActivity. It extends BasePresenter and takes its
 * ShopInfoRepository and RxErrorHandler from the application component itself. Every method
 * follows one pattern: build the request, register the subscription with addDisposable, show a
 * loading message, hide it in doFinally, and forward the reply to the view.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.shop.ShopDetailResponse;
import com.obvator.mall.mvp.model.repository.ShopInfoRepository;
import com.obvator.mall.mvp.ui.activity.ShopInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商家资料页
 */
public class ShopInfoPresenter extends BasePresenter<ShopInfoActivity, ShopInfoRepository> {

    /**
     * Shared by every subscriber below. It is set in the constructor, so it exists before any load
     * method runs.
     */
    private RxErrorHandler errorHandler;

    public ShopInfoPresenter(ShopInfoActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ShopInfoRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * The shop id is forwarded as given. The view receives the response only on success, and
     * failures go to errorHandler alone.
     */
    public void loadShopDetail(Integer shopId) {
        repository.getShopDetail(shopId)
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
                .subscribe(new ErrorHandleSubscriber<ShopDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(ShopDetailResponse response) {
                        view.showShopDetail(response);
                    }
                });
    }

    /**
     * The id is wrapped in an IdRequest. After success the view is set to the caller's checked
     * value; on failure the state is not touched.
     */
    public void cancelCollect(int id, boolean checked) {
        IdRequest request = new IdRequest();
        request.id = id;
        repository.cancelShopCollect(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object o) {
                view.updateCollectionState(checked);
            }
        });
    }

    /**
     * Same flow as cancelCollect, but against the add endpoint. hasCollect is reported back to the
     * view as passed in, not read from the reply.
     */
    public void addCollect(final int id, final boolean hasCollect) {
        IdRequest request = new IdRequest();
        request.id = id;
        repository.addShopCollect(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.updateCollectionState(hasCollect);
                    }
                });
    }

    /**
     * 加载客服信息
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        // The arguments are forwarded unchanged, and the reply is handed to showQidianInfo on
        // success.
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse response) {
                        view.showQidianInfo(response);
                    }
                });
    }

}
