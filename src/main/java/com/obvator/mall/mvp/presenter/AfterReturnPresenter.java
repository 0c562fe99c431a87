/*
 * Backs the after-sales return form: it loads the apply information for an ordered product, the
 * user's addresses and customer-service info, and it submits the filled request. Each method
 * follows the same pattern: subscribe, register the disposable and show loading, move results to
 * the main thread, hide loading on any termination, and pass only a successful value to one view
 * callback. Errors go to the RxErrorHandler field, so the view receives no callback for them. The
 * methods share no state beyond the view, repository and handler, so the activity decides their
 * order.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterInfoResponse;
import com.obvator.mall.mvp.model.entity.order.ApplyAfterSalesRequest;
import com.obvator.mall.mvp.model.entity.order.OrderAfterSalesApply;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.repository.AfterReturnRepository;
import com.obvator.mall.mvp.ui.activity.AfterReturnActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AfterReturnPresenter extends BasePresenter<AfterReturnActivity, AfterReturnRepository> {

    /**
     * Fetched once at construction from the app component and shared by all four subscribers.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public AfterReturnPresenter(AfterReturnActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(AfterReturnRepository.class));
    }

    /**
     * productOrderId is passed through unchanged. The response reaches showApplyInfo only on success.
     */
    public void loadApplyAfterSalesInfo(Integer productOrderId) {
        repository.getApplyAfterSalesInfo(productOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // Registers the subscription as soon as it starts, before any reply can
                    // arrive.
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ApplyAfterInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(ApplyAfterInfoResponse response) {
                        view.showApplyInfo(response);
                    }
                });
    }

    public void loadDefaultUserAddress() {
        // Takes no arguments, so which user's address comes back is decided by the repository.
        repository.getDefultUserAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Page<AddressResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<AddressResponse> page) {
                        // Only the rows of the returned page are passed on; paging fields such as
                        // the page count are dropped, and a null rows list reaches the view as it
                        // is.
                        view.showAddresses(page.rows);
                    }
                });
    }

    public void submitApplyAfterSales(ApplyAfterSalesRequest req) {
        // The caller builds and fills req; it is sent unchanged, and the created
        // OrderAfterSalesApply is handed to onApplySubmitted.
        repository.applyAfterSales(req)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<OrderAfterSalesApply>(errorHandler) {
                    @Override
                    public void onNext(OrderAfterSalesApply apply) {
                        view.onApplySubmitted(apply);
                    }
                });
    }

    public void loadQidianInfo( Integer shopId, Integer id, Integer scene) {
        // Same flow as the other loads, but the result goes to onCustomerService.
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse response) {
                        view.onCustomerService(response);
                    }
                });
    }
}
