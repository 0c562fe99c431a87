/*
 * Loads the trial product category list and pages trial products into the activity's data list.
 * loadProducts keeps pageIndex and refreshCount between calls. A refresh restarts at page one and
 * bumps the counter, and each accepted reply appends its rows and advances the page until the last
 * one. Load-more replies that are stale, or that arrive while pageIndex is still 1, are discarded.
 * No marker entry is added at the end of the list, and inserts are reported by row count.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.AppTrailCategoryResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.product.PageTrialProductRequest;
import com.obvator.mall.mvp.model.repository.SearchProductRepository;
import com.obvator.mall.mvp.ui.activity.TrialProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class TrialProductPresenter extends AbstractPresenter<TrialProductActivity, SearchProductRepository> {

    /**
     * The page to request next. It moves forward only after an accepted reply that is not the last
     * page, so a failed load-more retries the same page.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public TrialProductPresenter(TrialProductActivity trialProductActivity) {
        super(trialProductActivity);
    }

    @Override
    protected Class<SearchProductRepository> getRepositoryClass() {
        return SearchProductRepository.class;
    }

    /**
     * Categories come back as a plain list, with no paging and no loading indicator. Failures go
     * only to errorHandler.
     */
    public void loadTrailCategories() {
        repository.getTrailCategoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> addDisposable(disposable))
                .subscribe(new ErrorHandleSubscriber<List<AppTrailCategoryResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<AppTrailCategoryResponse> categoryResponses) {
                        view.showCategories(categoryResponses);
                    }
                });
    }

    /**
     * The same request object is passed unchanged for every page; the paging position comes only
     * from pageIndex. Calls made while the view is not attached are ignored.
     */
    public void loadProducts(boolean refresh, PageTrialProductRequest request) {
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // A snapshot of the counter at request time. If a refresh bumps refreshCount from 4 to 5
        // while a load-more tagged 4 is in flight, that reply is dropped.
        final int requestRefreshCount = refreshCount;
        repository.getTrialPageALLProduct(pageIndex, Page.PAGE_SIZE, request)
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
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> productResponsePage) {
                        // Load-more results that arrive while pageIndex is 1, or that were requested
                        // before a later refresh, are ignored, so only a refresh can fill the first
                        // page.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<PageProductResponse> dataList = view.getDataList();
                        if (refresh) {
                            dataList.clear(); // 如果是刷新请求，需要先清空当前数据列表
                        }
                        // Rows are appended after the existing items, and the inserted range is
                        // reported as the row count alone. For example, with 20 items and 10 new
                        // rows, the call is onItemRangeInserted(20, 10).
                        int positionStart = view.getDataList().size();
                        view.getDataList().addAll(productResponsePage.rows);
                        if (refresh) {
                            view.notifyProductsChanged();
                        } else {
                            view.onItemRangeInserted(positionStart, productResponsePage.rows.size());
                        }
                        // Example with sumPage 2: a refresh loads page 1 and sets pageIndex to 2.
                        // The next load-more gets page 2, which equals sumPage, so load-more is
                        // switched off, load-all-complete is set and pageIndex stays at 2. An
                        // empty rows list ends paging the same way even when sumPage is larger.
                        int sumPage = productResponsePage.sumPage;
                        if (sumPage == 0) {
                            view.showEmptyState(); // 0页数据说明是空页，展示空页
                        } else if (sumPage == pageIndex || productResponsePage.rows.isEmpty()) {
                            // 页数与当前页数相等，或最后请求下一页，的返回结果为空，则说明已经全部加载完毕，隐藏加载更多按钮
                            view.showList();
                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);
                        } else {
                            view.showList();
                            ++pageIndex;
                            view.setLoadAllComplete(false);
                        }

                    }
                });
    }
}
