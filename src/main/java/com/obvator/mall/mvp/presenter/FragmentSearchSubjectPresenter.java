/*
 * Loads subject search results for a text filter page by page into the fragment's list, using the
 * same paging scheme as the shop search. A refresh resets pageIndex to 1 and bumps refreshCount,
 * while a load-more asks for the current pageIndex. Replies are checked against both counters on
 * the main thread. Kept replies then clear or extend the view's items, add a null marker after the
 * last page, and move pageIndex on only while pages remain.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.mvp.model.repository.SearchSubjectRepository;
import com.obvator.mall.mvp.ui.fragment.SearchSubjectFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FragmentSearchSubjectPresenter extends AbstractPresenter<SearchSubjectFragment, SearchSubjectRepository> {
    /**
     * Page to ask for next, counting from 1. Only a kept reply with pages left raises it.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public FragmentSearchSubjectPresenter(SearchSubjectFragment view) {
        super(view);
    }

    /**
     * filter is a plain string passed straight to pageSubject.
     */
    public void loadSubjects(boolean refresh, String filter) {
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // Taken before the call. A refresh made while this request is out makes refreshCount
        // differ, so the request's load-more reply is ignored.
        final int requestRefreshCount = refreshCount;
        repository.pageSubject(pageIndex, Page.PAGE_SIZE, filter)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMoreEnabled(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageSubjectResponse>>(errorHandler) {

                    @Override
                    public void onNext(Page<PageSubjectResponse> o) {
                        // A load-more result is dropped while pageIndex is 1, or when a refresh
                        // started while this request was in flight.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<PageSubjectResponse> list = view.getItems();
                        if (refresh) {
                            list.clear();
                        }
                        // Zero after a refresh clear; otherwise the index where this page's rows
                        // begin.
                        int positionStart = view.getItems().size();
                        view.getItems().addAll(o.rows);
                        if (refresh) {
                            // On refresh the whole list is redrawn with notifyDataChanged, so the
                            // null marker needs no range of its own.
                            if (o.sumPage == pageIndex || o.rows.isEmpty()) {
                                view.getItems().add(null);
                            }
                            view.notifyDataChanged();
                        } else {
                            if (o.sumPage == pageIndex || o.rows.isEmpty()) {
                                // The marker is counted: 10 items plus a final 3 rows gives 14
                                // entries and notifies (10, 4).
                                view.getItems().add(null);
                            }
                            view.onItemRangeInserted(positionStart, view.getItems().size() - positionStart);
                        }
                        //根据总页数判断加载更多是否可用
                        if (o.sumPage == 0) {
                            view.showEmptyState();
                        } else if (o.sumPage == pageIndex || o.rows.isEmpty()) {
                            view.showList();
                            view.setLoadMoreEnabled(false);
                            view.setAllLoaded(true);
                        } else {
                            view.showList();
                            pageIndex++;
                            view.setAllLoaded(false);
                        }
                    }
                });
    }

    @Override
    protected Class<SearchSubjectRepository> getRepositoryClass() {
        return SearchSubjectRepository.class;
    }
}
