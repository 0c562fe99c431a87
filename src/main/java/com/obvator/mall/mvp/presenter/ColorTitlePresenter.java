/*
 * Sends a request to create a color card library through ColorTitleRepository and, on success,
 * shows a toast and closes ColorTitleActivity.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.AddlibraryRequest;
import com.obvator.mall.mvp.model.repository.ColorTitleRepository;
import com.obvator.mall.mvp.ui.activity.ColorTitleActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ColorTitlePresenter extends AbstractPresenter<ColorTitleActivity, ColorTitleRepository> {


    public ColorTitlePresenter(ColorTitleActivity view) {
        super(view);
    }


    @Override
    protected Class<ColorTitleRepository> getRepositoryClass() {

        return ColorTitleRepository.class;
    }


    public void addLibrary(AddlibraryRequest addlibraryRequest) {

        // The request is forwarded unchanged. finish is called only in onNext, so on error the
        // screen stays open with its input, and doFinally hides the loading message either way.
        repository.addLibrary(addlibraryRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object o) {

                        view.showToast("新建色卡库成功");
                        view.finish();
                    }
                });

    }

}
