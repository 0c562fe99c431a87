/*
 * Pages product search results into the fragment's list, with pull-to-refresh and load-more.
 * pageNum tracks the next page, and refreshCount numbers the refreshes. Each request captures
 * refreshCount so that a stale load-more reply can be recognized. Refresh replies replace the list
 * and redraw it; load-more replies append and notify only the inserted range. A sumPage of 0 shows
 * the empty state; otherwise pageNum advances until it reaches sumPage or a page comes back empty.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.ResultRepository;
import com.obvator.mall.mvp.ui.fragment.ResultFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品结果列表 Presenter
 */
public class ResultProductPresenter extends AbstractPresenter<ResultFragment, ResultRepository> {

    /**
     * Next page to request; a refresh resets it to 1 and only an accepted reply advances it.
     */
    private int pageNum = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public ResultProductPresenter(ResultFragment fragment) {
        super(fragment);
    }

    @Override
    protected Class<ResultRepository> getRepositoryClass() {
        return ResultRepository.class;
    }

    public void loadResultProducts(boolean isRefresh, PageProductRequest request) {
        // A detached view triggers no request and leaves both counters untouched.
        if (!isAttached()) return;
        if (isRefresh) {
            pageNum = 1;
            ++refreshCount;
        }
        // Snapshot taken after any increment, so a refresh compares against its own number and a
        // load-more against the refresh before it.
        final int requestRefreshCount = refreshCount;
        repository.getPageALLProduct(pageNum, Page.PAGE_SIZE, request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (isRefresh) {
                        view.setRefreshingState(true);
                    } else {
                        view.setLoadMoreEnabled(true);
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (isRefresh) {
                    view.setRefreshingState(false);
                } else {
                    view.setLoadMoreEnabled(false);
                }
            }
        }).subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
            // Example: a load-more for page 3 captures refreshCount 1, then a refresh sets pageNum
            // to 1 and refreshCount to 2. If the old reply arrives first, pageNum is 1. If it
            // arrives after the refresh reply has moved pageNum to 2, the counts differ. Either
            // way the reply is dropped.
            @Override
            public void onNext(Page<PageProductResponse> res) {
                // 页码已被刷新重置时，丢弃加载更多的结果
                if (isRefresh || (pageNum != 1 && requestRefreshCount == refreshCount)) {
                    // A load-more result arriving while pageNum is 1, or requested before a later
                    // refresh, is skipped entirely, including the paging state below.
                    List<PageProductResponse> dataList = view.getItems();
                    if (isRefresh) {
                        dataList.clear();
                    }
                    // Read after clearing, so it is 0 after a refresh and the old size before a
                    // load-more.
                    final int preSize = view.getItems().size();
                    view.getItems().addAll(res.rows);
                    if (isRefresh) {
                        view.refreshList();
                    } else {
                        view.insertItems(preSize, res.rows.size());
                    }
                    if (res.sumPage == 0) {
                        view.showEmptyState();
                    } else if (res.sumPage != pageNum && !res.rows.isEmpty()) {
                        view.showContentList();
                        pageNum++;
                        view.setLoadAllCompleteState(false);
                    } else {
                        view.showContentList();
                        // Turns the load-more indicator off here as well as in doFinally.
                        view.setLoadMoreEnabled(false);
                        view.setLoadAllCompleteState(true);
                    }
                }
            }
        });
    }
}
