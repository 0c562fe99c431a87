/*
 * Loads fund account transaction records page by page into the activity's record list for a given
 * request filter. loadRecords uses the shared paging scheme: a refresh resets pageIndex and bumps
 * refreshCount, a load-more reuses pageIndex, and each reply is checked against both on the main
 * thread before it is applied. Kept replies first report the filter to the view. They then clear
 * or extend the record list, append a null after the last page, and move pageIndex on only while
 * pages remain. The view calls carry different names from the search presenters: showRefreshing,
 * refreshData, notifyItemsInserted and setLoadAllComplete.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.PageFundAccountTranRecordRequest;
import com.obvator.mall.mvp.model.repository.FundTranRecordRepository;
import com.obvator.mall.mvp.ui.activity.FundTranRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FundTranRecordPresenter extends AbstractPresenter<FundTranRecordActivity, FundTranRecordRepository> {

    /**
     * Next page, counting from 1. A refresh sets it to 1, and a kept reply with pages left adds
     * one.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public FundTranRecordPresenter(FundTranRecordActivity view) {
        super(view);
    }

    public void loadRecords(boolean refresh, PageFundAccountTranRecordRequest filter) {
        // Without an attached view the call returns before any counter changes.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // Each request keeps the refreshCount it was started under. A later refresh makes the two
        // differ and drops this load-more reply.
        final int requestRefreshCount = refreshCount;
        repository.pageFundAccountTranRecord(pageIndex, Page.PAGE_SIZE, filter)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.showRefreshing(true);
                    } else {
                        view.setLoadMoreEnabled(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            view.showRefreshing(false);
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<FundAccountTranRecordModel>>(errorHandler) {

                    @Override
                    public void onNext(Page<FundAccountTranRecordModel> o) {
                        // A load-more result is dropped while pageIndex is 1, or when a refresh
                        // started while this request was in flight.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        // The view is told about the filter only for kept replies, and before the
                        // list changes.
                        view.onFilterCleared(filter);
                        List<FundAccountTranRecordModel> list = view.getRecordList();
                        if (refresh) {
                            list.clear();
                        }
                        // On refresh the list was just cleared, so this is 0. On load-more it
                        // marks where the page starts.
                        int positionStart = view.getRecordList().size();
                        view.getRecordList().addAll(o.rows);
                        if (refresh) {
                            // A last or empty first page ends in null before refreshData redraws
                            // the whole list.
                            if (o.sumPage == pageIndex || o.rows.isEmpty()) {
                                view.getRecordList().add(null);
                            }
                            view.refreshData();
                        } else {
                            if (o.sumPage == pageIndex || o.rows.isEmpty()) {
                                // The marker is counted: 20 records plus a final 5 rows gives
                                // 26 entries and notifies (20, 6).
                                view.getRecordList().add(null);
                            }
                            view.notifyItemsInserted(positionStart, view.getRecordList().size() - positionStart);
                        }
                        //根据总页数判断加载更多是否可用
                        if (o.sumPage == 0) {
                            view.showEmptyState();
                        } else if (o.sumPage == pageIndex || o.rows.isEmpty()) {
                            view.showRecordList();
                            view.setLoadMoreEnabled(false);
                            view.setLoadAllComplete(true);
                        } else {
                            view.showRecordList();
                            pageIndex++;
                            view.setLoadAllComplete(false);
                        }
                    }
                });
    }

    @Override
    protected Class<FundTranRecordRepository> getRepositoryClass() {
        return FundTranRecordRepository.class;
    }
}
