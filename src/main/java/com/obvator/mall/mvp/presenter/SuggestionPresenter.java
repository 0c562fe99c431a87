/*
 * Serves the feedback screen by loading the problem types for a selector and submitting a
 * filled-in feedback request, both through SuggestionRepository. It extends BasePresenter directly
 * and resolves both its repository and its own RxErrorHandler from the application component. Each
 * call shows a loading dialog on subscribe and hides it in doFinally. Results are delivered on the
 * main thread.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.index.FeedbackSubmitRequest;
import com.obvator.mall.mvp.model.repository.SuggestionRepository;
import com.obvator.mall.mvp.ui.activity.SuggestionActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SuggestionPresenter extends BasePresenter<SuggestionActivity, SuggestionRepository> {
    private RxErrorHandler errorHandler = AppComponentHolder.getInstance().getAppComponent().rxErrorHandler();

    public SuggestionPresenter(SuggestionActivity activity) {
        super(activity, AppComponentHolder.getInstance().getAppComponent().repositoryManager()
                .obtainRepository(SuggestionRepository.class));
    }

    public void loadProblemTypes() {
        repository.listProblemType()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<List<ComboDataModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ComboDataModel> comboDataModels) {
                        // The list is passed on as received, without filtering or copying.
                        view.setComboData(comboDataModels);
                    }
                });
    }

    public void submitFeedback(FeedbackSubmitRequest request) {
        repository.feedbackSubmit(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The raw response object goes to the view unchanged. On failure
                        // onSubmitSuccess is never called, and the error handler reports the error
                        // instead.
                        view.onSubmitSuccess(o);
                    }
                });
    }
}
