/*
 * Drives ApplyInvoceActivity's invoice application form: it loads the order's invoice info,
 * supplies area lists and submits the application. Each request is subscribed on the main thread
 * with the subscription registered through addDisposable, and most show a loading dialog until
 * doFinally hides it. Errors go to the app component's RxErrorHandler. Two entry points load the
 * same area list: one quietly fills the drop-downs, and the other shows a dialog and opens a city
 * picker.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.order.AddInvoiceRequest;
import com.obvator.mall.mvp.model.entity.order.OrderInvoiceResponse;
import com.obvator.mall.mvp.model.entity.user.DropItem;
import com.obvator.mall.mvp.model.repository.ApplyInvoceRepository;
import com.obvator.mall.mvp.ui.activity.ApplyInvoceActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ApplyInvocePresenter extends BasePresenter<ApplyInvoceActivity, ApplyInvoceRepository> {

    /**
     * Taken from the app component at construction and used by every subscriber in this class.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public ApplyInvocePresenter(ApplyInvoceActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ApplyInvoceRepository.class));
    }

    /**
     * Loads the invoice info for orderNo into the form. The screen cannot work without it, so a
     * failure closes the activity.
     */
    public void loadOrderInvoiceDetail(String orderNo) {
        repository.getOrderInvoiceDetail(orderNo)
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
                    public void onNext(OrderInvoiceResponse result) {
                        view.showInvoiceInfo(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default error handling runs first, then the activity is finished.
                        super.onError(t);
                        view.finish();
                    }
                });
    }

    /**
     * Quiet variant: no loading dialog and no doFinally, so a failure only reaches errorHandler
     * and the drop-downs stay unset.
     */
    public void loadAreaDropList() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {

                    @Override
                    public void onNext(List<DropItem> result) {
                        view.setDropItems(result);
                    }
                });
    }

    /**
     * Same request as loadAreaDropList, but with a loading dialog; the result opens the city
     * picker instead of filling the drop-downs.
     */
    public void loadAreaDropListWithDialog() {
        repository.getAreaAllDropList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<DropItem>>(errorHandler) {

                    @Override
                    public void onNext(List<DropItem> result) {
                        view.showCityPicker(result);
                    }
                });
    }

    /**
     * Submits the application; on success it reports the order number from the submitted request,
     * since the response body is not used.
     */
    public void applyInvoice(AddInvoiceRequest request) {
        repository.applyInvoice(request)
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
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object result) {
                        view.onSubmitSuccess(request.orderNo);
                    }
                });
    }

}
