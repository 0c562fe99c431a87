/*
 * Loads a shop's product coupons page by page into the fragment's item list. A refresh resets
 * paging to page 1 and increments refreshCount; a load-more asks for currentPage, and its reply is
 * dropped if a refresh happened after it was sent. Each reply appends rows to view.getItems() and
 * adds a null entry when the last page is reached. currentPage advances only while more pages
 * remain.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.repository.ProCouponRepository;
import com.obvator.mall.mvp.ui.fragment.ProCouponFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ProCouponPresenter extends AbstractPresenter<ProCouponFragment, ProCouponRepository> {

    /**
     * The 1-based page the next request asks for; onNext advances it only after a page that is not
     * the last.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public ProCouponPresenter(ProCouponFragment view) {
        super(view);
    }

    @Override
    protected Class<ProCouponRepository> getRepositoryClass() {
        return ProCouponRepository.class;
    }

    public void loadCoupons(final boolean refresh, int type, int shopId, int productId) {
        // With no attached view, the method returns before touching paging state or sending a
        // request.
        if (!isAttached()) return;

        if (refresh) {
            currentPage = 1;
            ++refreshCount;
        }

        // Example: a load-more sent while refreshCount is 2, then answered after a refresh raised
        // it to 3, is dropped in onNext.
        final int requestRefreshCount = refreshCount;
        repository.pageShopProCoupon(type, shopId, productId, currentPage, Page.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);

                    if (refresh) {
                        view.setRefreshingState(true);
                    } else {
                        view.setLoadMoreEnabled(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            view.setRefreshingState(false);
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<CouponResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<CouponResponse> response) {
                        // A load-more result arriving while currentPage is 1, or requested before
                        // a later refresh, is dropped, so it is never appended after a refresh has
                        // reset paging.
                        if (!refresh && (currentPage == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }

                        List<CouponResponse> couponList = view.getItems();
                        if (refresh) {
                            couponList.clear();
                        }

                        // Read after any clear, so it is 0 on a refresh and the previous length on
                        // a load-more, e.g. 10 when page 2 follows a 10-row page 1.
                        int oldCount = view.getItems().size();

                        view.getItems().addAll(response.rows);

                        if (refresh) {
                            // currentPage is still the page just fetched at this point; it is
                            // advanced only further down.
                            if (response.sumPage == currentPage || response.rows.isEmpty()) {
                                view.getItems().add(null);
                            }
                            view.refreshList();
                        } else {
                            if (response.sumPage == currentPage || response.rows.isEmpty()) {
                                view.getItems().add(null);
                            }
                            // Example: 10 existing rows plus 10 new rows on a non-final page
                            // inserts 10 items at position 10; on the final page the added null
                            // makes the count 11.
                            view.insertItems(oldCount, view.getItems().size() - oldCount);
                        }

                        // sumPage of 0 is checked first and shows the empty state, even though the
                        // null entry may already have been added above when rows was empty.
                        if (response.sumPage == 0) {
                            view.showEmptyState();
                        } else if (response.sumPage == currentPage || response.rows.isEmpty()) {
                            view.showContentList();
                            // Example: with sumPage 3, once page 3 has loaded, loading more is
                            // switched off and the complete state is shown.
                            view.setLoadMoreEnabled(false);
                            view.setLoadAllCompleteState(true);
                        } else {
                            view.showContentList();
                            // Example: page 1 of 3 leaves currentPage at 2 for the next load-more.
                            currentPage++;
                            view.setLoadAllCompleteState(false);
                        }
                    }
                });
    }
}
