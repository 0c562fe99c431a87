/*
 * Shows one tab of invoices, filtered by an optional order status, in a pull-to-refresh list
 * loaded through AllOrderInvoicePresenter, which gets this fragment as its view. Every resume and
 * every pull reloads from the first page, and paging passes its refresh flag through. Each load
 * carries only the status, never a keyword. Tapping a row opens that invoice's detail screen, and
 * an empty result shows a state whose retry button reloads.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.OrderInvoiceItemAdapter;
import com.obvator.mall.mvp.model.entity.order.InvoiceResponse;
import com.obvator.mall.mvp.presenter.AllOrderInvoicePresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AllOrderInvoiceFragment extends LoadingFragment<AllOrderInvoicePresenter>
        implements ListView<InvoiceResponse>, ProgressView {

    /**
     * Filled in by the view binding before initView uses it.
     */
    @BindView(R.id.refreshRecyclerView) RefreshRecyclerView<InvoiceResponse> refreshRecyclerView;

    private QMUITipDialog loadingDialog;

    /**
     * Status filter for this tab, possibly null; it is read from the arguments in initView and
     * sent with every load.
     */
    private Integer orderStatus;

    public AllOrderInvoiceFragment() {
        // Used when the system recreates the fragment; the status comes back from the arguments.
    }

    /**
     * Kept in the arguments so the status survives recreation through the empty constructor.
     */
    public AllOrderInvoiceFragment(Integer orderStatus) {
        Bundle args = new Bundle();
        args.putSerializable("orderStatus", orderStatus);
        setArguments(args);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_order_invoice_all;
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    @Override public boolean useEventBus() {
        return true;
    }

    /**
     * Left empty; loading happens in onResume.
     */
    @Override public void onLazyLoad() {

    }

    public List<InvoiceResponse> getInvoiceList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyView() {
        // The retry button reloads from the first page with the same status.
        refreshRecyclerView.showStateLayout(false, R.drawable.images_nobills_logo, "暂无发票", null, "刷新",
                view -> presenter.loadInvoices(true, orderStatus));
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override public void onDestroyView() {
        // Releases the holders before super destroys the view.
        BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
        super.onDestroyView();
    }

    @Override public void onResume() {
        super.onResume();
        // Each resume reloads from the first page.
        presenter.loadInvoices(true, orderStatus);

    }

    @Override public void initView(View view) {
        super.initView(view);
        // Must be read before the adapter is built, because the adapter receives the value itself.
        orderStatus = (Integer) getArguments().getSerializable("orderStatus");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so only code can dismiss it.
        loadingDialog.setCancelable(false);

        BaseAdapter adapter = new OrderInvoiceItemAdapter(new ArrayList<>(), orderStatus);
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadInvoices(true, orderStatus));
        refreshRecyclerView.setDataCallback((refresh) -> presenter.loadInvoices(refresh, orderStatus));

        // The cast gives the lambda its generic listener type so it receives an InvoiceResponse;
        // null items are skipped, and the detail opens by the invoice id with false.
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<InvoiceResponse>) (itemView, viewType, res, position) -> {
            if (res != null) Navigator.openApplyInvoceDetail(getContext(), res.id, false);
        });
    }

    @Override public AllOrderInvoicePresenter createPresenter() {
        return new AllOrderInvoicePresenter(this);
    }

    public void setLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    @Override public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }
}
