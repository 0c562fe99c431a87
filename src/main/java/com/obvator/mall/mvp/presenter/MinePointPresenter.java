/*
 * Pages the product view records into MinePointActivity. It deletes records one at a time, per
 * viewing date or all at once. Paging uses only pageIndex: a refresh resets it to 1, and each
 * applied non-final page moves it on. After the last or an empty page, a null entry is appended to
 * the view's list as the load-all marker. Each delete shows a loading dialog, and on success shows
 * a toast and removes the matching rows locally instead of reloading.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.mvp.model.entity.product.RecordDelRequest;
import com.obvator.mall.mvp.model.entity.product.ViewRecordDelRequest;
import com.obvator.mall.mvp.model.repository.MinePointRepository;
import com.obvator.mall.mvp.ui.activity.MinePointActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 浏览记录分页 Presenter
 *
 */
public class MinePointPresenter extends AbstractPresenter<MinePointActivity, MinePointRepository> {

    public MinePointPresenter(MinePointActivity view) {
        super(view);
    }

    /**
     * Next page to request. No refresh counter is kept, so every reply that arrives is applied to
     * the list.
     */
    private int pageIndex = 1; //默认加载第一页

    @Override
    protected Class<MinePointRepository> getRepositoryClass() {
        return MinePointRepository.class;
    }

    /**
     * 请求数据
     *
     * @param refresh 刷新
     */
    public void loadViewRecords(boolean refresh) {
        // Nothing happens while the view is detached; pageIndex is not reset even for a refresh.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
        }
        repository.pageProductViewRecord(pageIndex, Page.PAGE_SIZE)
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
                }).subscribe(new ErrorHandleSubscriber<Page<ProductViewResponse>>(errorHandler) {

            @Override
            public void onNext(Page<ProductViewResponse> page) {
                // Replies are applied in the order they arrive, whether they answer a refresh or a
                // load-more.
                List<ProductViewResponse> dataList = view.getDataList();
                if (refresh) {
                    dataList.clear();
                }
                // Read after the clear, so it is 0 on a refresh and otherwise the old size, which
                // is also the insert position.
                int curSize = view.getDataList().size();
                view.getDataList().addAll(page.rows);
                if (refresh) {
                    if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                        view.getDataList().add(null); //增加一条null数据用于显示loadAll
                    }

                    view.refreshData();
                } else {
                    //本地插入数据
                    if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                        // The null marker is appended after the rows so it stays last, and the
                        // insert count below includes it. Example: with 40 rows and 3 on the final
                        // page, the list grows to 44 and 4 items are inserted at 40.
                        view.getDataList().add(null); //增加一条null数据用于显示loadAll
                    }

                    view.onItemsInserted(curSize, view.getDataList().size() - curSize);
                }
                // Example: sumPage 2 and pageIndex 1 with rows give pageIndex 2 and load-all off.
                // The next reply at pageIndex 2 matches sumPage, so loading is marked complete and
                // pageIndex stays 2.
                if (page.sumPage == 0) {
                    view.showEmptyState();
                } else if (page.sumPage == pageIndex || page.rows.isEmpty()) {
                    view.showList();
                    view.setLoadMore(false);
                    view.setLoadAllComplete(true);
                } else {
                    view.showList();
                    pageIndex++;
                    view.setLoadAllComplete(false);
                }
            }
        });
    }

    /**
     * id names the single record and pos is its index in the view list. The row is removed only
     * after the server confirms, so a failed delete leaves the list as it is.
     */
    public void deleteViewRecord(Integer id, int pos) {
        ViewRecordDelRequest reqData = new ViewRecordDelRequest();
        reqData.id = id;
        repository.delProductViewRecord(reqData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("删除成功");
                        view.removeItem(pos);

                    }
                });
    }

    /**
     * Clears every view record on the server and, on success, empties the local list without
     * reloading.
     */
    public void cleanViewRecords() {
        repository.cleanProductViewRecord()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("删除成功");
                        view.clearList();

                    }
                });
    }


    /**
     * date is sent as viewDate. It is handed back with groupPos to removeItemsByDate once the
     * server confirms.
     */
    public void deleteRecordsByDate(Integer date, int groupPos) {

        RecordDelRequest reqData = new RecordDelRequest();
        reqData.viewDate = date;
        repository.delDateViewRecord(reqData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("删除成功");
                        view.removeItemsByDate(date, groupPos);
                    }
                });
    }

}
