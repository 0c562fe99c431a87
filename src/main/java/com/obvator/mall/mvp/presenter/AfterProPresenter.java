/*
 * Connects an AfterProActivity to AfterProRepository through AbstractPresenter and adds one
 * request, loadQidianInfo, whose result opens customer service on the view.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.repository.AfterProRepository;
import com.obvator.mall.mvp.ui.activity.AfterProActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AfterProPresenter extends AbstractPresenter<AfterProActivity, AfterProRepository> {


    public AfterProPresenter(AfterProActivity view) {
        super(view);
    }



    @Override
    protected Class<AfterProRepository> getRepositoryClass() {
        return AfterProRepository.class;
    }

    /**
     * Passes the three ids to the repository unchanged. Loading shows on subscribe and hides on
     * completion, error or disposal, and only a successful reply reaches openCustomerService on
     * the main thread. errorHandler is inherited from AbstractPresenter here rather than declared
     * in this class.
     */
    public void loadQidianInfo( Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse response) {
                        view.openCustomerService(response);
                    }
                });
    }
}
