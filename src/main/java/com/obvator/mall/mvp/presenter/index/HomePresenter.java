/*
 * Supplies the home fragment with its data and reports banner clicks. refreshHome fetches the
 * index data, shows the refresh indicator from subscription until doFinally, and hands the result
 * to showHomeData. recordBannerClick sends the clicked banner id and ignores both the reply and
 * any failure.
 */
package com.obvator.mall.mvp.presenter.index;

import com.obvator.mall.mvp.model.entity.index.home.HomeResponse;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.model.repository.index.HomeRepository;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.mvp.ui.fragment.HomeFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class HomePresenter extends AbstractPresenter<HomeFragment, HomeRepository> {

    public HomePresenter(HomeFragment view) {
        super(view);
    }

    @Override
    protected Class<HomeRepository> getRepositoryClass() {
        return HomeRepository.class;
    }

    /**
     * 刷新并获取首页数据
     */
    public void refreshHome(boolean refresh) {
        repository.getIndexData().
                observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    // The indicator is cleared in doFinally, so it goes off after success, error
                    // or disposal alike.
                    view.showRefreshing(true);
                })
                .doFinally(() -> view.showRefreshing(false))
                .subscribe(new ErrorHandleSubscriber<HomeResponse>(errorHandler) {
                    @Override
                    public void onNext(HomeResponse homeResponse) {
                        view.showHomeData(homeResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failure is only passed to the shared errorHandler, and no view method
                        // is called for it.
                        super.onError(t);
                    }
                });
    }

    /**
     * 添加首页轮播图点击记录
     */

    public void recordBannerClick(Integer id) {
        // The banner id is wrapped in an IdRequest body as given.
        IdRequest request = new IdRequest();
        request.id = id;
        repository.clickBanner(request)
                  .observeOn(AndroidSchedulers.mainThread())
                  .doOnSubscribe(disposable -> addDisposable(disposable))
                  .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                      @Override
                      public void onNext(Object o) {
                      }

                      // The empty onError replaces the default handling, so a failed click record
                      // reaches neither errorHandler nor the view.
                      @Override
                      public void onError(Throwable t) {
                      }
                  });
    }
}
