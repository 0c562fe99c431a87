/*
 * Loads one article and toggles its like state, each time wrapping the int id in a new
 * ArticelRequest and calling the repository from the AbstractPresenter base. Every call shows a
 * loading dialog and registers its subscription when subscribed, hides the dialog in doFinally,
 * and sends errors to the inherited errorHandler. loadArticle passes the article to showArticle.
 * The like and unlike calls give the view the caller's isLike value on success, not a value read
 * from the server.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.subject.ArticelRequest;
import com.obvator.mall.mvp.model.entity.subject.SubjectArticelResponse;
import com.obvator.mall.mvp.model.repository.ArticelRepository;
import com.obvator.mall.mvp.ui.activity.ArticelActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ArticelPresenter extends AbstractPresenter<ArticelActivity, ArticelRepository> {

    public ArticelPresenter(ArticelActivity view) {
        super(view);
    }

    @Override
    protected Class<ArticelRepository> getRepositoryClass() {
        return ArticelRepository.class;
    }

    /**
     * 响应文章内容
     */
    public void loadArticle(int id) {
        ArticelRequest request = new ArticelRequest();
        request.id = id;
        repository.getSubjectArticelDetail(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        })
                .subscribe(new ErrorHandleSubscriber<SubjectArticelResponse>(errorHandler) {
                    @Override
                    public void onNext(SubjectArticelResponse response) {
                        view.showArticle(response);

                    }

                    // Lets the base subscriber report the failure first, then closes the activity,
                    // because there is no article to show.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.finish();
                    }
                });
    }

    /**
     * 取消赞
     */
    public void unlikeArticle(int id, boolean isLike) {
        // The view's like state changes only after the server accepts the request; on failure
        // setLikeState is not called.
        ArticelRequest request = new ArticelRequest();
        request.id = id;
        repository.delSubjectArticelLike(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object response) {
                view.setLikeState(isLike);
            }
        });
    }

    /**
     * 点赞
     */
    public void likeArticle(int id, boolean isLike) {
        // Mirrors unlikeArticle except for the repository call; both take isLike from the caller,
        // so the shown state is whatever the caller passes in.
        ArticelRequest request = new ArticelRequest();
        request.id = id;
        repository.addSubjectArticelLike(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> {
                    addDisposable(it);
                    view.showLoading("请稍后...");
                }).doFinally(() -> {
            view.hideLoading();
        }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(Object response) {
                view.setLikeState(isLike);
            }
        });
    }
}
