/*
 * Sends a password through the repository and, on success, shows a toast and closes the login
 * activity. A loading dialog is shown for the duration of the request, and failures go to the
 * shared RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.NewLoginRepository;
import com.obvator.mall.mvp.ui.activity.NewLoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewLoginPresenter extends BasePresenter<NewLoginActivity, NewLoginRepository> {

    private RxErrorHandler errorHandler;

    public NewLoginPresenter(NewLoginActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(NewLoginRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * The password is passed to the repository as given. The dialog opened on subscribe is closed
     * in doFinally on success, failure or disposal.
     */
    public void submitPassword(String password) {

        repository.setPassword(password)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍等...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        // The activity finishes only on success, so a failed attempt leaves the
                        // screen open for another try.
                        view.showToast("登陆成功");
                        view.finish();
                    }
                });
    }
}
