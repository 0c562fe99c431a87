/*
 * Pages through coupons from CouponCenterRepository into the item list of CouponCenterActivity.
 * loadCoupons keeps only the next page number between calls, and a refresh resets it to 1. Each
 * reply appends its rows to the view's list and advances the page while more remain. There is no
 * refresh counter and no trailing null element, and every reply that arrives is applied to the
 * list.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.repository.CouponCenterRepository;
import com.obvator.mall.mvp.ui.activity.CouponCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CouponCenterPresenter extends AbstractPresenter<CouponCenterActivity, CouponCenterRepository> {


    public CouponCenterPresenter(CouponCenterActivity view) {
        super(view);
    }

    /**
     * Page the next request asks for; starts at 1 and is advanced in onNext when more pages
     * remain.
     */
    private int currentPage = 1;


    // 加载优惠券
    public void loadCoupons(boolean refresh) {

        if (!isAttached()) return;

        if (refresh) {

            currentPage = 1;

        }

        repository.pageCoupon(currentPage, Page.PAGE_SIZE).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);

                    if (refresh) {

                        view.setRefreshing(true);

                    } else {

                        // setLoadMoreEnabled(true) marks the load in progress, and doFinally sets
                        // it back to false on any outcome.
                        view.setLoadMoreEnabled(true);
                    }
                })
                .doFinally(new Action() {

                    @Override
                    public void run() throws Exception {

                        if (refresh) {

                            view.setRefreshing(false);

                        } else {

                            view.setLoadMoreEnabled(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<CouponResponse>>(errorHandler){

                    @Override
                    public void onNext(Page<CouponResponse> pageResponse) {

                        List<CouponResponse> subList = view.getItems();
                        if (refresh) {

                            subList.clear();
                        }

                        // Taken after a refresh clears the list, so lastPosition is 0 then. For
                        // load-more the inserted range is exactly the new rows: 20 held plus 20
                        // new gives an insert at 20 of 20.
                        int lastPosition = view.getItems().size();
                        view.getItems().addAll(pageResponse.rows);

                        if (refresh) {

                            view.notifyDataChanged();

                        } else {

                            view.onItemRangeInserted(lastPosition, pageResponse.rows.size());
                        }

                        // With sumPage 3 and rows on page 1, currentPage becomes 2 and
                        // setAllLoaded(false) keeps paging open. Once a reply matches sumPage or
                        // has no rows, load-more is turned off and setAllLoaded(true) is set.
                        // sumPage 0 shows the empty state.
                        if (pageResponse.sumPage == 0) {

                            view.showEmptyState();

                        } else if (!(pageResponse.sumPage == currentPage) && !pageResponse.rows.isEmpty()) {

                            view.showList();

                            currentPage++;
                            view.setAllLoaded(false);

                        } else {

                            view.showList();

                            view.setLoadMoreEnabled(false);
                            view.setAllLoaded(true);

                        }
                    }
                });

    }

    @Override
    protected Class<CouponCenterRepository> getRepositoryClass() {
        return CouponCenterRepository.class;
    }
}
