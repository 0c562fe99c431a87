/*
 * Loads the user's saved shops page by page into the view's list, and deletes one or all of them.
 * loadShops keeps the next page number in page and a refresh counter in refreshCount. A refresh
 * resets page to 1 and bumps the counter, and each load-more reply is checked against both before
 * it is merged. Merged replies extend view.getDataList(), adding a null entry once the last page
 * is reached, and page advances only while more pages remain. Every request shows progress in the
 * view while it runs and routes failures to errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.repository.CollectionShopRepository;
import com.obvator.mall.mvp.ui.activity.CollectionShopActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:我的收藏店铺
 *
 */
public class CollectionShopPresenter extends AbstractPresenter<CollectionShopActivity, CollectionShopRepository> {
    /**
     * Next 1-based page to request; reset by a refresh and advanced in onNext.
     */
    private int page = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;


    public CollectionShopPresenter(CollectionShopActivity activity) {
        super(activity);
    }

    @Override
    protected Class<CollectionShopRepository> getRepositoryClass() {
        return CollectionShopRepository.class;
    }

    public void loadShops(boolean refresh) {
        // A detached view gets no request and no change to page or refreshCount.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            page = 1;
            ++refreshCount;
        }
        // Snapshot of the counter for this request. Example: refresh 3 has loaded page 1 and set
        // page to 2, and a load-more then captures 3. The user refreshes (counter 4, page 1), so
        // the late load-more reply sees 3 ≠ 4 and is dropped. Only equality is compared, so int
        // wrap-around would not matter.
        final int requestRefreshCount = refreshCount;
        repository.getPageShopCollects(page, Page.PAGE_SIZE).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // For a load-more call, doFinally turns the load-more flag off again once the
                    // request has ended, after any onNext.
                    if (refresh) view.setRefreshing(true);
                    else view.setLoadMoreEnabled(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) view.setRefreshing(false);
                        else view.setLoadMoreEnabled(false);
                    }
                }).subscribe(new ErrorHandleSubscriber<Page<CollectShopModel>>(errorHandler) {
            @Override
            public void onNext(@NonNull Page<CollectShopModel> page1) {
                // A load-more result is dropped while page is still 1, that is, before a refresh
                // has advanced it or just after a refresh reset it, or when a refresh started
                // after it was requested. Page 1 therefore only enters the list through a refresh.
                if (!refresh && (page == 1 || requestRefreshCount != refreshCount))
                    return;
                List<CollectShopModel> mProductList = view.getDataList();
                if (refresh) mProductList.clear();
                // Insertion point after any refresh clear; the count passed to notifyItemsInserted
                // includes the null entry when one is added.
                int position = view.getDataList().size();
                view.getDataList().addAll(page1.rows);
                if (refresh) {
                    if (page1.sumPage == page || page1.rows.isEmpty())
                        view.getDataList().add(null);
                    view.notifyListChanged();
                } else {
                    // A last page or an empty page ends the list with a null entry. Example:
                    // sumPage 3 on page 3 appends the null, and so does page 2 returning 0 rows
                    // with sumPage 5.
                    if (page1.sumPage == page || page1.rows.isEmpty())
                        view.getDataList().add(null);
                    view.notifyItemsInserted(position, view.getDataList().size() - position);
                }
                // sumPage 0 shows the empty state and leaves page unchanged.
                if (page1.sumPage == 0) view.showEmptyState();
                else if (page1.sumPage == page || page1.rows.isEmpty()) {
                    view.showList();
                    view.setLoadMoreEnabled(false);
                    view.setLoadAllCompleteState(true);
                } else {
                    view.showList();
                    // Advancing here is what lets later load-more replies pass the page == 1
                    // check.
                    page++;
                    view.setLoadAllCompleteState(false);
                }
            }
        });
    }

    public void clearShopCollects() {
        repository.cleanShopCollect().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoading("请稍后...");
        }).doFinally(() -> view.hideLoading()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(@NonNull Object data) {
                view.showToast("删除成功");
                view.clearListAndShowEmpty();
            }
        });
    }

    /**
     * position is captured when the delete starts and is used by removeItem only after success.
     */
    public void removeShopCollect(IdRequest idRequest, final int position) {
        repository.delShopCollect(idRequest).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoading("请稍后...");
        }).doFinally(() -> view.hideLoading()).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
            @Override
            public void onNext(@NonNull Object data) {
                view.showToast("删除成功");
                view.removeItem(position);
            }
        });
    }
}
