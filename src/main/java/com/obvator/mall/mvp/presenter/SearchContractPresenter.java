/*
 * Loads a paged contract search into SearchContractActivity and opens a contract file once its URL
 * is fetched. loadContractPage either refreshes from page 1 or appends the next page. The
 * presenter owns currentPage and refreshCount, while the list lives in the view and is cleared,
 * extended and ended here. A null element appended to that list marks that all pages are loaded.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.model.repository.SearchContractRepository;
import com.obvator.mall.mvp.ui.activity.SearchContractActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class SearchContractPresenter extends AbstractPresenter<SearchContractActivity,SearchContractRepository> {
    /**
     * Page the next request asks for. It is reset to 1 on refresh and advanced only after a reply
     * that is not the last page.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;
    public SearchContractPresenter(SearchContractActivity view) {
        super(view);
    }

    /**
     * Returns without a request when the view is detached. A refresh resets paging and increments
     * refreshCount before the request is built, so any load-more still in flight is recognised as
     * stale when it returns.
     */
    public void loadContractPage(boolean refresh, String keyWord,Integer status) {
        if (!isAttached()) {
            return;
        }
        if (refresh) {
            currentPage = 1;
            ++refreshCount;
        }
        // Captured per call and compared in onNext with refreshCount as it stands when the reply
        // arrives.
        final int requestRefreshCount = refreshCount;
        // The request uses currentPage as it is now. A refresh started later resets it to 1 and
        // increments refreshCount, and the check in onNext relies on that.
        repository.pageContract(keyWord, currentPage, Page.PAGE_SIZE,status)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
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
                            // 关闭下拉刷新
                            view.setRefreshing(false);
                        } else {
                            // 分页加载；加载完成后，需要关闭进度条。
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<ContractResponse>>(errorHandler) {
                   // A refresh reply is always applied. A load-more reply is applied only if
                   // currentPage is not 1 and no refresh followed it. For example, a load-more is
                   // sent at refreshCount 3, then a refresh sets refreshCount to 4 and currentPage
                   // to 1; the late reply sees 3 != 4 and is dropped.
                   @Override
                    public void onNext(Page<ContractResponse> page) {
                        // 非刷新请求且页码已重置为第一页时，忽略结果
                        if(refresh||(currentPage!=1&&requestRefreshCount==refreshCount)){
                            List<ContractResponse> contractList = view.getContractList();
                            if (refresh) {
                                contractList.clear();
                            }
                            // Taken after any clear, so it is the index of the first inserted row
                            // passed to insertItems.
                            int start = view.getContractList().size();
                            view.getContractList().addAll(page.rows);
                            if (refresh) {
                                // The null end marker is appended on the last page or on an empty
                                // page; for example, sumPage 3 with currentPage 3 appends it.
                                if (page.sumPage == currentPage || page.rows.isEmpty()) {
                                    // 视为加载全部
                                    view.getContractList().add(null);
                                }

                                view.notifyDataChanged();
                            } else {

                                if (page.sumPage == currentPage || page.rows.isEmpty()) {
                                    // 视为加载全部
                                    view.getContractList().add(null);
                                }
                                // The inserted count includes the null marker when one was just
                                // appended.
                                view.insertItems(start,view.getContractList().size() - start);
                            }
                            int totalPages = page.sumPage;
                            //显示界面
                            if (totalPages == 0) {
                                // If rows came back empty, the null marker is already in the list
                                // when the empty state is shown.
                                view.showEmptyState();
                            } else if (totalPages==currentPage || page.rows.isEmpty()) {
                                //已到最后一页时，显示界面
                                view.showList();
                                // Switches load-more off after the last page even for a refresh,
                                // where doFinally only stops the refresh indicator.
                                view.setLoadMore(false);
                                view.setLoadAllComplete(true);
                            }else{
                                view.showList();
                                // The page advances only after a non-final reply, so the next
                                // load-more asks for the following page; for example, sumPage 3
                                // and currentPage 1 becomes 2.
                                currentPage++;
                                view.setLoadAllComplete(false);
                            }
                        }
                    }
                });
    }


    @Override
    protected Class<SearchContractRepository> getRepositoryClass() {
        return SearchContractRepository.class;
    }

    /**
     * Shows a loading dialog while the URL is fetched, then passes the whole UrlResponse to
     * view.openContractUrl. On error the dialog still closes and nothing is opened.
     */
    public void loadContractFileUrl(Integer id) {
        repository.getContractFileUrl(id).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    addDisposable(disposable);
                    view.showLoadingDialog("请稍后...");
                })
                .doFinally(() -> view.hideLoadingDialog())
                .subscribe(new ErrorHandleSubscriber<UrlResponse>(errorHandler) {

                    @Override
                    public void onNext(UrlResponse urlResponse) {
                        view.openContractUrl(urlResponse);
                    }
                });
    }
}
