/*
 * Loads one market module's products page by page into a list that the activity owns. pageNum is
 * the only state kept here: a refresh resets it to 1, and an accepted reply advances it while more
 * pages remain. A refresh reply rebuilds the list with two leading null placeholders. A load-more
 * reply appends rows and notifies only the inserted range. The matching indicator is switched on
 * at subscription and off in doFinally.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.mvp.model.repository.RcMarketRepository;
import com.obvator.mall.mvp.ui.activity.RcMarketActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 市场模块商品列表 Presenter
 */
public class RcMarketPresenter extends AbstractPresenter<RcMarketActivity, RcMarketRepository> {

    /**
     * Next page to request, starting at 1.
     */
    private int pageNum = 1;

    public RcMarketPresenter(RcMarketActivity activity) {
        super(activity);
    }

    @Override
    protected Class<RcMarketRepository> getRepositoryClass() {
        return RcMarketRepository.class;
    }

    public void loadMarketProducts(boolean isRefresh, Integer moduleId) {
        // When the view is detached, nothing is requested and pageNum stays as it was.
        if (!isAttached()) return;
        if (isRefresh) {
            pageNum = 1;
        }
        repository.pageMarketModuleProduct(pageNum, Page.PAGE_SIZE, moduleId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (isRefresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMore(true);
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                if (isRefresh) {
                    view.setRefreshing(false);
                } else {
                    view.setLoadMore(false);
                }
            }
        }).subscribe(new ErrorHandleSubscriber<Page<ProductModel>>(errorHandler) {
            @Override
            public void onNext(Page<ProductModel> res) {
                // The presenter edits the view's own list in place and then notifies the adapter.
                List<ProductModel> dataList = view.getDataList();
                if (isRefresh) {
                    dataList.clear();
                    // 前两项留作列表头部占位
                    dataList.add(null);
                    dataList.add(null);
                }
                // Read after the placeholders are added, so after a refresh preSize is 2 and the
                // new rows start at index 2.
                final int preSize = view.getDataList().size();
                view.getDataList().addAll(res.rows);
                if (isRefresh) {
                    view.notifyListChanged();
                } else {
                    view.notifyItemsInserted(preSize, res.rows.size());
                }
                // A sumPage of 0 means there are no pages. Example: with sumPage 3, the replies
                // for pages 1 and 2 advance pageNum to 2 and then 3. The page 3 reply equals
                // sumPage and marks loading complete. Any page that comes back empty also marks
                // loading complete.
                if (res.sumPage == 0) {
                    view.showEmptyState();
                } else if (res.sumPage != pageNum && !res.rows.isEmpty()) {
                    view.showList();
                    pageNum++;
                    view.setLoadAllComplete(false);
                } else {
                    view.showList();
                    // Turns the load-more indicator off here as well as in doFinally.
                    view.setLoadMore(false);
                    view.setLoadAllComplete(true);
                }
            }
        });
    }
}
