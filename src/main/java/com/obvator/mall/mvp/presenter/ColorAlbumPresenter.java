/*
 * Fetches the detail of one product library by id from ColorAlbumRepository and hands the reply to
 * ColorAlbumActivity.showAlbum, with a loading message shown from subscription until the call
 * ends.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.color.ListLibraryProductDetailResponse;
import com.obvator.mall.mvp.model.repository.ColorAlbumRepository;
import com.obvator.mall.mvp.ui.activity.ColorAlbumActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ColorAlbumPresenter extends AbstractPresenter<ColorAlbumActivity, ColorAlbumRepository> {


    public ColorAlbumPresenter(ColorAlbumActivity view) {
        super(view);
    }

    @Override
    protected Class<ColorAlbumRepository> getRepositoryClass() {
        return ColorAlbumRepository.class;
    }


    // 加载产品库详情
    public void loadLibraryProductDetail(Integer id) {

        // The id is passed to the repository as given. The loading message is shown in
        // doOnSubscribe and hidden in doFinally, which runs on success, error or disposal. Errors
        // go to errorHandler and leave the album unchanged.
        repository.listLibraryProductDetail(id).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<ListLibraryProductDetailResponse>(errorHandler){

                    @Override
                    public void onNext(ListLibraryProductDetailResponse response) {

                        view.showAlbum(response);
                    }
                });

    }

}
