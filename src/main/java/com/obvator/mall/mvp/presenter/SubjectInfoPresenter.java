/*
 * Handles one subject's detail screen through SubjectInfoRepository: loading its details,
 * following or unfollowing it, and reporting article clicks. Results are observed on the main
 * thread, and every subscription is handed to addDisposable. The follow calls and the detail load
 * show a loading dialog that doFinally hides, while the click report runs silently. The follow
 * state on screen changes only after the server accepts the request, using a flag the caller
 * passes in.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.subject.SubjectDetailResponse;
import com.obvator.mall.mvp.model.entity.subject.SubjectRequest;
import com.obvator.mall.mvp.model.repository.SubjectInfoRepository;
import com.obvator.mall.mvp.ui.activity.SubjectInfoActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SubjectInfoPresenter extends AbstractPresenter<SubjectInfoActivity, SubjectInfoRepository> {
    public SubjectInfoPresenter(SubjectInfoActivity activity) {
        super(activity);
    }

    @Override
    protected Class<SubjectInfoRepository> getRepositoryClass() {
        return SubjectInfoRepository.class;
    }

    /**
     * followed is never sent to the server; it is only echoed to setCollectionState on success.
     * The caller must pass the state the view should show afterwards, and a failure leaves the old
     * state on screen.
     */
    public void followSubject(int subjectId, boolean followed) {
        SubjectRequest request = new SubjectRequest();
        request.id = subjectId;
        repository.addSubjectFollow(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        view.setCollectionState(followed);
                    }
                });
    }

    /**
     * Only the id is sent; the whole response object goes to showSubjectDetail unchanged.
     */
    public void loadSubjectDetail(int tiSubjectId) {
        SubjectRequest request = new SubjectRequest();
        request.id = tiSubjectId;
        repository.getSubjectDetail(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<SubjectDetailResponse>(errorHandler) {
                    @Override
                    public void onNext(SubjectDetailResponse response) {
                        view.showSubjectDetail(response);
                    }

                    // Without details the screen has nothing to show. After the error handler
                    // reports the failure, the activity is closed.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.finish();
                    }
                });
    }

    /**
     * The empty onError keeps a failed click report from reaching the error handler, and the
     * response is ignored.
     */
    public void clickArticle(int id) {
        IdRequest request = new IdRequest();
        request.id = id;
        repository.clickArtice(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    /**
     * Same flow as followSubject but through delSubjectFollow. Again, followed only sets the view
     * state on success.
     */
    public void unfollowSubject(int subjectId, boolean followed) {
        SubjectRequest request = new SubjectRequest();
        request.id = subjectId;
        repository.delSubjectFollow(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object response) {
                        view.setCollectionState(followed);
                    }
                });
    }
}
