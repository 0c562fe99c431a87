/*
 * Drives the order detail screen: each public method issues one OrderDetailRepository call and
 * forwards the outcome to a single OrderDetailActivity method. Every call registers its
 * subscription with addDisposable, shows a loading message on subscribe, delivers on the main
 * thread and hides the loader in doFinally. Failures go to the app-wide RxErrorHandler, so view
 * callbacks fire only on success. Write calls (cancel, confirm receipt, remind, delete, buy again,
 * address update) build a small request object and ignore the response body, echoing the caller's
 * own arguments back to the view instead.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.CancelOrderRequest;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.OrderAddressRequest;
import com.obvator.mall.mvp.model.entity.order.OrderContractRecord;
import com.obvator.mall.mvp.model.entity.order.OrderDetailResponse;
import com.obvator.mall.mvp.model.entity.order.OrderNoRequest;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.model.event.cart.OrderAddressChangeEvent;
import com.obvator.mall.mvp.model.repository.OrderDetailRepository;
import com.obvator.mall.mvp.ui.activity.OrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity, OrderDetailRepository> {

    /**
     * Taken from the app component when the presenter is created; every subscriber in this class
     * reports errors through it.
     */
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public OrderDetailPresenter(OrderDetailActivity view) {
        super(view, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(OrderDetailRepository.class));
    }

    /**
     * Requests the contract-flow URL for contractId and hands the model to the view unchanged.
     */
    public void loadFlowExecuteUrl(Integer contractId) {
        repository.flowExecuteUrl(contractId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                // Each method registers the Disposable here, at subscription time and before the
                // loader is shown; doFinally later hides the loader even if the subscription is
                // disposed mid-request.
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<FlowExecuteUrlModel>(errorHandler) {
                @Override
                public void onNext(FlowExecuteUrlModel flowExecuteUrlModel) {
                    view.openContractFlow(flowExecuteUrlModel);
                }
            });
    }

    /**
     * Wraps orderNo in a CancelOrderRequest; the body emitted on success is typed Object and
     * discarded, and onOrderCancelled receives the same orderNo the caller passed in.
     */
    public void cancelOrder(String orderNo) {
        CancelOrderRequest param = new CancelOrderRequest();
        param.orderNo = orderNo;
        repository.cancelOrder(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    view.onOrderCancelled(orderNo);
                }
            });
    }

    /**
     * Read call: the OrderDetailResponse goes to showOrderDetail as received, with no mapping in
     * the presenter.
     */
    public void loadUserOrderDetail(String orderNo) {
        repository.getUserOrderDetail(orderNo)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<OrderDetailResponse>(errorHandler) {
                @Override
                public void onNext(OrderDetailResponse orderDetailResponse) {
                    view.showOrderDetail(orderDetailResponse);
                }
            });
    }

    /**
     * Confirms receipt through an OrderNoRequest; on success the caller's orderNo, not anything
     * from the response, is handed to onOrderReceived.
     */
    public void confirmReceipt(String orderNo) {
        OrderNoRequest param = new OrderNoRequest();
        param.orderNo = orderNo;
        repository.orderConfirmReceipt(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    view.onOrderReceived(orderNo);
                }
            });
    }

    /**
     * Sends a reminder for orderNo; the success callback takes no arguments, so neither the order
     * number nor the response reaches the view.
     */
    public void remindOrder(String orderNo) {
        OrderNoRequest param = new OrderNoRequest();
        param.orderNo = orderNo;
        repository.orderReminder(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    view.remindOrder();
                }
            });
    }

    /**
     * Passes the record list straight to showContractRecords; an empty list is forwarded like any
     * other, since no check is made here.
     */
    public void loadOrderContractRecord(String orderNo) {
        repository.getOrderContractRecord(orderNo)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<List<OrderContractRecord>>(errorHandler) {
                @Override
                public void onNext(List<OrderContractRecord> orderContractRecordList) {
                    view.showContractRecords(orderContractRecordList);
                }
            });
    }

    /**
     * Deletes through userDeleteOrder and reports the caller's orderNo to onOrderDeleted once the
     * request emits.
     */
    public void deleteUserOrder(String orderNo) {
        OrderNoRequest param = new OrderNoRequest();
        param.orderNo = orderNo;
        repository.userDeleteOrder(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    view.onOrderDeleted(orderNo);
                }
            });
    }

    /**
     * Posts an OrderNoRequest to buyAgainOrder; the success callback is openHelpCenter, which
     * receives neither the order number nor the response.
     */
    public void buyAgainOrder(String orderNo) {
        OrderNoRequest param = new OrderNoRequest();
        param.orderNo = orderNo;
        repository.buyAgainOrder(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    view.openHelpCenter();
                }
            });
    }

    /**
     * Looks up a contract file by id and passes the UrlResponse to openContractUrl unchanged.
     */
    public void loadContractFileUrl(Integer id) {
        repository.getContractFileUrl(id)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<UrlResponse>(errorHandler) {
                @Override
                public void onNext(UrlResponse urlResponse) {
                    view.openContractUrl(urlResponse);
                }
            });
    }

    /**
     * Copies the contact, mobile, address and province, city and area id-and-name fields from the
     * event into an OrderAddressRequest keyed by orderNo.
     */
    public void updateOrderAddress(String orderNo, OrderAddressChangeEvent event) {
        OrderAddressRequest param = new OrderAddressRequest();
        param.orderNo = orderNo;
        param.mobile = event.mobile;
        param.contacts = event.contacts;
        param.address = event.address;
        param.provinceId = event.provinceId;
        param.provinceName = event.provinceName;
        param.cityId = event.cityId;
        param.cityName = event.cityName;
        param.areaId = event.areaId;
        param.areaName = event.areaName;

        repository.updateOrderAddress(param)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                @Override
                public void onNext(Object o) {
                    // The same event the request was built from is handed to the view, so the
                    // screen shows exactly the address that was submitted.
                    view.updateAddress(event);
                }
            });
    }

    /**
     * Forwards shopId, id and scene unchanged to getQidianInfo and opens the chat view with the
     * response.
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        repository.getQidianInfo(shopId, id, scene)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                addDisposable(disposable);
                view.showLoading("请稍后...");
            })
            .doFinally(() -> view.hideLoading())
            .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                @Override
                public void onNext(QidianInfoResponse qidianInfoResponse) {
                    view.openQidianChat(qidianInfoResponse);
                }
            });
    }
}
