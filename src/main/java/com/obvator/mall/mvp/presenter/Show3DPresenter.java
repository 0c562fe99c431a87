/*
 * Backs the 3D product screen with two network calls through Show3DRepository. One fetches the
 * user's libraries for a title popup, and the other adds a product to a chosen library. Both
 * observe results on the Android main thread and hand the subscription to addDisposable as soon as
 * it starts. Both switch the view to a waiting state with a fixed message. Failures go to the
 * inherited errorHandler through ErrorHandleSubscriber.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.AddProductTolibraryRequest;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.mvp.model.repository.Show3DRepository;
import com.obvator.mall.mvp.ui.activity.Show3DActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class Show3DPresenter extends AbstractPresenter<Show3DActivity, Show3DRepository> {
    public Show3DPresenter(Show3DActivity activity) {
        super(activity);
    }

    @Override
    protected Class<Show3DRepository> getRepositoryClass() {
        return Show3DRepository.class;
    }

    /**
     * Fetches the user's libraries for the card title popup. onError passes a failure on to the
     * error handler. doFinally restores the web
     * view.
     */
    public void loadUserLibraries() {
        repository.listUserLibraryCombo()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // showErrorState serves as the waiting display here. It is undone by
                    // showWebView in doFinally, which RxJava runs after completion, error or
                    // disposal.
                    view.showErrorState("请稍后...");
                })
                .doFinally(() -> view.showWebView())
                .subscribe(new ErrorHandleSubscriber<List<MyColorTitle>>(errorHandler) {
                    @Override
                    public void onNext(List<MyColorTitle> myColorTitles) {
                        view.showCardTitlePopup(myColorTitles);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Both ids are copied into the request as given. Success only shows a toast, and a failure is
     * reported by the error handler before doFinally restores the web view.
     */
    public void addProductToLibrary(Integer productId, Integer libraryId) {
        AddProductTolibraryRequest request = new AddProductTolibraryRequest();
        request.libraryId = libraryId;
        request.productId = productId;
        repository.addProductTolibrary(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showErrorState("请稍后...");
                })
                .doFinally(() -> view.showWebView())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object object) {
                        view.showToast("添加成功");
                    }
                });
    }
}
