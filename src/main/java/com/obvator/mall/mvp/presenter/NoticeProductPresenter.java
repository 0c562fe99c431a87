/*
 * Submits a product arrival-notice request and, on success, has the activity show a message and
 * close. A loading dialog is shown for the duration of the request, and failures go to the shared
 * RxErrorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.ProductArrivalNoticeRequest;
import com.obvator.mall.mvp.model.repository.NoticeProductRepository;
import com.obvator.mall.mvp.ui.activity.NoticeProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NoticeProductPresenter extends BasePresenter<NoticeProductActivity, NoticeProductRepository> {

    private RxErrorHandler errorHandler;

    public NoticeProductPresenter(NoticeProductActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager().obtainRepository(NoticeProductRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }


    /**
     * The request is forwarded unchanged. The success message and finish happen only in onNext, so
     * a failure leaves the activity open.
     */
    public void submitArrivalNotice(ProductArrivalNoticeRequest request) {

        repository.addProductArrivalNotice(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    // doFinally closes the dialog after success, error or disposal.
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        view.showMessageAndFinish("提交成功");
                    }
                });
    }
}
