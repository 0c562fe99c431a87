/*
 * Loads the list of complaint categories and hands it to the activity. Here the view's showLoading
 * takes a boolean: true at subscription, and false in doFinally, which runs after success, error
 * or disposal. Errors go to the inherited errorHandler, and the categories are then not shown.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.app.ImComplaintCategoryModel;
import com.obvator.mall.mvp.model.repository.ReportReasonRepository;
import com.obvator.mall.mvp.ui.activity.ReportReasonActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 聊天投诉理由 Presenter
 */
public class ReportReasonPresenter extends AbstractPresenter<ReportReasonActivity, ReportReasonRepository> {

    public ReportReasonPresenter(ReportReasonActivity activity) {
        super(activity);
    }

    @Override
    protected Class<ReportReasonRepository> getRepositoryClass() {
        return ReportReasonRepository.class;
    }

    public void loadReportReasons() {
        repository.listImComplaintCategory()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // Runs on the calling thread when subscribe is called, before any reply.
                    view.showLoading(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.showLoading(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<ImComplaintCategoryModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ImComplaintCategoryModel> list) {
                        // The list is passed on as received; an empty list is still handed to the
                        // view.
                        view.showCategories(list);
                    }
                });
    }
}
