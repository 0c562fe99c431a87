/*
 * Loads the shipping logistics of one invoice and hands them to the express-detail screen. The
 * single request is observed on the main thread and registered through addDisposable. It is
 * wrapped in a loading message that doFinally hides on success, error or disposal, and its
 * failures go to the app-wide RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.LogisticsResponse;
import com.obvator.mall.mvp.model.repository.InvoiceExpressDetailRepository;
import com.obvator.mall.mvp.ui.activity.InvoiceExpressDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InvoiceExpressDetailPresenter extends BasePresenter<InvoiceExpressDetailActivity, InvoiceExpressDetailRepository> {

    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public InvoiceExpressDetailPresenter(InvoiceExpressDetailActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(InvoiceExpressDetailRepository.class));
    }

    /**
     * invoiceId is passed to the repository unchanged, and the view gets the result only through
     * showLogistics.
     */
    public void loadInvoiceLogistics(Integer invoiceId) {
        repository.getInvoiceLogistics(invoiceId)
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
                .subscribe(new ErrorHandleSubscriber<LogisticsResponse>(errorHandler) {
                    @Override
                    public void onNext(LogisticsResponse response) {
                        view.showLogistics(response);
                    }
                });
    }

}
