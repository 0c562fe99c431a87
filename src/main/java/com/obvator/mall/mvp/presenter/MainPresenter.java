/*
 * Serves the main activity with two independent requests: refreshing extra fields of the logged-in
 * user and checking for a newer app version. User details are merged into the cached login info
 * held by UserManager, saved back, and announced with a UserInfoUpdateEvent on the default
 * EventBus. The upgrade check opens a dialog only when the reply signals an upgrade.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.event.UserInfoUpdateEvent;
import com.obvator.mall.mvp.model.repository.MainRepository;
import com.obvator.mall.mvp.ui.activity.MainActivity;
import com.obvator.mall.user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class MainPresenter extends AbstractPresenter<MainActivity, MainRepository> {

    public MainPresenter(MainActivity view) {
        super(view);
    }

    @Override
    protected Class<MainRepository> getRepositoryClass() {
        return MainRepository.class;
    }

    public void loadUserExtInfo() {
        repository.getUserExtInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new ErrorHandleSubscriber<UserDetailInfo>(errorHandler) {
                    @Override
                    public void onNext(UserDetailInfo userDetailInfo) {
                        if (null != userDetailInfo) {
                            // Only five fields are copied onto the existing cached object; every
                            // other field of the stored login info keeps its old value.
                            LoginUserInfo oldInfo = UserManager.getInstance().getUserInfo();
                            oldInfo.isCompanyAuth = userDetailInfo.isCompanyAuth;
                            oldInfo.hasPayPassword = userDetailInfo.hasPayPassword;
                            oldInfo.hasFundAccount = userDetailInfo.hasFundAccount;
                            oldInfo.esginAuthInfo = userDetailInfo.esginAuthInfo;
                            oldInfo.unReadCount = userDetailInfo.unReadCount;
                            UserManager.getInstance().saveUserInfo(oldInfo);
                            // The event is posted after the save, so subscribers that read
                            // UserManager see the merged values.
                            EventBus.getDefault().post(new UserInfoUpdateEvent());
                        }
                    }

                    // The empty override swallows failures: the cached user info stays as it was
                    // and no error reaches the error handler.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * 版本更新
     */
    public void checkUpgrade(int versionCode) {
        // The fixed first argument and the given versionCode are sent to the repository. The
        // reply's upgradeSign decides whether anything is shown.
        repository.checkForUpgrade(2, versionCode)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::addDisposable)
                .subscribe(new ErrorHandleSubscriber<UpgradeInfo>(errorHandler) {
                    @Override
                    public void onNext(UpgradeInfo upgradeInfo) {
                        // A null reply or an upgradeSign of 0 shows nothing. Any other value opens
                        // the dialog with the full UpgradeInfo.
                        if (null != upgradeInfo && upgradeInfo.upgradeSign != 0) {
                            view.showUpgradeDialog(upgradeInfo);
                        }
                    }
                });
    }

}
