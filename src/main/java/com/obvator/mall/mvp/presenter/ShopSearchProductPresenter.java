/*
 * Pages through shop product search results for ShopSearchProductActivity. pageIndex and
 * refreshCount persist between calls: a refresh resets the index and increments the count. Each
 * reply's onNext drops stale load-more results before updating the sort tabs and editing the
 * view's data list in place. pageIndex advances only after a reply is accepted and more pages
 * remain.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.SearchProductRepository;
import com.obvator.mall.mvp.ui.activity.ShopSearchProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 搜索商铺商品
 */
public class ShopSearchProductPresenter extends AbstractPresenter<ShopSearchProductActivity, SearchProductRepository> {
    /**
     * Next page to request. It starts at 1 and advances by one for each accepted page while more
     * pages remain.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public ShopSearchProductPresenter(ShopSearchProductActivity activity) {
        super(activity);
    }

    /**
     * request is captured by the subscriber so that onNext can pass it to updateSortTabs. The same
     * object is sent for every page of the query.
     */
    public void loadProducts(final boolean refresh, final PageProductRequest request) {
        // While no view is attached, nothing is requested and no state changes.
        if (!isAttached()) return;

        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }

        // Captured per request. If a refresh runs before this reply arrives, refreshCount has
        // moved on and a load-more reply is ignored. Example: a load-more captures 1, a refresh
        // raises the count to 2, and the late page is dropped.
        final int requestRefreshCount = refreshCount;
        repository.getPageALLProduct(pageIndex, Page.PAGE_SIZE, request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.showRefreshing(true);
                    } else {
                        view.enableLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh)
                            view.showRefreshing(false);
                        else
                            view.enableLoadMore(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> page) {
                        // A load-more result that arrives while the index is 1, or that was
                        // requested before a later refresh, is dropped, so it cannot be appended to
                        // a list that a refresh is rebuilding.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) return;

                        // Placed after the stale check, so the sort tabs change only to match a
                        // request whose rows are actually shown.
                        view.updateSortTabs(request);

                        List<PageProductResponse> list = view.getDataList();
                        if (refresh)
                            list.clear();
                        // Taken after the clear, so it is 0 on refresh and the old size otherwise.
                        // It becomes the start position given to notifyItemsInserted.
                        final int preSize = view.getDataList().size();

                        view.getDataList().addAll(page.rows);
                        if (refresh)
                            view.refreshList();
                        else
                            view.notifyItemsInserted(preSize, page.rows.size());

                        // sumPage acts as the last page number. If it is 0, the empty state is
                        // shown. If it differs from pageIndex and rows is non-empty, pageIndex
                        // advances. If it is equal, or the page is empty, loading is marked
                        // complete and load-more is disabled.
                        int nextPageIndex = page.sumPage;
                        if (nextPageIndex == 0) {
                            view.showEmptyState();
                        } else if (nextPageIndex != pageIndex && !page.rows.isEmpty()) {
                            view.showListState();
                            pageIndex++;
                            view.showLoadAllComplete(false);
                        } else {
                            view.showListState();
                            view.enableLoadMore(false);
                            view.showLoadAllComplete(true);
                        }
                    }
                });
    }

    @Override
    protected Class<SearchProductRepository> getRepositoryClass() {
        return SearchProductRepository.class;
    }

}
