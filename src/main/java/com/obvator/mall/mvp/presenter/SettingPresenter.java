/*
 * Asks SettingRepository whether a newer app version exists and shows the returned UpgradeInfo in
 * a dialog on SettingActivity, with a loading message while waiting.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;
import com.obvator.mall.mvp.model.repository.SettingRepository;
import com.obvator.mall.mvp.ui.activity.SettingActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 系统设置页面P层
 */

public class SettingPresenter extends AbstractPresenter<SettingActivity, SettingRepository> {
    public SettingPresenter(SettingActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SettingRepository> getRepositoryClass() {
        return SettingRepository.class;
    }

    /**
     * currVerCode is sent as the second argument, next to a fixed first argument of 2. Whether an
     * upgrade is due is decided by the repository's reply, not here.
     */
    public void checkUpgrade(int currVerCode) {
        repository.checkForUpgrade(2, currVerCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<UpgradeInfo>(errorHandler) {
                    @Override
                    public void onNext(UpgradeInfo upgradeInfo) {
                        // The dialog is shown for every UpgradeInfo that is emitted, and the
                        // presenter does not inspect it first.
                        view.showUpgradeDialog(upgradeInfo);
                    }
                });
    }
}
