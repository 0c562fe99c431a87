/*
 * Sends a bind-bank-card request through AddAccountBankRepository while a loading dialog is shown.
 * On success it posts an AddBankCardEvent on the default EventBus and closes the screen. On
 * failure the error goes to RxErrorHandler, and neither step happens.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.BindBankCardRequest;
import com.obvator.mall.mvp.model.event.AddBankCardEvent;
import com.obvator.mall.mvp.model.repository.AddAccountBankRepository;
import com.obvator.mall.mvp.ui.activity.AddAccountBankActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class AddAccountBankPresenter extends AbstractPresenter<AddAccountBankActivity, AddAccountBankRepository> {

    public AddAccountBankPresenter(AddAccountBankActivity view) {
        super(view);
    }

    @Override
    protected Class<AddAccountBankRepository> getRepositoryClass() {
        return AddAccountBankRepository.class;
    }

    public void bindBankCard(BindBankCardRequest request) {
        repository.bindBankCard(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // 发布消息
                        EventBus.getDefault().post(new AddBankCardEvent());
                        // The screen closes only after the post, so the event goes out before the
                        // activity finishes.
                        view.finish();
                    }
                });
    }
}
