/*
 * Loads company transaction records into the view's list page by page, for both pull-to-refresh
 * and load-more. pageNumber holds the next page to request, and refreshCount marks each refresh.
 * onNext uses both to decide whether a reply still applies. A null entry added to the list marks
 * the end of the data. The view is then told either to redraw everything or which range was
 * inserted.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.PageCompanyTranRecordRequest;
import com.obvator.mall.mvp.model.repository.AccountRecordRepository;
import com.obvator.mall.mvp.ui.activity.AccountRecordActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AccountRecordPresenter extends AbstractPresenter<AccountRecordActivity, AccountRecordRepository> {

    /**
     * Next page to request. A refresh sets it back to 1, and it goes up only after a page that is
     * not the last.
     */
    private int pageNumber = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public AccountRecordPresenter(AccountRecordActivity view) {
        super(view);
    }

    @Override
    protected Class<AccountRecordRepository> getRepositoryClass() {
        return AccountRecordRepository.class;
    }

    public void loadTranRecords(boolean refresh, PageCompanyTranRecordRequest request) {
        if (!isAttached()) {
            return;
        }

        if (refresh) {
            pageNumber = 1;
            ++refreshCount;
        }

        // Captured before the request so that onNext can compare it with refreshCount when the
        // reply arrives.
        final int requestRefreshCount = refreshCount;
        repository.pageCompanyTranRecord(pageNumber, Page.PAGE_SIZE, request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                addDisposable(disposable);

                if (refresh) {
                    view.setRefreshing(true);
                } else {
                    view.setLoadMore(true);
                }
            }).doFinally(() -> {
                if (refresh) {
                    view.setRefreshing(false);
                } else {
                    view.setLoadMore(false);
                }
            }).subscribe(new ErrorHandleSubscriber<Page<CompanyTranRecordModel>>(errorHandler) {
                @Override
                public void onNext(Page<CompanyTranRecordModel> page) {
                    // When pageNumber is still 1, either no refresh has advanced it yet or page 1
                    // was the last page. Appending would duplicate page 1, so the result is
                    // dropped, as is one requested before a later refresh.
                    if (!refresh && (pageNumber == 1 || requestRefreshCount != refreshCount)) {
                        // 非刷新且仍在第一页时忽略本次数据
                        return;
                    }

                    view.onFilterReset(request);

                    List<CompanyTranRecordModel> dataList = view.getDataList();

                    if (refresh) {
                        dataList.clear();
                    }

                    // List size before the new rows go in. The load-more path uses it as the first
                    // inserted position: with 20 rows shown and 20 new ones, positions 20 to 39
                    // are reported.
                    int positionStart = view.getDataList().size();
                    int itemCount = page.rows.size();

                    view.getDataList().addAll(page.rows);

                    if (refresh) {
                        if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                            view.getDataList().add(null);
                        }
                        view.notifyDataChanged();
                    } else {
                        // A page counts as the last when sumPage equals the requested number or it
                        // has no rows. For example, page 3 with sumPage 3 gets the null end
                        // marker, and itemCount grows by one to cover it.
                        if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                            view.getDataList().add(null);
                            itemCount++;
                        }
                        view.onItemsInserted(positionStart, itemCount);
                    }

                    // When sumPage is 0, the empty state is shown and pageNumber does not move.
                    if (page.sumPage == 0) {
                        view.showEmptyState();
                    } else {
                        if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                            view.showList();
                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);
                        } else {
                            view.showList();

                            // Goes up only after a page that was not the last. After a refresh
                            // that reports sumPage 3, the next load-more asks for page 2.
                            pageNumber++;
                            view.setLoadAllComplete(false);
                        }
                    }
                }
            });
    }
}
