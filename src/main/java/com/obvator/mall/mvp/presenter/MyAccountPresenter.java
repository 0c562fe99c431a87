/*
 * Drives an account screen by loading fund account details and the bank card list from a
 * repository, and by deleting a card. Each method builds an Rx chain that delivers results on the
 * Android main thread and registers its subscription with the base presenter through
 * addDisposable. Each chain also shows a loading dialog around the request and sends failures to
 * the shared RxErrorHandler. A successful delete removes the card from the view and then reloads
 * the whole list, so it costs a second request.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.user.BandCardModel;
import com.obvator.mall.mvp.model.entity.user.DeleteBankCardRequest;
import com.obvator.mall.mvp.model.entity.user.FundAccountDetailResponse;
import com.obvator.mall.mvp.model.repository.MyAccountRepository;
import com.obvator.mall.mvp.ui.activity.MyAccountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyAccountPresenter extends BasePresenter<MyAccountActivity, MyAccountRepository> {

    /**
     * Taken from the app component in the constructor and passed to every ErrorHandleSubscriber,
     * so failures in all three chains go through one handler.
     */
    private RxErrorHandler errorHandler;

    public MyAccountPresenter(MyAccountActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(MyAccountRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }


    /**
     * With showLoading false the details refresh silently. The same flag guards both showLoading
     * and dismissLoading, so the dialog is only dismissed by a call that opened it.
     */
    public void loadFundAccountDetail(boolean showLoading) {

        repository.getFundAccountDetail()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    // The subscription is handed to the base presenter as soon as the chain is
                    // subscribed, before any result can reach the view.
                    addDisposable(disposable);
                    if (showLoading) {
                        view.showLoading("请稍后...");
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (showLoading) {
                            view.dismissLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<FundAccountDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(FundAccountDetailResponse response) {
                        // Because of observeOn, this view call runs on the main thread.
                        view.showAccountDetail(response);
                    }
                });
    }


    /**
     * Unlike loadFundAccountDetail, this always shows the loading dialog.
     */
    public void loadBankCardList() {

        repository.getBankCardList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<BandCardModel>>(errorHandler) {
                    @Override
                    public void onNext(List<BandCardModel> list) {
                        view.showBankCards(list);
                    }
                });
    }


    /**
     * The id and reason are copied into a new request object.
     */
    public void deleteBankCard(Integer id, String reason) {
        DeleteBankCardRequest request = new DeleteBankCardRequest();
        request.id = id;
        request.reason = reason;

        repository.deleteBankCard(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.dismissLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object result) {
                        // The card is first removed from the view by id, and then the list is
                        // fetched again so the screen matches the server.
                        view.removeBankCard(id);
                        loadBankCardList();
                    }
                });
    }
}
