/*
 * Backs ApplyInvoceDetailActivity's invoice detail screen with single requests keyed by invoice
 * id. It loads the detail or the change address, cancels an application or a change, and loads
 * customer-service info. Each method runs the same chain: the subscription is registered through
 * addDisposable, a loading dialog shows until doFinally hides it, and the result is delivered to
 * one view callback on the main thread. Unlike the AbstractPresenter subclasses, it extends
 * BasePresenter directly and gets its repository and error handler from the app component.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceChangeAddressResponse;
import com.obvator.mall.mvp.model.entity.order.InvoiceDetailResponse;
import com.obvator.mall.mvp.model.repository.ApplyInvoceDetailRepository;
import com.obvator.mall.mvp.ui.activity.ApplyInvoceDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ApplyInvoceDetailPresenter extends BasePresenter<ApplyInvoceDetailActivity, ApplyInvoceDetailRepository> {

    /**
     * Taken from the app component when the presenter is constructed, and shared by every
     * ErrorHandleSubscriber below.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public ApplyInvoceDetailPresenter(ApplyInvoceDetailActivity view) {
        // The repository is obtained from the app component's repository manager, not through a
        // getRepositoryClass override.
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(ApplyInvoceDetailRepository.class));
    }

    /**
     * Cancels the invoice application for invoiceId; on success the view gets onCancelSuccess.
     */
    public void cancelApply(Integer invoiceId) {
        repository.cancelApplyInvoice(invoiceId)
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
                        view.onCancelSuccess();
                    }
                });
    }

    /**
     * Loads the invoice detail and hands it to showInvoiceDetail; on failure the dialog is still
     * hidden by doFinally.
     */
    public void loadInvoiceDetail(Integer invoiceId) {
        repository.getInvoiceDetail(invoiceId)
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
                .subscribe(new ErrorHandleSubscriber<InvoiceDetailResponse>(errorHandler) {

                    @Override
                    public void onNext(InvoiceDetailResponse result) {
                        view.showInvoiceDetail(result);
                    }
                });
    }

    /**
     * Cancels a pending invoice change. It shares the onCancelSuccess callback with cancelApply,
     * so the view cannot tell from the callback which cancel succeeded.
     */
    public void cancelChange(Integer invoiceId) {
        repository.cancelChangeInvoice(invoiceId)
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
                        view.onCancelSuccess();
                    }
                });
    }

    /**
     * Loads the change address for invoiceId and passes it to showBackAddress.
     */
    public void loadChangeAddress(Integer invoiceId) {
        repository.getInvoiceChangeAddress(invoiceId)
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
                .subscribe(new ErrorHandleSubscriber<InvoiceChangeAddressResponse>(errorHandler) {

                    @Override
                    public void onNext(InvoiceChangeAddressResponse result) {
                        view.showBackAddress(result);
                    }
                });
    }

    /**
     * shopId, id and scene are passed unchanged to getQidianInfo, and the
     * response goes to showQidianInfo.
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() ->view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {

                    @Override
                    public void onNext(QidianInfoResponse result) {
                        // The response is used to open customer service rather than to update the
                        // detail view.
                        view.openCustomerService(result);
                    }
                });
    }

}
