/*
 * Drives the shop detail screen through one SearchProductRepository: a paged product list, plus
 * shop collection, coupons, color categories, shop categories and contact info. loadProducts keeps
 * two pieces of state across calls: pageIndex, the next page to request, and refreshCount, which
 * goes up on each refresh. Its onNext uses them to drop stale load-more replies before editing the
 * view's product list in place. Each other method issues one request, registers the subscription
 * with addDisposable and reports the result to ShopDetailActivity. Most of them show a loading
 * message, but loadColorCategories, loadShopProductCategories and reloadProductCoupons run
 * silently.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.shop.AppShopProductCategoryResponse;
import com.obvator.mall.mvp.model.entity.shop.CouponDownNoticeRequest;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.model.repository.SearchProductRepository;
import com.obvator.mall.mvp.ui.activity.ShopDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商店详情页
 */

public class ShopDetailPresenter extends AbstractPresenter<ShopDetailActivity, SearchProductRepository> {

    /**
     * Page number sent with the next request. It is reset to 1 on refresh and advanced only in
     * onNext when more pages remain, so it tracks accepted pages, not pages requested.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public ShopDetailPresenter(ShopDetailActivity activity) {
        super(activity);
    }

    /**
     * With refresh=true the request restarts at page 1 and replaces the list. With refresh=false
     * the page at pageIndex is appended. request is passed to the repository unchanged for every
     * page.
     */
    public void loadProducts(final boolean refresh, PageProductRequest request) {
        // With no view attached, nothing is requested and neither pageIndex nor refreshCount
        // changes.
        if (!isAttached()) return;

        if (refresh) {
            pageIndex = 1;
            // Incrementing before the request lets any older load-more reply that is still in
            // flight find a count that no longer matches its own.
            ++refreshCount;
        }

        // Snapshot of refreshCount for this request, which onNext compares with the live field.
        // Example: a load-more captures 3, the user then refreshes so the count becomes 4, and the
        // late load-more reply is discarded.
        final int requestRefreshCount = refreshCount;
        repository.getPageALLProduct(pageIndex, Page.PAGE_SIZE, request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The refresh flag chooses which indicator is used, and doFinally turns that
                    // same indicator off on success, error or disposal.
                    if (refresh)
                        view.setRefreshing(true);
                    else
                        view.setLoadMore(true);
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh)
                            view.setRefreshing(false);
                        else
                            view.setLoadMore(false);
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> page) {
                        // A load-more result that arrives while pageIndex is 1, or after a later
                        // refresh started, is dropped. Either a refresh reset the index in the
                        // meantime, or no first page has been accepted yet.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) return;

                        List<PageProductResponse> list = view.getProductList();
                        if (refresh)
                            list.clear();
                        // Read after the optional clear, so it is 0 on refresh and the old length
                        // on load-more. Example: with 20 items shown and 20 new rows, positions 20
                        // to 39 are reported as inserted.
                        final int preSize = view.getProductList().size();

                        view.getProductList().addAll(page.rows);
                        if (refresh)
                            view.notifyDataChanged();
                        else
                            view.notifyItemRangeInserted(preSize, page.rows.size());

                        int nextPageIndex = page.sumPage;
                        // page.sumPage is treated as the last page number, which gives three
                        // outcomes. If it is 0, the empty state is shown. If it differs from
                        // pageIndex and rows is non-empty, more pages remain and pageIndex
                        // advances. Otherwise the last page has been reached. Example with sumPage
                        // 3: page 1 moves the index to 2, page 2 moves it to 3, and page 3
                        // matches, so the list is marked complete.
                        if (nextPageIndex == 0) {
                            view.showEmptyState();
                        } else if (nextPageIndex != pageIndex && !page.rows.isEmpty()) {
                            view.showList();
                            pageIndex++;
                            view.setLoadAllComplete(false);
                        } else {
                            view.showList();
                            // For load-more requests doFinally also turns this off. Here it also
                            // covers a refresh that already returned the last page.
                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);
                        }
                    }
                });
    }

    /**
     * After success the view receives the checked value the caller passed in. The reply body is
     * ignored, and on failure the state is left as it was.
     */
    public void cancelCollect(int id, boolean checked) {
        IdRequest request = new IdRequest();
        request.id = id;
        repository.cancelShopCollect(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                }).subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.updateCollectionState(checked);
                    }
                });
    }

    /**
     * Supplies the repository type. In this presenter the same repository serves products, shop
     * collection, coupons, categories and contact info.
     */
    @Override
    protected Class<SearchProductRepository> getRepositoryClass() {
        return SearchProductRepository.class;
    }

    /**
     * 加载色系分类
     */
    public void loadColorCategories() {
        // Runs silently, with no loading message. The onError override below neither calls super
        // nor shows anything, so failures never reach the error handler.
        repository.getColorCategoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<ColorCategoryModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ColorCategoryModel> list) {

                        view.setColorCategories(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // 加载失败时不提示
                    }
                });
    }

    /**
     * 优惠券领取
     */
    public void receiveCoupon(Integer couponId) {
        // On success the view is told to remove the coupon with the same id that was sent; the
        // reply is not read.
        IdRequest request = new IdRequest();
        request.id = couponId;
        repository.receiveProductCouponById(request)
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
                        view.onCouponRemoved(couponId);
                    }
                });
    }

    /**
     * 查询优惠券
     */
    public void loadProductCoupons(Integer productId) {
        // Makes the same repository call as reloadProductCoupons. This version shows a loading
        // message and sends the list to showCoupons, while the reload is silent and uses
        // refreshCoupons.
        repository.listProductCoupons(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<List<CouponResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<CouponResponse> couponResponses) {
                        view.showCoupons(couponResponses);
                    }
                });
    }

    /**
     * 查询商铺分类
     */
    public void loadShopProductCategories(int shopId) {
        // No loading message is shown. The response goes to showShopInfo, and errors go to the
        // shared error handler.
        repository.listShopProductCategory(shopId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<AppShopProductCategoryResponse>(errorHandler) {
                    @Override
                    public void onNext(AppShopProductCategoryResponse response) {
                        view.showShopInfo(response);
                    }
                });
    }

    /**
     * Mirrors cancelCollect: after the request succeeds, hasCollect is passed back to the view
     * unchanged.
     */
    public void addCollect(final int id, final boolean hasCollect) {
        IdRequest request = new IdRequest();
        request.id = id;
        repository.addShopCollect(request)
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
                        view.updateCollectionState(hasCollect);
                    }
                });
    }

    /**
     * 加载客服信息
     */
    public void loadQidianInfo(Integer shopId, Integer id, Integer scene) {
        // shopId, id and scene are forwarded as given, and the response is handed to the view
        // without checks.
        repository.getQidianInfo(shopId, id, scene)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> {
                    view.hideLoading();
                })
                .subscribe(new ErrorHandleSubscriber<QidianInfoResponse>(errorHandler) {
                    @Override
                    public void onNext(QidianInfoResponse response) {

                        view.onQidianInfo(response);
                    }
                });
    }

    /**
     * 登记优惠券通知
     */
    public void addCouponDownNotice(Integer id, String phone) {
        // The id and phone are copied into a CouponDownNoticeRequest. After success the view is
        // notified with the same id.
        CouponDownNoticeRequest request = new CouponDownNoticeRequest();
        request.id = id;
        request.phone = phone;
        repository.addCouponDownNotice(request)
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
                        view.onCouponReceived(id);
                    }
                });
    }

    public void reloadProductCoupons(Integer productId) {
        repository.listProductCoupons(productId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<CouponResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<CouponResponse> couponResponses) {
                        view.refreshCoupons(couponResponses);
                    }
                });
    }
}
