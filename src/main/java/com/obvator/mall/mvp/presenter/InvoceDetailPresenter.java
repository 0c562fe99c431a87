/*
 * Fetches the invoice of one order by order number and shows it in the detail activity, with a
 * loading dialog around the request. The repository and error handler come from the app component
 * at construction. On subscribe, the disposable is registered through addDisposable, and
 * hideLoading runs however the request ends.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.repository.InvoceRepository;
import com.obvator.mall.mvp.ui.activity.InvoceDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InvoceDetailPresenter extends BasePresenter<InvoceDetailActivity, InvoceRepository> {
    /**
     * Given to the subscriber, whose default onError handles failed invoice requests because none
     * is overridden here.
     */
    private RxErrorHandler errorHandler;

    public InvoceDetailPresenter(InvoceDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(InvoceRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void loadInvoiceDetail(String orderNo) {
        repository.getOrderInvoice(orderNo)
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
                    public void onNext(OrderInvoiceResponse invoice) {
                        view.showInvoice(invoice);
                    }
                });
    }
}
