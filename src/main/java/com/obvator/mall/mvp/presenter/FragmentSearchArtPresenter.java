/*
 * Loads article search results for a fragment page by page, with refresh and load-more in one
 * method. A refresh resets pageNum to 1 and bumps refreshCount, and replies from a load-more
 * started before the latest refresh, or arriving while pageNum is 1, are dropped. Unlike the
 * product list, it appends a null item to the view's list when the last page is reached or a page
 * comes back empty. That null is included in the inserted range reported to the view.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.subject.PageArticelResponse;
import com.obvator.mall.mvp.model.repository.SearchArtRepository;
import com.obvator.mall.mvp.ui.fragment.SearchArtFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class FragmentSearchArtPresenter extends AbstractPresenter<SearchArtFragment, SearchArtRepository> {

	/**
	 * Next page to request, starting at 1; advanced after a page is appended and reset by every
	 * refresh.
	 */
	private int pageNum = 1;

	/**
	 * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
	 */
	private int refreshCount = 0;

	public FragmentSearchArtPresenter(SearchArtFragment view) {
		super(view);
	}

	@Override
	protected Class<SearchArtRepository> getRepositoryClass() {
		return SearchArtRepository.class;
	}

	public void loadArticles(boolean refresh, String name) {
		if(!isAttached()){
			return;
		}
		if (refresh) {
			this.pageNum = 1;
			++refreshCount;
		}
		// Refresh generation of this request, compared in onNext with the live counter to discard
		// a load-more that a newer refresh has overtaken.
		final int requestRefreshCount = refreshCount;
		repository.pageArticel(this.pageNum, Page.PAGE_SIZE,name)
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> {
					addDisposable(disposable);
					if (refresh) {
						view.setRefreshing(true);
					} else {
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
				.subscribe(new ErrorHandleSubscriber<Page<PageArticelResponse>>(errorHandler) {
					@Override
					public void onNext(Page<PageArticelResponse> page) {
						// pageNum is read when the response arrives, so a load-more result that
						// arrives while pageNum is still 1 is dropped, as is one requested before
						// a later refresh.
						if (refresh || (pageNum != 1 && requestRefreshCount == refreshCount)) {
							List<PageArticelResponse> items = view.getItems();
							if (refresh) {
								items.clear();
							}

							int oldSize = view.getItems().size();
							view.getItems().addAll(page.rows);

							if (refresh) {
								// The null goes in after the rows, so it always sits at the end:
								// with sumPage 2 at pageNum 2, the page's rows are added and then
								// the null.
								if (page.sumPage == pageNum || page.rows.isEmpty()) {
									view.getItems().add(null);
								}
								view.notifyDataChanged();
							} else {
								if (page.sumPage == pageNum || page.rows.isEmpty()) {
									view.getItems().add(null);
								}
								// The count comes from the list size, so it includes any null: 20
								// old items plus 5 rows and a null inserts 6 at position 20.
								view.onItemRangeInserted(oldSize, view.getItems().size() - oldSize);
							}

							// When sumPage is 0, the null has already been appended above before
							// the empty state is shown.
							if (page.sumPage == 0) {
								view.showEmptyState();
							} else if (page.sumPage != pageNum && !page.rows.isEmpty()) {
								view.showList();
								pageNum++;
								view.setAllLoaded(false);
							} else {
								view.showList();
								// Load-more is switched off here as well as in doFinally, so the
								// final page leaves it disabled.
								view.setLoadMoreEnabled(false);
								view.setAllLoaded(true);
							}
						}
					}
				});
	}
}
