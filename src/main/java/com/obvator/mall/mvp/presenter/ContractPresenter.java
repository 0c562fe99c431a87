/*
 * Pages through contracts for ContractFragment, filtered by name and signStatus, and fetches
 * per-contract links for the fragment to open. loadContracts holds the next page number and a
 * refresh counter between calls. The filters are not stored, so every call, refresh or load-more,
 * queries with the arguments it is given. A refresh call must come first, since onNext ignores
 * load-more replies while currentPage is still 1. The two link methods are independent one-shot
 * requests that show a loading message and hand the reply to the fragment.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.model.repository.ContractRepository;
import com.obvator.mall.mvp.ui.fragment.ContractFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ContractPresenter extends AbstractPresenter<ContractFragment, ContractRepository> {

    /**
     * Next page to request; set to 1 by refresh and incremented only when a reply shows further
     * pages.
     */
    private int currentPage = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public ContractPresenter(ContractFragment view) {
        super(view);
    }

    public void loadContracts(boolean refresh, String name, Integer signStatus) {

        // No request is made and no view state changes while the view is detached.
        if (!isAttached()) return;

        if (refresh) {

            // Resetting before the repository call makes a refresh fetch page 1, and bumping
            // refreshCount invalidates load-more replies already in flight.
            currentPage = 1;
            ++refreshCount;

        }

        // Snapshot of the counter for this call, compared in onNext with the live value.
        final int requestRefreshCount = refreshCount;
        repository.pageContract(name, currentPage, Page.PAGE_SIZE, signStatus).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);

                    if (refresh) {

                        view.setRefreshing(true);

                    } else {

                        view.setLoadMore(true);
                    }
                })
                .doFinally(new Action() {

                    // Clears whichever indicator doOnSubscribe turned on, whether the call
                    // succeeds, fails or is disposed.
                    @Override
                    public void run() throws Exception {

                        if (refresh) {

                            view.setRefreshing(false);

                        } else {

                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<ContractResponse>>(errorHandler){

                    @Override
                    public void onNext(Page<ContractResponse> pageResponse) {

                        // A load-more result that arrives while the counter is still 1, or that was
                        // requested before a later refresh, is dropped. Rows are appended only after
                        // a first page has advanced the counter.
                        if (!refresh && (currentPage == 1 || requestRefreshCount != refreshCount)) return;

                        List<ContractResponse> subList = view.getContractList();
                        if (refresh) {

                            // Clearing first makes lastPosition 0 on refresh, and
                            // notifyDataChanged then redraws the whole list.
                            subList.clear();
                        }

                        int lastPosition = view.getContractList().size();
                        view.getContractList().addAll(pageResponse.rows);

                        if (refresh) {

                            // On the last page, or when no rows come back, a null element is
                            // appended after the rows so the finished list ends with null.
                            if (pageResponse.sumPage == currentPage || pageResponse.rows.isEmpty()) {

                                view.getContractList().add(null);
                            }

                            view.notifyDataChanged();

                        } else {

                            if (pageResponse.sumPage == currentPage || pageResponse.rows.isEmpty()) {

                                view.getContractList().add(null);
                            }

                            // The range counts the null element too: with 40 items held and a
                            // final page of 3 rows, the insert starts at 40 and covers 4 items.
                            view.notifyItemRangeInserted(lastPosition, view.getContractList().size() - lastPosition);
                        }

                        // With sumPage 2, loading page 1 with rows shows the list, moves
                        // currentPage to 2 and reopens load-more. The next reply, for page 2,
                        // matches sumPage and marks everything loaded. sumPage 0 shows the empty
                        // state instead.
                        if (pageResponse.sumPage == 0) {

                            view.showEmptyState();

                        } else if (!(pageResponse.sumPage == currentPage) && !pageResponse.rows.isEmpty()) {

                            view.showList();

                            currentPage++;
                            view.setLoadAllComplete(false);

                        } else {

                            view.showList();

                            view.setLoadMore(false);
                            view.setLoadAllComplete(true);

                        }
                    }
                });

    }

    @Override
    protected Class<ContractRepository> getRepositoryClass() {
        return ContractRepository.class;
    }

    // 获取合同文件url
    public void loadContractFileUrl(Integer id) {

        // The returned URL object goes straight to openContractUrl; on error it goes to
        // errorHandler and nothing is opened.
        repository.getContractFileUrl(id).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<UrlResponse>(errorHandler){

                    @Override
                    public void onNext(UrlResponse urlResponse) {

                        view.openContractUrl(urlResponse);
                    }
                });

    }


    // 获取流程执行链接
    public void loadFlowExecuteUrl(Integer id) {

        // Same flow as the file URL request, but the flow execution link is passed to openFlowUrl.
        repository.flowExecuteUrl(id).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->  {

                    addDisposable(disposable);
                    view.showLoading("请稍后...");

                })
                .doFinally(() -> view.hideLoading())
                .subscribe(new ErrorHandleSubscriber<FlowExecuteUrlModel>(errorHandler){

                    @Override
                    public void onNext(FlowExecuteUrlModel flowExecuteUrl) {

                        view.openFlowUrl(flowExecuteUrl);
                    }
                });

    }
}
