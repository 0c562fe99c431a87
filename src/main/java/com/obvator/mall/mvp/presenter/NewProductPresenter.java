/*
 * Pages new products into an activity's list, serving both pull-to-refresh and load-more through
 * one method. The next page number and a refresh count persist across calls. A refresh resets the
 * page and bumps the count, and each request captures the count so that stale load-more answers
 * are dropped. On refresh the list is rebuilt with two null entries at the front before the rows.
 * The page totals then choose between the empty state, the all-loaded state and further pages.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.NewProductRepository;
import com.obvator.mall.mvp.ui.activity.NewProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class NewProductPresenter extends AbstractPresenter<NewProductActivity, NewProductRepository> {

    /**
     * This is the page sent with the next request. A refresh resets it to 1, and it is advanced
     * only after a page that is not the last.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public NewProductPresenter(NewProductActivity activity) {
        super(activity);
    }


    @Override
    protected Class<NewProductRepository> getRepositoryClass() {
        return NewProductRepository.class;
    }

    /**
     * isRefresh decides three things: whether the page resets, which progress indicator is
     * toggled, and whether the list is rebuilt or appended to.
     */
    public void loadNewProducts(boolean isRefresh) {
        if (!isAttached()) {
            return;
        }
        if (isRefresh) {
            currentPage = 1;
            ++refreshCount;
        }

        // Captured so that onNext can tell whether a refresh happened after this request was sent.
        final int requestRefreshCount = refreshCount;
        repository.getPageNewProduct(currentPage, Page.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    if (isRefresh) {
                        view.setRefreshing(true);
                    } else {
                        view.setLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isRefresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> page) {
                        //加载更多时页码已被刷新重置为第一页，丢弃该结果
                        if (!isRefresh && (currentPage == 1 || requestRefreshCount != refreshCount)) {
                            // This also drops a load-more sent before any refresh, because
                            // currentPage is still 1 then, and one sent before a later refresh.
                            return;
                        }
                        // The presenter edits the view's own list in place and then notifies the
                        // view of the change.
                        List<PageProductResponse> items = view.getDataList();
                        if (isRefresh) {
                            items.clear();
                            //列表开头两个空占位项
                            items.add(null);
                            // After the refresh branch the list holds these two nulls, so the rows
                            // start at position 2. For example, a first page of 10 rows gives a
                            // list of size 12.
                            items.add(null);
                        }
                        // After a refresh this reads 2, because of the two placeholders.
                        int startPosition = view.getDataList().size();
                        view.getDataList().addAll(page.rows);
                        if (isRefresh) {
                            view.notifyDataSetChanged();
                        } else {
                            view.notifyItemsInserted(startPosition, page.rows.size());
                        }
                        // Worked example: a sumPage of 0 shows the empty state even though the two
                        // placeholders remain in the list. With sumPage 4 and currentPage 4,
                        // loading is complete.
                        int sumPage = page.sumPage;
                        if (sumPage == 0) { //数据总页数为0
                            view.showEmptyState();
                        } else if (sumPage == currentPage || page.rows.isEmpty()) { //当前没有更多数据
                            view.showList();
                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);
                        } else {    //正常响应
                            view.showList();
                            // The page advances only here, so a dropped or failed load-more
                            // retries the same page.
                            currentPage++;
                            view.setLoadAllComplete(false);
                        }
                    }
                });
    }

}
