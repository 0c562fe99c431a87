/*
 * Loads product search results page by page into the fragment's item list, and fills the brand and
 * production-area filter lists. loadProducts drives the paging. A refresh resets pageIndex to 1,
 * bumps refreshCount and reloads brands for the same filter, while a load-more reuses the current
 * pageIndex. Each reply is applied on the main thread: stale load-more replies are dropped, the
 * list is cleared or extended, and pageIndex advances only when more pages remain. pageIndex and
 * refreshCount are shared by every call, so a reply is checked against their values when it
 * arrives, not when it was sent.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.SearchProductRepository;
import com.obvator.mall.mvp.ui.fragment.SearchProductFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FragmentSearchProductPresenter extends AbstractPresenter<SearchProductFragment, SearchProductRepository> {
    /**
     * Next page to request, counting from 1. Each refresh sets it back to 1, and it rises by one
     * only after a kept page arrives with more pages still left.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public FragmentSearchProductPresenter(SearchProductFragment view) {
        super(view);
    }

    /**
     * Requests brand choices for the given filter and passes them to the view. loadProducts calls
     * it on every refresh, so the brand list follows the current search.
     */
    public void loadBrandList(PageProductRequest filter) {
        //查询商品品牌
        repository.getProductBrandList(filter)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(e -> addDisposable(e))
                .subscribe(new ErrorHandleSubscriber<List<BrandInfoResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<BrandInfoResponse> list) {
                        view.setBrandList(list);
                    }

                    // The empty override replaces the subscriber's default error handling, so a
                    // failed brand query leaves the view's brand list as it was and reports
                    // nothing.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    protected Class<SearchProductRepository> getRepositoryClass() {
        return SearchProductRepository.class;
    }

    /**
     * Fetches the production-area choices with no filter and passes them to the view's combo list.
     */
    public void loadProduceAreaList() {
        //查询商品产地
        repository.getProductProduceAreaList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(e -> addDisposable(e))
                .subscribe(new ErrorHandleSubscriber<List<ComboDataModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ComboDataModel> list) {
                        view.setComboList(list);
                    }

                    // As with brands, a failed area query is not passed on, and the view keeps its
                    // current combo list.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void loadProducts(boolean refresh, PageProductRequest filter) {
        // Nothing is requested, and neither counter changes, unless the view is attached.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
            loadBrandList(filter);
        }
        // Copied before the request so the reply can compare it with refreshCount as it stands on
        // arrival. For example, a load-more started at count 2 is dropped if a refresh has since
        // made it 3.
        final int requestRefreshCount = refreshCount;
        repository.getPageALLProduct(pageIndex, Page.PAGE_SIZE, filter)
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
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> o) {
                        // A load-more result is dropped while pageIndex is 1, or when a refresh
                        // started while this request was in flight.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        // The sort indicator is updated from the filter only for replies that are
                        // kept.
                        view.updateSortIndicator(filter);
                        List<PageProductResponse> list = view.getItems();
                        if (refresh) {
                            list.clear();
                        }
                        // Taken after any clear, so for a load-more it is the first index of the
                        // new rows. For example, 20 items plus 20 new rows notifies (20, 20).
                        int positionStart = view.getItems().size();
                        view.getItems().addAll(o.rows);
                        if (refresh) {
                            view.notifyDataChanged();
                        } else {
                            view.onItemRangeInserted(positionStart, o.rows.size());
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
}
