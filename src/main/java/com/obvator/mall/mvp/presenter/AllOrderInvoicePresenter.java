/*
 * Loads the user's invoices one page at a time for AllOrderInvoiceFragment, either refreshing from
 * page 1 or appending the next page. loadInvoices asks the repository for Page.PAGE_SIZE rows and
 * shows a refresh or load-more spinner while the request runs. On the main thread it merges the
 * rows into the fragment's own invoice list. pageIndex and refreshCount persist between calls:
 * pageIndex moves up only after a page that is not the last arrives, and refreshCount lets a reply
 * see whether a refresh started after it was requested.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.mvp.model.entity.Page;
import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;
import com.obvator.mall.mvp.model.repository.ItemOrderInvoiceRepository;
import com.obvator.mall.mvp.ui.fragment.AllOrderInvoiceFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class AllOrderInvoicePresenter extends AbstractPresenter<AllOrderInvoiceFragment, ItemOrderInvoiceRepository> {

    /**
     * Page to request next, starting at 1; a refresh resets it, and a page that is not the last
     * moves it up by one in onNext.
     */
    private int pageIndex = 1;

    /**
     * Counts refresh requests, so a load-more reply started before the latest refresh can be told apart.
     */
    private int refreshCount = 0;

    public AllOrderInvoicePresenter(AllOrderInvoiceFragment view) {
        super(view);
    }

    /**
     * Loads one page filtered by invoiceStatus; with refresh it restarts at page 1 and replaces
     * the list, otherwise it appends the next page.
     */
    public void loadInvoices(final boolean refresh, final Integer invoiceStatus) {
        // No request is made while the view is detached, so no spinner is shown either.
        if (!isAttached()) {
            return;
        }

        if (refresh) {
            pageIndex = 1;
            ++refreshCount;
        }
        // The count as it stands when this request is made; onNext compares it with the current
        // count to spot a refresh issued in between.
        final int requestRefreshCount = refreshCount;
        repository.pageUserInvoice(pageIndex, Page.PAGE_SIZE, invoiceStatus)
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
                        // doFinally runs after completion, error or disposal, so the spinner
                        // switched on in doOnSubscribe is switched off on every path.
                        if (refresh) {
                            view.setRefreshing(false);
                        } else {
                            view.setLoadMore(false);
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<Page<InvoiceResponse>>(errorHandler) {

                    @Override
                    public void onNext(Page<InvoiceResponse> result) {
                        // A load-more result that arrives while pageIndex is still 1 is dropped,
                        // because only a refresh fills page 1; so is one requested before a later
                        // refresh.
                        if (!refresh && (pageIndex == 1 || requestRefreshCount != refreshCount)) {
                            return;
                        }
                        List<InvoiceResponse> items = view.getInvoiceList();
                        if (refresh) {
                            // The list is cleared only when the reply arrives, so the old rows
                            // stay on screen while a refresh is in flight.
                            items.clear();
                        }

                        // Size before the append, used as the start position passed to
                        // notifyItemsInserted.
                        int oldSize = view.getInvoiceList().size();
                        view.getInvoiceList().addAll(result.rows);

                        // on the last page a null entry is appended as end marker
                        if (refresh) {
                            if (result.sumPage == pageIndex || result.rows.isEmpty()) {
                                view.getInvoiceList().add(null);
                            }
                            view.notifyDataChanged();
                        } else {
                            if (result.sumPage == pageIndex || result.rows.isEmpty()) {
                                view.getInvoiceList().add(null);
                            }
                            // The count includes the end marker: 10 old rows plus 10 new rows and
                            // a null gives notifyItemsInserted(10, 11).
                            view.notifyItemsInserted(oldSize, view.getInvoiceList().size() - oldSize);
                        }

                        // A sumPage of 0 means there are no pages at all. The empty view is shown
                        // even though a null end marker was added above, because the rows were
                        // empty.
                        if (result.sumPage == 0) {
                            view.showEmptyView();
                        } else {
                            // With sumPage 3, a refresh loads page 1 and pageIndex becomes 2, and
                            // the next load-more loads page 2 and sets it to 3. Page 3 then equals
                            // sumPage, so loading is marked complete and pageIndex stays at 3.
                            if (result.sumPage == pageIndex || result.rows.isEmpty()) {
                                view.showList();
                                view.setLoadMore(false);
                                view.setLoadAllComplete(true);
                            } else {
                                view.showList();
                                pageIndex++;
                                view.setLoadAllComplete(false);
                            }
                        }
                    }
                });
    }

    /**
     * Names the repository type this presenter works with.
     */
    @Override
    protected Class<ItemOrderInvoiceRepository> getRepositoryClass() {
        return ItemOrderInvoiceRepository.class;
    }

}
