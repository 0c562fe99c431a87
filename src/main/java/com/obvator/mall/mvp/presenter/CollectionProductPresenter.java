/*
 * Loads the user's saved products page by page into the list the view owns, and deletes one or all
 * of them. loadProducts keeps the next page number in page. A refresh resets it to 1, each
 * accepted reply that is not the last page advances it, and a load-more reply whose page is no
 * longer current is dropped. Replies are merged into view.getDataList(), with a null entry
 * appended once the last page is reached. The delete calls show a loading indicator and report
 * success with a toast; failures go to errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;
import com.obvator.mall.mvp.model.repository.CollectionProductRepository;
import com.obvator.mall.mvp.ui.activity.CollectionProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 功能:我的收藏产品
 */
public class CollectionProductPresenter extends AbstractPresenter<CollectionProductActivity, CollectionProductRepository> {
    /**
     * Next 1-based page to request; only loadProducts changes it.
     */
    private int page = 1;


    public CollectionProductPresenter(CollectionProductActivity activity) {
        super(activity);
    }

    @Override
    protected Class<CollectionProductRepository> getRepositoryClass() {
        return CollectionProductRepository.class;
    }

    public void loadProducts(boolean refresh) {
        // A detached view gets no request and no change to page.
        if (!isAttached()) {
            return;
        }
        if (refresh) page = 1;
        // Snapshot compared with page in onNext. Example: two load-more calls both ask for page 2;
        // the first reply advances page to 3, so the second, with requestPage 2, is discarded
        // instead of adding page 2 twice.
        final int requestPage = page;
        repository.pageProductCollects(page, Page.PAGE_SIZE).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // For a load-more call, doFinally turns the load-more flag off again once the
                    // request has ended, after any onNext.
                    if (refresh) view.setRefreshing(true);
                    else view.setLoadMoreEnabled(true);
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (refresh) view.setRefreshing(false);
                else view.setLoadMoreEnabled(false);
            }
        })
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Page<PageProductResponse> empt) {
                        // Only load-more replies are checked; a refresh reply is always applied.
                        if (!refresh && requestPage != page) return;
                        List<PageProductResponse> mProductList = view.getDataList();
                        if (refresh) mProductList.clear();
                        // Index where new rows start, taken after a refresh has cleared the list.
                        // Example: with 20 items shown, page 2 of sumPage 2 returns 10 rows. The
                        // rows go in at 20, a null follows, and 11 inserted items are reported
                        // from position 20.
                        int position = view.getDataList().size();
                        view.getDataList().addAll(empt.rows);
                        if (refresh) {
                            if (empt.sumPage == page || empt.rows.isEmpty())
                                view.getDataList().add(null);
                            view.notifyListChanged();
                        } else {
                            if (empt.sumPage == page || empt.rows.isEmpty())
                                view.getDataList().add(null);
                            view.notifyItemsInserted(position, view.getDataList().size() - position);
                        }
                        // With sumPage 0 the empty state is shown instead of the list and page is
                        // not advanced.
                        if (empt.sumPage == 0) view.showEmptyState();
                        else if (empt.sumPage == page || empt.rows.isEmpty()) {
                            view.showList();
                            view.setLoadMoreEnabled(false);
                            view.setLoadAllCompleteState(true);
                        } else {
                            view.showList();
                            // page advances only when more pages remain, so a failed or final
                            // request leaves it on the same page for the next call.
                            page++;
                            view.setLoadAllCompleteState(false);

                        }
                    }
                });
    }

    public void clearProductCollects() {
        repository.cleanProductCollect().observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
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
     * position is the list index captured when the delete starts; it is passed to removeItem only
     * after the server confirms.
     */
    public void removeProductCollect(ProductInfoRequest productInfoRequest, final int position) {
        repository.delProductCollect(productInfoRequest).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
            addDisposable(disposable);
            view.showLoading("请稍后...");
        }).doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(@NonNull Object data) {
                        view.showToast("删除成功");
                        view.removeItem(position);
                    }
                });
    }


}
