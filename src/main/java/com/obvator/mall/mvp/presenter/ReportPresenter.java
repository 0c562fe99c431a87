/*
 * Submits a chat complaint and closes the screen on success. It takes its repository and error
 * handler directly from the app component and extends BasePresenter. After the server accepts the
 * request, it posts a ReportEvent on the default EventBus, finishes the activity, then shows a
 * toast. On failure the screen stays open and only the dialog is hidden.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.app.ImComplaintSubmitRequest;
import com.obvator.mall.mvp.model.event.ReportEvent;
import com.obvator.mall.mvp.model.repository.ReportRepository;
import com.obvator.mall.mvp.ui.activity.ReportActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 聊天投诉 Presenter
 */
public class ReportPresenter extends BasePresenter<ReportActivity, ReportRepository> {

    /**
     * Set in the constructor from the app component and passed to the subscriber, so submission
     * failures are reported there.
     */
    private RxErrorHandler errorHandler;

    public ReportPresenter(ReportActivity activity) {
        super(activity,
                AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                        .obtainRepository(ReportRepository.class));
        errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();
    }

    public void submitReport(ImComplaintSubmitRequest request) {
        repository.imComplaintSubmit(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // Posted before finish; the event carries no data from the request.
                        EventBus.getDefault().post(new ReportEvent());
                        view.finish();
                        view.showToast("提交成功");
                    }
                });
    }
}
