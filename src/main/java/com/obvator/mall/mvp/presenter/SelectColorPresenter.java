/*
 * Fetches the full color list from SelectColorRepository and hands it to SelectColorActivity,
 * showing a loading indicator while the request runs. loadColors builds one RxJava chain that
 * delivers results on the Android main thread and routes them through showColors, which chooses
 * between showing the list and showing a no-data toast.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.ColorModel;
import com.obvator.mall.mvp.model.repository.SelectColorRepository;
import com.obvator.mall.mvp.ui.activity.SelectColorActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 选择色系
 */

public class SelectColorPresenter extends AbstractPresenter<SelectColorActivity, SelectColorRepository> {
    public SelectColorPresenter(SelectColorActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SelectColorRepository> getRepositoryClass() {
        return SelectColorRepository.class;
    }

    /**
     * Each call starts a new request. The subscription goes to addDisposable as soon as it begins,
     * and doFinally clears the indicator after completion, failure or disposal.
     */
    public void loadColors(boolean clearPre) {
        repository.getAllColorList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.showLoading(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<ColorModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ColorModel> list) {
                        showColors(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError first passes the error to the shared RxErrorHandler, and
                        // the message is then also shown as a toast.
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                });
    }

    private void showColors(List<ColorModel> list) {
        // A null list and an empty list both lead to the no-data toast, so the view's showColors
        // only receives a non-empty list.
        if (list != null && !list.isEmpty()) {
            view.showColors(list);
        } else {
            view.showToast("暂无数据");
        }
    }

}
