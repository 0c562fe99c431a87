/*
 * Fetches the notice box summaries for MessageActivity in one request. A loading dialog shows from
 * subscribe until doFinally, and the reply list is passed to showMessages unchanged.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.user.NoticeBoxDataResponse;
import com.obvator.mall.mvp.model.repository.MessageRepository;
import com.obvator.mall.mvp.ui.activity.MessageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MessagePresenter extends AbstractPresenter<MessageActivity, MessageRepository> {

    public MessagePresenter(MessageActivity view) {
        super(view);
    }

    @Override
    protected Class<MessageRepository> getRepositoryClass() {
        return MessageRepository.class;
    }

    /**
     * 请求数据
     *
     */
    public void loadNoticeBox() {
        repository.getNoticeBoxData()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The dialog text is fixed. hideLoading in doFinally closes the dialog after
                    // success, error or disposal.
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<List<NoticeBoxDataResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<NoticeBoxDataResponse> boxModels) {
                        view.showMessages(boxModels);
                    }

                    // This override only delegates to super, so errors still go through the
                    // inherited error handling.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

}
