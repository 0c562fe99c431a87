/*
 * Pages through after-sales apply records for AfterSaleOrderRecordFragment. A refresh starts again
 * at page 1 and increments refreshCount, a load-more requests the current pageIndex, and pageIndex
 * moves forward only when a reply shows further pages. Results are written into the fragment's own
 * list from getOrders() before the fragment is told to redraw. The keyword is passed to the
 * repository unchanged.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.mvp.model.repository.ItemOrderRepository;
import com.obvator.mall.mvp.ui.fragment.AfterSaleOrderRecordFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AfterSaleOrderRecordPresenter extends AbstractPresenter<AfterSaleOrderRecordFragment, ItemOrderRepository> {


    /**
     * Page number for the next request, counting from 1; it stays put on errors, so a retried
     * load-more fetches the same page.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public AfterSaleOrderRecordPresenter(AfterSaleOrderRecordFragment view) {
        super(view);
    }


    public void loadAftersalesApplyRecords(boolean refresh, String keyword) {
        // Skips the call entirely when no view is attached.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // Snapshot of refreshCount for this request; a later refresh makes it differ from the
        // field, which onNext checks.
        final int requestRefreshCount = refreshCount;
        repository.pageAftersalesApply(pageIndex, Page.PAGE_SIZE, keyword)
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
                .subscribe(new ErrorHandleSubscriber<Page<AftersalesApplyResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<AftersalesApplyResponse> page) {
                        // Drops a load-more reply requested before a later refresh, or one that
                        // re-fetched page 1 when it was already the last page.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<AftersalesApplyResponse> orders = view.getOrders();
                        if (refresh) {
                            // Only a refresh clears the list; load-more replies append to what is
                            // already there.
                            orders.clear();
                        }
                        int insertPosition = view.getOrders().size();
                        view.getOrders().addAll(page.rows);
                        if (refresh) {
                            // On the last page, or an empty one, a trailing null item is added
                            // after the rows, so getOrders() then holds one more entry than there
                            // are records.
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.getOrders().add(null);
                            }
                            view.refreshData();
                        } else {
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.getOrders().add(null);
                            }
                            // Example: 20 rows are shown and a 20-row last page arrives;
                            // insertPosition is 20 and 21 items are reported as inserted, the 20
                            // rows plus the null.
                            view.notifyItemsInserted(insertPosition, view.getOrders().size() - insertPosition);
                        }

                        if (page.sumPage == 0) {
                            view.showEmptyState();
                        } else {
                            // Reaching sumPage or getting no rows stops further paging through
                            // setAllLoaded(true); otherwise pageIndex advances for the next
                            // load-more.
                            if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                                view.showList();
                                view.setLoadMore(false);
                                view.setAllLoaded(true);
                            } else {
                                view.showList();
                                ++pageIndex;
                                view.setAllLoaded(false);
                            }
                        }
                    }
                });
    }

    @Override
    protected Class<ItemOrderRepository> getRepositoryClass() {
        return ItemOrderRepository.class;
    }


}
