/*
 * Submits a fund-account authorisation request. It combines contact details typed on the screen
 * with company data read from the login user's esginAuthInfo.company, then goes to the home screen
 * on success. It extends BasePresenter directly. In its constructor it resolves its repository
 * from the application component's repository manager, and it keeps its own RxErrorHandler from
 * the same component.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.CompanyInfo;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthRequest;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.SubmitFundAccountAuthResponse;
import com.obvator.mall.mvp.model.repository.SubOpenAccountRepository;
import com.obvator.mall.mvp.ui.activity.SubOpenAccountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SubOpenAccountPresenter extends BasePresenter<SubOpenAccountActivity, SubOpenAccountRepository> {
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public SubOpenAccountPresenter(SubOpenAccountActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(SubOpenAccountRepository.class));

    }

    /**
     * info, info.esginAuthInfo and its company must all be non-null. Otherwise the field reads
     * below throw a NullPointerException before any request is sent.
     */
    public void submitFundAccountAuth(String contact, String contactPhone, String contactEmail, LoginUserInfo info) {
        FundAccountAuthRequest request = new FundAccountAuthRequest();
        request.contacts = contact;
        request.mobile = contactPhone;
        request.email = contactEmail;

        // Company name, legal person, ID number, both ID photos, address and licence image are
        // copied as stored, with no checks on empty values.
        final AuthResultResponse esginAuthInfo = info.esginAuthInfo;
        final CompanyInfo companyInfo = esginAuthInfo.company;

        request.companyName = companyInfo.companyName;
        request.legalPerson = companyInfo.legalPerson;
        request.legalPersonCardNumber = companyInfo.legalIdNumber;
        request.idcardPhotoFront = companyInfo.legalIdFrontImg;
        request.idcardPhotoBack = companyInfo.legalIdReverseImg;
        request.address = companyInfo.registeredAddress;
        request.businessLicenseImg = companyInfo.businessLicenseImg;
        // hideLoading sits in doFinally, so the dialog closes on success and failure alike. Only
        // success navigates home; a failure leaves the form in place and is reported through
        // errorHandler.
        repository.submitFundAccountAuth(request)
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
                .subscribe(new ErrorHandleSubscriber<SubmitFundAccountAuthResponse>(errorHandler) {
                    @Override
                    public void onNext(SubmitFundAccountAuthResponse data) {
                        view.navigateToHome();
                    }
                });
    }
}
