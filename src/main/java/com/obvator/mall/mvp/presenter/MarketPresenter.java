/*
 * Loads the market home data for MarketActivity behind a loading dialog and reports banner clicks
 * to the repository. Unlike the presenters built on AbstractPresenter, it extends BasePresenter
 * directly. It takes both its repository and its RxErrorHandler from the application component
 * held by AppComponentHolder.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.product.MarketIndexDataResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.repository.MarketRepository;
import com.obvator.mall.mvp.ui.activity.MarketActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MarketPresenter extends BasePresenter<MarketActivity, MarketRepository> {
    /**
     * Obtained in the constructor from the application component. The ErrorHandleSubscriber
     * instances use it to process stream errors.
     */
    private RxErrorHandler errorHandler;

    public MarketPresenter(MarketActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(MarketRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * 行情系统首页
     */
    public void loadMarketIndex() {
        repository.getMarketIndexData()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The dialog appears at subscribe and is hidden in doFinally, so it closes on
                    // success, error or disposal.
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<MarketIndexDataResponse>(errorHandler) {
                    @Override
                    public void onNext(MarketIndexDataResponse response) {
                        view.showMarketData(response);
                    }
                });
    }

    /**
     * 记录行情系统banner的点击数
     */
    public void clickBanner(Integer bannerId) {
        // The banner id is wrapped in an IdRequest and passed through unchanged, null included.
        IdRequest reqData = new IdRequest();
        reqData.id = bannerId;

        repository.clickMarketBanner(reqData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    // Both callbacks are empty: the click is only recorded, and the screen never
                    // reacts to the result or to a failure.
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
