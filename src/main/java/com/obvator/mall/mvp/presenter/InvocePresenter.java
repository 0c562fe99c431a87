/*
 * Serves the invoice activity with its invoice data and the area drop list. loadInvoice fetches
 * the invoice with no arguments and shows it behind a loading dialog. Two methods fetch the same
 * area list. loadDropItems shows loading and opens the city selection with the result, while
 * loadDropItemsQuietly shows nothing during the call and only hands the list to setDropItems. Each
 * request's disposable is registered with addDisposable, and failures go to the app's error
 * handler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.repository.InvoceRepository;
import com.obvator.mall.mvp.ui.activity.InvoceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InvocePresenter extends BasePresenter<InvoceActivity, InvoceRepository> {
    private RxErrorHandler errorHandler;

    public InvocePresenter(InvoceActivity view) {
        // Both the repository and the error handler come from the app component when the presenter
        // is built.
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(InvoceRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void loadInvoice() {
        // Calls the no-argument getOrderInvoice, unlike the detail presenter, which passes an
        // order number.
        repository.getOrderInvoice()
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
                .subscribe(new ErrorHandleSubscriber<OrderInvoiceResponse>(errorHandler) {

                    @Override
                    public void onNext(OrderInvoiceResponse o) {
                        view.showInvoiceInfo(o);
                    }
                });
    }

    /**
     * Fetches the same area list as loadDropItems but shows no loading on subscribe and hands the
     * result to setDropItems.
     */
    public void loadDropItemsQuietly() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {

                    @Override
                    public void onNext(List<DropItem> o) {
                        view.setDropItems(o);
                    }
                });
    }

    public void loadDropItems() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {

                    @Override
                    public void onNext(List<DropItem> o) {
                        view.showCitySelect(o);
                    }
                });
    }
}
