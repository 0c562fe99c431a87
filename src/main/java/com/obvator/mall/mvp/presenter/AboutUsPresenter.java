/*
 * Loads two kinds of data for the about-us screen through AboutUsRepository: platform service
 * info, and the info for a given shop, id and scene. Both requests work the same way. Results are
 * observed on the Android main thread. The subscription goes to addDisposable while a loading
 * dialog is shown. Only successful values reach the view, and errors go to the shared
 * RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.index.PlatformServiceResponse;
import com.obvator.mall.mvp.model.repository.AboutUsRepository;
import com.obvator.mall.mvp.ui.activity.AboutUsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AboutUsPresenter extends AbstractPresenter<AboutUsActivity, AboutUsRepository> {

    public AboutUsPresenter(AboutUsActivity view) {
        super(view);
    }

    @Override
    protected Class<AboutUsRepository> getRepositoryClass() {
        return AboutUsRepository.class;
    }

    public void loadPlatformServiceInfo() {
        // The chain switches to the main thread before any view call, and its doFinally hides the
        // dialog after success, after an error and after disposal.
        repository.getPlatformServiceInfo().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<PlatformServiceResponse>(errorHandler) {
                    @Override
                    public void onNext(PlatformServiceResponse serviceResponse) {
                        view.setServiceInfo(serviceResponse);
                    }
                });
    }

    /**
     * The three arguments go to the repository unchanged, and a successful reply goes to
     * showQidianInfo.
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse qidianInfoResponse) {
                        view.showQidianInfo(qidianInfoResponse);
                    }
                });
    }
}
