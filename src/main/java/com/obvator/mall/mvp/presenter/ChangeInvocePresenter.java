/*
 * Backs the invoice-change screen. It loads an existing invoice, loads the area drop list either
 * as inline items or as a city popup, and submits the changed invoice. It extends BasePresenter
 * directly rather than AbstractPresenter, so its constructor obtains the repository and the
 * RxErrorHandler from the application component itself. Each request is delivered on the main
 * thread, registered through addDisposable, and reports failures to errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.repository.ChangeInvoceRepository;
import com.obvator.mall.mvp.ui.activity.ChangeInvoceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ChangeInvocePresenter extends BasePresenter<ChangeInvoceActivity, ChangeInvoceRepository> {

    /**
     * Taken from the app component in the constructor; every subscriber in this class reports
     * failures to it.
     */
    private RxErrorHandler errorHandler;

    public ChangeInvocePresenter(ChangeInvoceActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ChangeInvoceRepository.class));
        this.errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    /**
     * Loads invoice invoiceId for display. The indicator is hidden however the request ends.
     */
    public void loadInvoiceDetail(Integer invoiceId){
        repository.getInvoiceDetail(invoiceId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<InvoiceDetailResponse>(errorHandler) {
            @Override
            public void onNext(InvoiceDetailResponse invoiceDetailResponse) {
                view.showInvoiceDetail(invoiceDetailResponse);
            }
        });

    }

    /**
     * Fetches the area list without showing an indicator and passes it to setDropItems. doFinally
     * still calls hideLoading when the request ends.
     */
    public void loadAreaList() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                }).doFinally(() -> {
                    view.hideLoading();
                }).subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
                    @Override
                    public void onNext(List<DropItem> dropItems) {
                        view.setDropItems(dropItems);
                    }
                });
    }


    /**
     * Same request as loadAreaList, but it shows the indicator and passes the list to
     * showCityPopup instead of setDropItems.
     */
    public void loadAreaListWithProgress() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
                    view.hideLoading();
                }).subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
                    @Override
                    public void onNext(List<DropItem> dropItems) {
                        view.showCityPopup(dropItems);
                    }
                });

    }

    /**
     * Submits the edited invoice. onSubmitSuccess runs only when the request emits, and failures
     * go to errorHandler instead.
     */
    public void changeInvoice(AddInvoiceRequest addInvoiceRequest) {
        repository.changeInvoice(addInvoiceRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                view.hideLoading();
            }
        }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object o) {
                view.onSubmitSuccess();
            }
        });
    }
}
