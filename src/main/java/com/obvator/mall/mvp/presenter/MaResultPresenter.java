/*
 * Pages through product search results for the result screen, with pull-to-refresh and load-more
 * sharing one list. pageNumber holds the next page to request, and refreshCount tags each refresh,
 * so loadProducts can drop load-more replies that are stale. Accepted pages are appended to the
 * view's own data list. The view is then told how to redraw and whether more pages remain.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.MaResultRepository;
import com.obvator.mall.mvp.ui.activity.MaResultActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MaResultPresenter extends AbstractPresenter<MaResultActivity, MaResultRepository> {

    /**
     * The next page to request, starting at 1; each refresh resets it, and it advances only after
     * an accepted reply that is not the last page.
     */
    private int pageNumber = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public MaResultPresenter(MaResultActivity activity) {
        super(activity);
    }

    public void loadProducts(final boolean refresh, PageProductRequest request) {
        // With no view attached, nothing is requested and neither counter changes.
        if (!isAttached()) return;
        if (refresh) {
            pageNumber = 1;
            ++refreshCount;
        }
        // Captured for each call, so the reply can compare it with refreshCount at delivery time.
        final int requestRefreshCount = refreshCount;
        repository.getPageALLProduct(pageNumber, Page.PAGE_SIZE, request)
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
                        // doFinally runs on success, error or disposal, so the spinner matching
                        // the request type is turned off in each case.
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> page) {
                        // pageNumber is read when the response arrives, not when the request was
                        // made. A load-more reply is dropped whenever pageNumber is 1 at that
                        // point, or when a refresh started after it was requested.
                        if (!refresh && (pageNumber == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        view.updateSortTabs(request);
                        List<PageProductResponse> adapterList = view.getDataList();
                        if (refresh) {
                            // The list is cleared before previousSize is read, so after a refresh
                            // previousSize is 0 and refreshList redraws the whole list.
                            adapterList.clear();
                        }
                        int previousSize = view.getDataList().size();
                        view.getDataList().addAll(page.rows);
                        if (refresh) {
                            view.refreshList();
                        } else {
                            view.onItemsInserted(previousSize, page.rows.size());
                        }
                        // 设置加载状态
                        if (page.sumPage == 0) {
                            // When sumPage is 0, the empty state is shown and pageNumber does not
                            // advance.
                            view.showEmptyState();
                        } else if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                            // An empty page also ends paging, even when sumPage reports more
                            // pages.
                            view.showList();
                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);
                        } else {
                            view.showList();
                            // Example with sumPage 3: the refresh reply moves pageNumber from 1 to
                            // 2, and the page-2 reply moves it to 3. The page-3 reply then meets
                            // sumPage == pageNumber and marks loading complete without
                            // incrementing.
                            pageNumber++;
                            view.setLoadAllComplete(false);
                        }
                    }
                });
    }

    @Override
    protected Class<MaResultRepository> getRepositoryClass() {
        return MaResultRepository.class;
    }
}
