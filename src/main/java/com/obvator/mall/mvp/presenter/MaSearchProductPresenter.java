/*
 * Drives the product search screen. It fetches color categories, production areas, brands, the
 * cart count and paged products from the repository, and hands each result to the activity on the
 * Android main thread. Every request registers its subscription through addDisposable when it
 * subscribes. Product paging keeps its state in pageIndex and refreshCount. A refresh resets the
 * page to 1, bumps the counter and reloads the brands for the same request. A load-more reuses the
 * current pageIndex and moves it forward only after a reply that is neither empty nor the last
 * page.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.CartNumResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.MaSearchProductRepository;
import com.obvator.mall.mvp.ui.activity.MaSearchProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 商品搜索分页 Presenter
 *
 */
public class MaSearchProductPresenter extends AbstractPresenter<MaSearchProductActivity, MaSearchProductRepository> {

    public MaSearchProductPresenter(MaSearchProductActivity view) {
        super(view);
    }

    /**
     * Next page to request. It is 1 after construction or a refresh, and only onNext moves it
     * forward.
     */
    private int pageIndex = 1; //默认加载第一页

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    /**
     * Gives the base presenter the repository type to obtain for this screen.
     */
    @Override
    protected Class<MaSearchProductRepository> getRepositoryClass() {
        return MaSearchProductRepository.class;
    }


    public void loadColorCategories(){
        repository.getColorCategoryList().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<ColorCategoryModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ColorCategoryModel> colorCategoryModels) {
                        view.setColorCategories(colorCategoryModels);
                    }

                    // The empty override replaces the inherited error handling of
                    // ErrorHandleSubscriber. A failed color category request leaves the view
                    // unchanged and reports nothing.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }


    public void loadCartCount() {
        repository.getMyShoppingCartCount()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<CartNumResponse>(errorHandler) {
                    @Override
                    public void onNext(CartNumResponse cartNumResponse) {
                        // Only the count field of the reply is used, as the badge number.
                        view.setBadgeCount(cartNumResponse.count);
                    }
                });
    }

    /**
     * 请求数据
     *
     */
    public void loadProducts(boolean refresh, PageProductRequest reqData) {
        // A call made while the view is detached returns before any paging state changes, so
        // pageIndex and refreshCount stay as they were.
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
            // A refresh also reloads the brand list with the same request object, so the brands
            // follow the current search; a load-more leaves them alone.
            loadBrands(reqData);

        }

        // Counter value captured when this request is issued, so onNext can compare it with the
        // live field. Example: a load-more is sent with count 3, then the user refreshes and the
        // count becomes 4; the load-more reply sees 3 != 4 and is dropped.
        final int requestRefreshCount = refreshCount;
        repository.getPageALLProduct(pageIndex, Page.PAGE_SIZE, reqData)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The spinner or footer matching the request kind is switched on at subscribe.
                    // It is switched off in doFinally, which RxJava runs after completion, error
                    // or disposal alike.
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
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    @Override
                    public void onNext(Page<PageProductResponse> page) {
                        // A load-more response is ignored while pageIndex is still 1, i.e. before
                        // any page has advanced it or right after a refresh reset it, and when a
                        // refresh started after it was requested.
                        if (refresh || (pageIndex != 1 && requestRefreshCount == refreshCount)) {

                            // The sort header is updated from reqData only when the reply is
                            // actually applied.
                            view.updateSortStyle(reqData);

                            List<PageProductResponse> dataList = view.getDataList();
                            if (refresh) {
                                dataList.clear();
                            }
                            // Read after the optional clear, so it is 0 on a refresh and the old
                            // length on a load-more. It is the insert position given to
                            // insertItems.
                            int curSize = view.getDataList().size();

                            view.getDataList().addAll(page.rows);

                            if (refresh) {

                                view.refreshList();
                            } else {
                                //本地插入数据
                                view.insertItems(curSize, page.rows.size());
                            }
                            // A sumPage of 0 shows the empty state. Reaching the last page or
                            // getting no rows ends paging without advancing pageIndex; any other
                            // page advances it. Example: sumPage 3 and pageIndex 1 give pageIndex
                            // 2; a later reply at pageIndex 3 equals sumPage and marks loading
                            // complete.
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
                    }
                });
    }


    public void loadProduceAreas(){
        repository.getProductProduceAreaList().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<ComboDataModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ComboDataModel> comboDataModels) {

                        // The production-area list goes to the view as returned.
                        view.setComboData(comboDataModels);

                    }

                    // The empty body drops errors, so a failed request neither updates the view
                    // nor reaches the error handler.
                    @Override
                    public void onError(Throwable t) {

                    }
                });


    }

    /**
     * Called from loadProducts on every refresh and also public for direct use. The brand list is
     * requested with the same PageProductRequest as the products.
     */
    public void loadBrands(PageProductRequest reqData){
        repository.getProductBrandList(reqData).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<BrandInfoResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<BrandInfoResponse> comboDataModels) {

                        view.setBrandData(comboDataModels);

                    }

                    // A failed brand request keeps whatever brand data the view already has and
                    // shows no error.
                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

}
