/*
 * Loads account data for the mine fragment. loadFundAccountAuth shows a loading message while the
 * fund-account authorization result is fetched and passes that result to handleFundAccountAuth.
 * loadUserExtInfo fetches the user's details, merges some of its fields into the cached login user
 * held by UserManager, saves that user and then updates the view. Both methods register their
 * subscriptions through addDisposable and leave failures to the shared errorHandler.
 */
package com.obvator.mall.mvp.presenter.index;

import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.model.repository.index.MineRepository;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.mvp.ui.fragment.MineFragment;
import com.obvator.mall.user.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MinePresenter extends AbstractPresenter<MineFragment, MineRepository> {

    public MinePresenter(MineFragment view) {
        super(view);
    }

    @Override
    protected Class<MineRepository> getRepositoryClass() {
        return MineRepository.class;
    }

    public void loadFundAccountAuth() {
        repository.getFundAccountAuthResult()
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnSubscribe(disposable -> {
                      addDisposable(disposable);
                      view.showLoading("请稍后...");
                  })
                  .doFinally(new Action() {
                      @Override
                      public void run() throws Exception {
                          // dismissLoading runs in doFinally, so the message is removed after
                          // success, error or disposal.
                          view.dismissLoading();
                      }
                  })
                  .subscribe(new ErrorHandleSubscriber<FundAccountAuthResultResponse>(errorHandler) {
                      @Override
                      public void onNext(FundAccountAuthResultResponse o) {
                          view.handleFundAccountAuth(o);
                      }
                  });
    }

    /**
     * 获取个人信息
     */
    public void loadUserExtInfo() {
        repository.getUserExtInfo()
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnSubscribe(this::addDisposable)
                  .subscribe(new ErrorHandleSubscriber<UserDetailInfo>(errorHandler) {
                      @Override
                      public void onNext(UserDetailInfo userDetailInfo) {
                          // Only five fields are copied onto the cached user: isCompanyAuth,
                          // hasPayPassword, hasFundAccount, esginAuthInfo and unReadCount. All
                          // other cached fields keep their stored values.
                          LoginUserInfo userInfo = UserManager.getInstance()
                                                              .getUserInfo();
                          userInfo.isCompanyAuth = userDetailInfo.isCompanyAuth;
                          userInfo.hasPayPassword = userDetailInfo.hasPayPassword;
                          userInfo.hasFundAccount = userDetailInfo.hasFundAccount;
                          userInfo.esginAuthInfo = userDetailInfo.esginAuthInfo;
                          userInfo.unReadCount = userDetailInfo.unReadCount;
                          // The merged user is saved before the view is updated, so any code that
                          // reads UserManager during updateUserDetail already sees the new values.
                          UserManager.getInstance()
                                     .saveUserInfo(userInfo);
                          view.updateUserDetail(userDetailInfo);
                      }
                  });
    }
}
