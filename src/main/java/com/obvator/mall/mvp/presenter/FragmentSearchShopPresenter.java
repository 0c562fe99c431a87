/*
 * Loads shop search results page by page into the fragment's item list. loadShops follows the same
 * refresh and load-more scheme as the product search: a refresh resets pageIndex and bumps
 * refreshCount, each reply is checked against both before it touches the list, and pageIndex grows
 * only while pages remain. Unlike the product search, a null entry is appended after the rows of
 * the last page. The list therefore ends in null once everything is loaded, and the inserted range
 * reported to the view includes that entry.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.mvp.model.repository.SearchShopRepository;
import com.obvator.mall.mvp.ui.fragment.SearchShopFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FragmentSearchShopPresenter extends AbstractPresenter<SearchShopFragment, SearchShopRepository> {

    /**
     * Next page to request, counting from 1. A refresh resets it, and it rises after a kept reply
     * that leaves pages to load.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public FragmentSearchShopPresenter(SearchShopFragment view) {
        super(view);
    }

    public void loadShops(boolean refresh, PageProductRequest filter) {
        // Returns with no request and no counter change when the view is not attached.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // Captured for each request. A load-more reply whose value no longer equals refreshCount
        // was overtaken by a refresh and is discarded.
        final int requestRefreshCount = refreshCount;
        repository.pageShop(pageIndex, Page.PAGE_SIZE, filter)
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
                .subscribe(new ErrorHandleSubscriber<Page<CollectShopModel>>(errorHandler) {

                    @Override
                    public void onNext(Page<CollectShopModel> pageResponse) {
                        // A load-more result is dropped while pageIndex is 1, or when a refresh
                        // started while this request was in flight.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<CollectShopModel> list = view.getItems();
                        if (refresh) {
                            list.clear();
                        }
                        // After the clear on refresh this is 0. On load-more it is the index where
                        // the new page starts.
                        int positionStart = view.getItems().size();
                        view.getItems().addAll(pageResponse.rows);
                        if (refresh) {
                            // A last or empty page gets a null appended before the full-list
                            // notification. When sumPage is 0 and there are no rows, the null is
                            // still added, and showEmptyState follows below.
                            if (pageResponse.sumPage == pageIndex || pageResponse.rows.isEmpty()) {
                                view.getItems().add(null);
                            }
                            view.notifyDataChanged();
                        } else {
                            if (pageResponse.sumPage == pageIndex || pageResponse.rows.isEmpty()) {
                                // The null is counted in the notified range. For example, 10
                                // items plus a final 4 rows gives 15 entries and notifies (10, 5).
                                view.getItems().add(null);
                            }
                            view.onItemRangeInserted(positionStart, view.getItems().size() - positionStart);
                        }
                        //根据总页数判断加载更多是否可用
                        if (pageResponse.sumPage == 0) {
                            view.showEmptyState();
                        } else if (pageResponse.sumPage == pageIndex || pageResponse.rows.isEmpty()) {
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
    protected Class<SearchShopRepository> getRepositoryClass() {
        return SearchShopRepository.class;
    }
}
