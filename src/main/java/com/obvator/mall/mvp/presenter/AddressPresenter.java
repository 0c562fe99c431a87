/*
 * Manages the user's address list: paged loading for refresh and load-more, setting a default
 * address, and deleting an address. Paging keeps two counters: pageNumber for the next page to
 * request and refreshCount for spotting replies from an earlier refresh. When the last page has
 * arrived, a null entry is added to the list. Setting a default and deleting show a loading
 * dialog. On success, both report back to the view with the same address object that was passed
 * in.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.user.AddressResponse;
import com.obvator.mall.mvp.model.repository.AddressRepository;
import com.obvator.mall.mvp.ui.activity.AddressActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AddressPresenter extends AbstractPresenter<AddressActivity, AddressRepository> {

    /**
     * Next page to request. A refresh sets it back to 1, and it goes up only after a page that is
     * not the last.
     */
    private int pageNumber = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public AddressPresenter(AddressActivity view) {
        super(view);
    }

    public void loadAddresses(boolean refresh) {
        // Makes no request when the view or the repository is null.
        if (!isAttached()) {
            return;
        }

        if (refresh) {
            pageNumber = 1;
            ++refreshCount;
        }

        // Copied before the request so that onNext can tell whether another refresh started while
        // this one was pending.
        final int requestRefreshCount = refreshCount;
        repository.pageUserAddress(pageNumber, Page.PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);

                    if (refresh) {
                        view.showRefreshing(true);
                    } else {
                        view.showLoadMore(true);
                    }
                }).doFinally(() -> {
            if (refresh) {
                view.showRefreshing(false);
            } else {
                view.showLoadMore(false);
            }
        }).subscribe(new ErrorHandleSubscriber<Page<AddressResponse>>(errorHandler) {
            @Override
            public void onNext(Page<AddressResponse> page) {
                // If pageNumber is still 1, page 1 was never followed by more pages or no refresh
                // has advanced it. Appending would repeat page 1. A reply requested before a later
                // refresh is stale.
                if (!refresh && (pageNumber == 1 || requestRefreshCount != refreshCount)) {
                    // 非刷新且仍在第一页时忽略本次数据
                    return;
                }

                List<AddressResponse> addressList = view.getDataList();

                if (refresh) {
                    addressList.clear();
                }

                // Size before appending. With 10 rows shown and 10 new ones, the insert notice
                // covers positions 10 to 19, or 10 to 20 when the end marker is added.
                int positionStart = view.getDataList().size();
                int itemCount = page.rows.size();

                view.getDataList().addAll(page.rows);

                if (refresh) {
                    // On refresh the whole list is redrawn, so itemCount does not count the null
                    // end marker here.
                    if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                        view.getDataList().add(null);
                    }
                    view.refreshList();
                } else {
                    if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                        view.getDataList().add(null);
                        itemCount++;
                    }
                    view.notifyItemsInserted(positionStart, itemCount);
                }

                // When sumPage is 0, the empty state is shown. Otherwise the list is shown, and
                // either load-more is closed or pageNumber moves on.
                if (page.sumPage == 0) {
                    view.showEmptyState();
                } else {
                    if (page.sumPage == pageNumber || page.rows.isEmpty()) {
                        view.showList();
                        view.showLoadMore(false);
                        view.showLoadAllComplete(true);
                    } else {
                        view.showList();

                        // Example: a refresh returns sumPage 2, so pageNumber becomes 2. The next
                        // load-more fetches page 2, which equals sumPage, so it adds the end
                        // marker and stops paging.
                        pageNumber++;
                        view.showLoadAllComplete(false);
                    }
                }
            }
        });
    }

    public void setDefaultAddress(AddressResponse address) {
        repository.setDefaultUserAddress(address).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("设置成功");
                        // The address passed in goes back to the view only after the server
                        // accepts it. On failure only the error handler runs.
                        view.updateDefaultAddress(address);
                    }
                });
    }

    public void deleteAddress(AddressResponse address) {
        repository.delUserAddress(address).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoading("请稍后...");
                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object o) {
                        view.showToast("删除成功");
                        // postDeleteAddress receives the same object that was sent to
                        // delUserAddress, and it is not called when the delete fails.
                        view.postDeleteAddress(address);
                    }
                });
    }

    @Override
    protected Class<AddressRepository> getRepositoryClass() {
        return AddressRepository.class;
    }
}
