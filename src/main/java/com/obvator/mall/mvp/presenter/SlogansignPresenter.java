/*
 * Sends a user's edited profile data through UserDetailRepository and shows a loading dialog while
 * the request is in flight.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.repository.UserDetailRepository;
import com.obvator.mall.mvp.ui.activity.SlogansignActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SlogansignPresenter extends AbstractPresenter<SlogansignActivity, UserDetailRepository> {


    public SlogansignPresenter(SlogansignActivity activity) {
        super(activity);
    }

    @Override
    protected Class<UserDetailRepository> getRepositoryClass() {
        return UserDetailRepository.class;
    }

    /**
     * Sends the edited user info. hideLoading runs in doFinally, so it follows both outcomes. The
     * screen closes only on success and stays open after a failure.
     */
    public void updateUserInfo(UserDetailInfo info) {
        // observeOn moves onNext and doFinally to the main thread, since both of them touch the
        // activity.
        repository.updateUserInfo(info)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The subscription goes to addDisposable before the dialog appears, so it is
                    // registered even if showing the dialog fails.
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object data) {
                        // The response body is ignored, so any emitted value counts as success.
                        view.finish();
                    }
                });
    }
}
