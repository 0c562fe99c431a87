/*
 * Loads data for ColorDetailActivity from ColorDetailRepository and reports results back to it:
 * the user's color card list, one product's detail, and adding a product to a library. The three
 * methods are independent but share one pattern: the subscription is registered through
 * addDisposable, and a loading message is shown on subscribe and hidden in doFinally. Replies are
 * handled on the Android main thread, and errors go to errorHandler through ErrorHandleSubscriber,
 * so onNext runs only on success.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.AddProductTolibraryRequest;
import com.obvator.mall.mvp.model.entity.color.CcProductDetailResponse;
import com.obvator.mall.mvp.model.entity.color.MyColorTitle;
import com.obvator.mall.mvp.model.entity.color.ProductDetailRequest;
import com.obvator.mall.mvp.model.repository.ColorDetailRepository;
import com.obvator.mall.mvp.ui.activity.ColorDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ColorDetailPresenter extends AbstractPresenter<ColorDetailActivity, ColorDetailRepository> {

    public ColorDetailPresenter(ColorDetailActivity view) {
        super(view);
    }


    @Override
    protected Class<ColorDetailRepository> getRepositoryClass() {
        return ColorDetailRepository.class;
    }


    // 获取我的色卡列表
    public void loadUserLibraryCombo() {

        // The whole list from the reply is passed to showCardTitlePopup as it arrives; the
        // presenter keeps no copy.
        repository.listUserLibraryCombo().observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading() )
                .subscribe(new ErrorHandleSubscriber<List<MyColorTitle>>(errorHandler) {

                    @Override
                    public void onNext(List<MyColorTitle> myColorTitles) {

                        view.showCardTitlePopup(myColorTitles);

                    }
                });
    }

    // 获取产品详情
    public void loadProductDetail(ProductDetailRequest productDetailRequest, boolean isCollected) {

        // Four fields of the request object are unpacked into separate repository arguments.
        // isCollected is not sent and only passes through to showProductDetail along with the
        // reply.
        repository.getProductDetail(productDetailRequest.id, productDetailRequest.colorId,
                productDetailRequest.substrateId, productDetailRequest.psdRange)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading() )
                .subscribe(new ErrorHandleSubscriber<CcProductDetailResponse>(errorHandler) {

                    @Override
                    public void onNext(CcProductDetailResponse ccProductDetailResponse) {

                        view.showProductDetail(ccProductDetailResponse, isCollected);
                    }
                });
    }


    // 产品添加至库
    public void addProductToLibrary(Integer productId, Integer libraryId) {

        // A new request is built on each call from the two ids, which are copied as given,
        // including null.
        AddProductTolibraryRequest request = new AddProductTolibraryRequest();
        request.libraryId = libraryId;
        request.productId = productId;

        repository.addProductTolibrary(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading() )
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {

                    @Override
                    public void onNext(Object o) {

                        // Success is signalled only by a toast; the view gets no data back.
                        view.showToast("添加成功");
                    }
                });
    }
}
