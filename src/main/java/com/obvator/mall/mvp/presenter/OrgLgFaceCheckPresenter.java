/*
 * Starts the face check of an organisation's legal representative. A single request goes through
 * the repository, and a loading dialog covers it while it runs. A successful response goes to the
 * view's openAlipayAuth. The subscription is registered with the base presenter when it starts,
 * the dialog is removed however the call ends, and failures go to the app-wide error handler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.EIdFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;
import com.obvator.mall.mvp.model.repository.OrgLgFaceRepository;
import com.obvator.mall.mvp.ui.activity.OrgLgFaceCheckActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrgLgFaceCheckPresenter extends BasePresenter<OrgLgFaceCheckActivity, OrgLgFaceRepository> {

    private RxErrorHandler errorHandler;

    public OrgLgFaceCheckPresenter(OrgLgFaceCheckActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrgLgFaceRepository.class));
        // Kept so that the subscriber below sends failures to the shared handler rather than to
        // the view.
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void submitFaceCheck() {
        EIdFaceRequest request = new EIdFaceRequest();

        repository.orgAuthLegalFace(request)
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
                .subscribe(new ErrorHandleSubscriber<EPersonalAuthResponse>(errorHandler) {
                    @Override
                    public void onNext(EPersonalAuthResponse ePersonalAuthResponse) {
                        view.openAlipayAuth(ePersonalAuthResponse);
                    }
                });
    }


}
