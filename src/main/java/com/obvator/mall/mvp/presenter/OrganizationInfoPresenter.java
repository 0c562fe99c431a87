/*
 * Loads and submits an organisation's company information. loadAuthResult fetches the current
 * authentication result so the view can fill its form. commitCompanyInfo sends the form, then
 * refreshes the logged-in user's stored profile and closes the screen with success. Both calls
 * show a loading dialog while running, register their subscription with the base presenter and
 * send failures to the shared RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.model.entity.company.CompanyAuthRequest;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.repository.OrganizationInfoRepository;
import com.obvator.mall.mvp.ui.activity.OrganizationInfoActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrganizationInfoPresenter extends BasePresenter<OrganizationInfoActivity, OrganizationInfoRepository> {

    private RxErrorHandler errorHandler;

    public OrganizationInfoPresenter(OrganizationInfoActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrganizationInfoRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void loadAuthResult() {
        repository.getAuthResult()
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
                .subscribe(new ErrorHandleSubscriber<AuthResultResponse>(errorHandler) {
                    @Override
                    public void onNext(AuthResultResponse authResultResponse) {
                        // The view fills itself from the result, and no state is kept here.
                        view.showCompanyInfo(authResultResponse);
                    }
                });
    }

    public void commitCompanyInfo(CompanyAuthRequest companyAuthRequest) {
        // concat subscribes to getUserInfo only after commitCompanyInfo completes, so the profile
        // is read after the submission is accepted. If the submission fails, the user-info request
        // is never made, and the error goes to the shared handler.
        Observable.concat(
                repository.commitCompanyInfo(companyAuthRequest),
                repository.getUserInfo()
        ).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    // onNext receives items from both requests. Any item that is not a
                    // UserDetailInfo, such as the submission's response, is ignored.
                    @Override
                    public void onNext(Object o) {
                        // 如果是UserDetailInfo, 直接更新
                        if (o instanceof UserDetailInfo) {
                            // 重新保存
                            LoginUserInfo loginUserInfo = UserManager.getInstance().getUserInfo();
                            // Only the five fields below are copied onto the stored login info,
                            // and every other field it holds stays as it was.
                            UserDetailInfo userDetailInfo = (UserDetailInfo) o;
                            loginUserInfo.isCompanyAuth = userDetailInfo.isCompanyAuth;
                            loginUserInfo.hasPayPassword = userDetailInfo.hasPayPassword;
                            loginUserInfo.hasFundAccount = userDetailInfo.hasFundAccount;
                            loginUserInfo.esginAuthInfo = userDetailInfo.esginAuthInfo;
                            loginUserInfo.unReadCount = userDetailInfo.unReadCount;
                            // The updated object is saved back before finishWithSuccess runs, so
                            // the stored profile already holds the new company-auth state when the
                            // screen closes.
                            UserManager.getInstance().saveUserInfo(loginUserInfo);
                            // The screen closes only when user info arrives; if the stream ends
                            // without it, the dialog is hidden and the view stays open.
                            view.finishWithSuccess();
                        }
                    }
                });
    }

}
