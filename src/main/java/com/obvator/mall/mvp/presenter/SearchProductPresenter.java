/*
 * Feeds SearchProductActivity with a paged product search and the lookup lists its filters use:
 * colour categories, production areas and brands, plus the cart badge count. loadProductPage keeps
 * currentPage and requestGeneration so that only replies from the latest generation change the
 * view's list. Each refresh also reloads brands for the same request. No null end marker is
 * appended to this list; completion is signalled through showLoadAllComplete. The colour, area and
 * brand loaders override onError with an empty body, so their failures are not reported, while
 * cart count errors go to errorHandler.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.CartNumResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.SearchProductRepository;
import com.obvator.mall.mvp.ui.activity.SearchProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchProductPresenter extends AbstractPresenter<SearchProductActivity,SearchProductRepository> {
    /**
     * Page to request next. It is reset to 1 on refresh and advanced only after a non-final page.
     */
    private int currentPage = 1;

    /**
     * Incremented on every refresh; results from requests issued before the latest refresh are dropped.
     */
    private int requestGeneration = 0;

    public SearchProductPresenter(SearchProductActivity view) {
        super(view);
    }


    /**
     * 商品/品牌列表
     */
    public void loadProductPage(boolean refresh, PageProductRequest request) {
        // Returns without a request or a brand reload when the view is detached.
        if (!isAttached()) {
            return;
        }
        // A refresh starts a new generation before the request is built, so every earlier reply,
        // refresh or load-more, fails the generation check. Brands are reloaded alongside for the
        // same request.
        if (refresh) {
            currentPage = 1;
            requestGeneration++;
            loadBrands(request);
        }
        // Captured per call and compared in onNext with requestGeneration at reply time.
        final int generation = requestGeneration;
        repository.getPageALLProduct(currentPage, Page.PAGE_SIZE, request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    if (refresh) {
                        view.showRefreshing(true);
                    } else {
                        view.showLoadMore(true);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            // 关闭下拉刷新
                            view.showRefreshing(false);
                        } else {
                            // 分页加载；加载完成后，需要关闭进度条。
                            view.showLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
                    // A reply is applied only if no refresh came after it was sent and, for a
                    // load-more, only if currentPage is not 1. For example, refresh 2 is sent,
                    // then refresh 3; the reply to refresh 2 sees generation 2 != 3 and is dropped
                    // even though it is a refresh.
                    @Override
                    public void onNext(Page<PageProductResponse> pageProductResponsePage) {
                        // 非刷新请求且页码已重置为第一页时，忽略结果
                        if(generation==requestGeneration&&(refresh||currentPage!=1)){
                            // Sort tabs follow the request of the accepted reply and are updated
                            // before the list changes.
                            view.updateSortTabs(request);
                            List<PageProductResponse> data = view.getDataList();
                            if (refresh) {
                                data.clear();
                            }
                            // Index of the first new row, taken after any clear.
                            int start = view.getDataList().size();
                            view.getDataList().addAll(pageProductResponsePage.rows);
                            if (refresh) {
                                view.refreshList();
                            } else {
                                // The count is rows.size() because no end marker is added to this
                                // list.
                                view.notifyItemsInserted(start,pageProductResponsePage.rows.size());
                            }
                            int totalPages = pageProductResponsePage.sumPage;
                            //显示界面
                            if (totalPages == 0) {
                                view.showEmptyState();
                            } else if (totalPages==currentPage || pageProductResponsePage.rows.isEmpty()) {
                                //已到最后一页时，显示界面
                                view.showList();
                                // Load-more is switched off here even on a refresh, where
                                // doFinally only stops the refresh indicator.
                                view.showLoadMore(false);
                                view.showLoadAllComplete(true);
                            }else{
                                view.showList();
                                // Only a non-final reply advances the page; for example, sumPage 5
                                // and currentPage 1 becomes 2.
                                currentPage++;
                                view.showLoadAllComplete(false);
                            }
                        }

                    }
                });
    }

    @Override
    protected Class<SearchProductRepository> getRepositoryClass() {
        return SearchProductRepository.class;
    }

    /**
     * 色系标签
     */
    public void loadColorCategories() {
        // Runs without a loading indicator. The empty onError replaces errorHandler reporting, so
        // a failure leaves the colour categories unchanged and shows nothing.
        repository.getColorCategoryList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<ColorCategoryModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ColorCategoryModel> categoryModelList) {
                        view.setColorCategories(categoryModelList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 失败时不提示
                    }
                });
    }

    /**
     * 购物车数量
     */
    public void loadCartCount(){
        // There is no onError override here, so a failed count request is reported through
        // errorHandler. On success only response.count reaches the badge.
        repository.getMyShoppingCartCount()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<CartNumResponse>(errorHandler) {
                    @Override
                    public void onNext(CartNumResponse response) {
                        view.setBadgeCount(response.count);
                    }
                });
    }

    /**
     * 加载商品产地列表
     */
    public void loadProduceAreas() {
        // Same silent-failure pattern as loadColorCategories; the result goes to
        // view.setComboList.
        repository.getProductProduceAreaList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<ComboDataModel>>(errorHandler) {
                    @Override
                    public void onNext(List<ComboDataModel> comboDataModels) {
                        view.setComboList(comboDataModels);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 失败时不提示
                    }
                });
    }

    /**
     * 加载品牌列表
     */
    public void loadBrands(PageProductRequest request) {
        // loadProductPage calls this on every refresh, and it can also be called directly. It is
        // not tied to requestGeneration, so brand replies are applied whenever they arrive and
        // failures stay silent.
        repository.getProductBrandList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                })
                .subscribe(new ErrorHandleSubscriber<List<BrandInfoResponse>>(errorHandler) {
                    @Override
                    public void onNext(List<BrandInfoResponse> brandInfoResponses) {
                        view.setBrandList(brandInfoResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 失败时不提示
                    }
                });
    }

}
