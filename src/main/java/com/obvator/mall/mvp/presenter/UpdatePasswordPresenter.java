/*
 * Submits a change of login password through the repository and, on success, shows a confirmation
 * and calls view.logout. Failures go to the shared RxErrorHandler, and the loading indicator shown
 * at subscription is hidden in doFinally however the request ends.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.repository.NewLoginRepository;
import com.obvator.mall.mvp.ui.activity.UpdatePasswordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordActivity, NewLoginRepository> {

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public UpdatePasswordPresenter(UpdatePasswordActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(NewLoginRepository.class));
    }

    /**
     * 更新密码
     */
    public void updatePassword(String oldPassword, String newPassword) {
        // Both passwords go to the repository unchanged; nothing here checks them for empty or
        // matching values.
        repository.updatePassword(oldPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍等...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    /**
                     * 请求成功
                     */
                    @Override
                    public void onNext(Object o) {
                        view.showToast("修改成功");
                        // Logout follows only a successful emission, so a failed update never
                        // triggers it.
                        view.logout();
                    }
                });

    }
}
