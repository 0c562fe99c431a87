/*
 * Loads recommended products for the series subject screen and passes the list to its activity.
 * The request switches the view's boolean loading state on at subscription and off in doFinally,
 * so the indicator clears after success, error or disposal.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.index.CategoryArrayProductListRequest;
import com.obvator.mall.mvp.model.entity.index.CategoryProductListResponse;
import com.obvator.mall.mvp.model.repository.SeriesSubjectRepository;
import com.obvator.mall.mvp.ui.activity.ZgSeriesSubjectActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ZgSeriesSubjectPresenter extends AbstractPresenter<ZgSeriesSubjectActivity, SeriesSubjectRepository> {

	public ZgSeriesSubjectPresenter(ZgSeriesSubjectActivity view) {
		super(view);
	}

	@Override
	protected Class<SeriesSubjectRepository> getRepositoryClass() {
		return SeriesSubjectRepository.class;
	}

	public void loadRecommendProducts() {
		// The request fields are fixed here rather than passed in, so every call asks the
		// repository for the same recommendation with num set to 2.
		CategoryArrayProductListRequest request = new CategoryArrayProductListRequest();
		request.categoryIds = "";
		request.num = 2;
		repository.getCategoryArrayRecommendProductList(request)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					view.showLoading(true);
				})
				.doFinally(new Action() {
					@Override
					public void run() throws Exception {
						view.showLoading(false);
					}
				})
				.subscribe(new ErrorHandleSubscriber<List<CategoryProductListResponse>>(errorHandler) {
					@Override
					public void onNext(List<CategoryProductListResponse> list) {
						// The whole list goes to the view as received; errors skip this and go to
						// errorHandler.
						view.showProducts(list);
					}
				});
	}

}
