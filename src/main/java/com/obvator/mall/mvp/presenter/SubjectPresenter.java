/*
 * Loads the subject list page by page through SubjectRepository and writes results straight into
 * the view's own data list. pageNumber holds the next page to fetch. A refresh resets it to 1, and
 * it advances only after a page arrives that is not the last, so a failed load retries the same
 * page. Which spinner is shown and later hidden depends on the refresh flag.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.mvp.model.repository.SubjectRepository;
import com.obvator.mall.mvp.ui.activity.SubjectActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SubjectPresenter extends AbstractPresenter<SubjectActivity, SubjectRepository> {
    private int pageNumber = 1;

    public SubjectPresenter(SubjectActivity activity) {
        super(activity);
    }

    public void loadSubjects(boolean refresh) {
        // If isAttached reports false, nothing is requested and no state changes, including
        // pageNumber.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageNumber = 1;
        }
        repository.pageSubject(pageNumber, Page.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageSubjectResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageSubjectResponse> response) {
                        List<PageSubjectResponse> subjects = view.getDataList();
                        if (refresh) {
                            subjects.clear();
                            subjects.add(null);//在列表第一个插入空值
                        }
                        // The size is measured after the placeholder is added, so the insert range
                        // starts after the existing items. Example: a placeholder plus 10 rows
                        // gives size 11, so a 10-row second page is reported as inserted at 11
                        // with count 10.
                        int lastPosition = view.getDataList().size();
                        view.getDataList().addAll(response.rows);
                        if (refresh) {
                            view.notifyDataChanged();
                        } else {
                            view.notifyItemsInserted(lastPosition, response.rows.size());
                        }

                        // A sumPage of 0 means the server has no subjects. The list then holds
                        // only the placeholder after a refresh.
                        if (response.sumPage == 0 && response.sumPage == 0) {
                            view.showEmptyState();
                        } else {
                            // A page is the last when it equals sumPage or comes back empty, and
                            // then load-more is stopped and marked complete. Example: sumPage 3
                            // with pageNumber 1 takes the else branch, so pageNumber becomes 2.
                            if (response.sumPage == pageNumber || response.rows.isEmpty()) {
                                view.showList();
                                view.setLoadMore(false);
                                view.setLoadAllComplete(true);
                            } else {
                                view.showList();
                                pageNumber++;
                                view.setLoadAllComplete(false);
                            }
                        }
                    }
                });
    }

    @Override
    protected Class<SubjectRepository> getRepositoryClass() {
        return SubjectRepository.class;
    }
}
