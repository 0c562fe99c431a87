/*
 * Pages a user's coupons of a given type into a fragment, serving both pull-to-refresh and
 * load-more through one method. Two fields persist across calls: the page to request next and a
 * count of refreshes. A refresh resets the page to 1 and bumps the count, and each request
 * captures the count so that an outdated load-more answer can be dropped. Rows are added to the
 * view's own item list, the view is notified with a full refresh or a range insert, and the page
 * totals decide between the empty state, the all-loaded state and more pages.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.mvp.model.repository.MyCouponRepository;
import com.obvator.mall.mvp.ui.fragment.MyCouponFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class MyCouponPresenter extends AbstractPresenter<MyCouponFragment, MyCouponRepository> {

    /**
     * This is the page sent with the next request. It is reset only by a refresh and advanced only
     * after a page arrives that is not the last.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public MyCouponPresenter(MyCouponFragment fragment) {
        super(fragment);
    }

    @Override
    protected Class<MyCouponRepository> getRepositoryClass() {
        return MyCouponRepository.class;
    }

    public void loadCoupons(boolean isRefresh, int type) {
        // No request is made while the view is detached.
        if (!isAttached()) {
            return;
        }
        if (isRefresh) {
            currentPage = 1;
            ++refreshCount;
        }
        // This snapshot is compared in onNext with the field; any refresh started in the meantime
        // makes them differ.
        final int requestRefreshCount = refreshCount;
        repository.pageUserCoupons(type, currentPage, Page.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> {
                    addDisposable(disposable);
                    if (isRefresh) {
                        view.setRefreshingState(true);
                    } else {
                        // A load-more request turns the load-more state on while it runs, and
                        // doFinally turns it off again.
                        view.setLoadMoreEnabled(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (isRefresh) {
                            view.setRefreshingState(false);
                        } else {
                            view.setLoadMoreEnabled(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<UserCouponModel>>(errorHandler) {
                    @Override
                    public void onNext(Page<UserCouponModel> couponModelPage) {
                        // A load-more answer requested before a later refresh reset the page is
                        // dropped. A load-more sent while still on page 1 is dropped the same
                        // way, so the first page must come from a refresh.
                        if (!isRefresh && (currentPage == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<UserCouponModel> couponList = view.getItems();
                        if (isRefresh) {
                            couponList.clear();
                        }
                        // The start position is read after any clear, so it is 0 on refresh. For
                        // example, with 20 items shown and 10 new rows, items are inserted at
                        // position 20 with a count of 10.
                        int startPosition = view.getItems().size();
                        view.getItems().addAll(couponModelPage.rows);
                        if (isRefresh) {
                            view.refreshList();
                        } else {
                            view.insertItems(startPosition, couponModelPage.rows.size());
                        }
                        // Worked example: with sumPage 3 and currentPage 3, the list is complete
                        // and load-more is turned off. With sumPage 3 and currentPage 1, the page
                        // becomes 2 for the next request.
                        int sumPage = couponModelPage.sumPage;
                        if (sumPage == 0) { //数据总页数为0
                            view.showEmptyState();
                        } else if (sumPage == currentPage || couponModelPage.rows.isEmpty()) { //当前没有更多数据
                            view.showContentList();
                            view.setLoadMoreEnabled(false);
                            view.setLoadAllCompleteState(true);
                        } else {    //正常响应
                            view.showContentList();
                            // This is the only place the page advances, so a failed or dropped
                            // load-more asks for the same page again next time.
                            currentPage++;
                            view.setLoadAllCompleteState(false);
                        }
                    }
                });
    }
}
