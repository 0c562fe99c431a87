/*
 * Loads a paged product list for a coupon, with pull-to-refresh and load-more in one method, plus
 * a separate category list. In loadProducts, a refresh resets pageNum to 1 and bumps refreshCount,
 * and each accepted reply is written into the view's own data list. pageNum then advances only
 * while more pages remain. Both counters are shared across calls and read again when a reply
 * arrives, so the order in which refreshes and load-mores complete decides which replies are kept.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.entity.product.PageCouponProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.repository.CouponProductRepository;
import com.obvator.mall.mvp.ui.activity.CouponProductActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class CouponProductPresenter extends AbstractPresenter<CouponProductActivity, CouponProductRepository> {
	/**
	 * Next page to request, starting at 1; advanced in onNext after a page is appended and reset
	 * to 1 by every refresh.
	 */
	private int pageNum = 1;

	/**
	 * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
	 */
	private int refreshCount = 0;

	public CouponProductPresenter(CouponProductActivity view) {
		super(view);
	}

	@Override
	protected Class<CouponProductRepository> getRepositoryClass() {
		return CouponProductRepository.class;
	}

	public void loadProducts(boolean refresh, PageCouponProductRequest request) {
		// Returning here, before pageNum or refreshCount change, leaves the paging state untouched
		// when no view is attached.
		if (!isAttached()) {
			return;
		}
		if (refresh) {
			this.pageNum = 1;
			++refreshCount;
		}
		// Snapshot of the refresh generation this request belongs to. For example, a load-more
		// started at count 2 whose reply lands after a refresh raised the count to 3 fails the
		// check in onNext and is discarded.
		final int requestRefreshCount = refreshCount;
		repository.getPageALLProduct(this.pageNum, Page.PAGE_SIZE, request)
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
							view.showRefreshing(false);
						} else {
							view.showLoadMore(false);
						}
					}
				})
				.subscribe(new ErrorHandleSubscriber<Page<PageProductResponse>>(errorHandler) {
					@Override
					public void onNext(Page<PageProductResponse> response) {
						// pageNum is read when the response arrives, so a load-more result that
						// arrives while pageNum is still 1 is dropped, as is one requested before
						// a later refresh.
						if (refresh || (pageNum != 1 && requestRefreshCount == refreshCount)) {
							view.updateSortIndicator(request);
							List<PageProductResponse> items = view.getDataList();
							if (refresh) {
								// The list is cleared before oldSize is read, so on refresh
								// oldSize is 0 and the whole list is redrawn through
								// notifyDataChanged.
								items.clear();
							}

							int oldSize = view.getDataList().size();
							view.getDataList().addAll(response.rows);

							if (refresh) {
								view.notifyDataChanged();
							} else {
								// oldSize is the first inserted position: with 20 rows shown and
								// 20 new rows, this notifies an insert at 20 of 20 items.
								view.notifyItemsInserted(oldSize, response.rows.size());
							}

							// With sumPage 3, page 1 advances pageNum to 2 and page 2 advances it
							// to 3. At 3 the last branch marks everything loaded. An empty rows
							// list also ends paging even if sumPage says more pages remain.
							if (response.sumPage == 0) {
								view.showEmptyState();
							} else if (response.sumPage != pageNum && !response.rows.isEmpty()) {
								view.showList();
								pageNum++;
								view.showLoadAllComplete(false);
							} else {
								view.showList();
								view.showLoadMore(false);
								view.showLoadAllComplete(true);
							}
						}
					}
				});
	}

	/**
	 * Runs independently of the paging state and shows no loading indicator. Because onError is
	 * overridden without calling super, a failure never reaches errorHandler and the view keeps
	 * whatever categories it had.
	 */
	public void loadCategories(Integer couponId) {
		repository.getCouponProductCategoryList(couponId)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
				})
				.subscribe(new ErrorHandleSubscriber<List<Category>>(errorHandler) {
					@Override
					public void onNext(List<Category> categories) {
						view.showCategories(categories);
					}

					@Override
					public void onError(Throwable e) {
						// failures are silently ignored
					}
				});
	}
}
