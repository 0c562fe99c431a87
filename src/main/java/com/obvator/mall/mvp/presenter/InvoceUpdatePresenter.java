/*
 * Drives the invoice-editing screen: it loads an order's invoice, loads the area list used for the
 * city picker, and submits invoice changes, each through the repository obtained from the app's
 * repository manager. Every request is observed on the Android main thread and registers its
 * subscription through addDisposable. Failures go to the shared RxErrorHandler through
 * ErrorHandleSubscriber. Every call except the silent area load shows a loading message on
 * subscribe and hides it in doFinally, so the indicator is cleared on success, error or disposal.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.order.UpdateInvoiceRequest;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.repository.InvoceRepository;
import com.obvator.mall.mvp.ui.activity.InvoceUpdateActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class InvoceUpdatePresenter extends BasePresenter<InvoceUpdateActivity, InvoceRepository> {

    /**
     * Application-wide error handler passed to each ErrorHandleSubscriber below, so the onNext
     * overrides only ever deal with the success path.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public InvoceUpdatePresenter(InvoceUpdateActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(InvoceRepository.class));
    }

    /**
     * 加载订单和发票信息
     */
    public void loadOrderInvoice(String orderNo) {
        // The view receives the result only through showInvoice; on failure the error handler
        // reports it, and doFinally still hides the loading message.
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
                    public void onNext(OrderInvoiceResponse response) {
                        view.showInvoice(response);
                    }
                });
    }

    /**
     * Interactive variant of the area request: it shows the loading message and opens the city
     * popup with the fetched list.
     */
    public void loadAreaDropList() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
                    @Override
                    public void onNext(List<DropItem> dropItems) {
                        view.showCityPopup(dropItems);
                    }
                });
    }

    /**
     * Sends the same request as loadAreaDropList but shows no loading indicator and has no
     * doFinally, and it passes the result to updateCityList instead of opening the popup.
     */
    public void loadAreaDropListSilently() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {
                    @Override
                    public void onNext(List<DropItem> dropItems) {
                        view.updateCityList(dropItems);
                    }
                });
    }


    /**
     * 修改发票信息
     */
    public void updateInvoice(UpdateInvoiceRequest request) {
         // The response body is ignored, and any emitted value counts as success and calls
         // onUpdateSuccess once for each emission.
         repository.updateOrderInvoice(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.hideLoading(
                        );
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.onUpdateSuccess();
                    }
                });
    }


}
