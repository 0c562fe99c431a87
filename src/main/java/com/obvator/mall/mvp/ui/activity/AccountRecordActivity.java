/*
 * Paged list of the company account's transactions, with a filter drawer. pageRequest is the
 * single request object used for the first load, pull-to-refresh and load-more. The filter popup
 * edits it and calls onFilter, which reloads from the first page, and the presenter hands back the
 * request in use through onFilterReset. The presenter drives the list through the public view
 * methods, such as getDataList, onItemsInserted and showEmptyState. Tapping a row opens a detail
 * screen chosen by its tranType.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.CompanyTranRecordAdapter;
import com.obvator.mall.mvp.model.entity.user.CompanyTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.PageCompanyTranRecordRequest;
import com.obvator.mall.mvp.popupwindo.AccountRecordFilterPopup;
import com.obvator.mall.mvp.presenter.AccountRecordPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录：企业资金账户的分页流水，右上角筛选，点击一条进入对应类型的明细详情。
 */
public class AccountRecordActivity extends LoadingMvpActivity<AccountRecordPresenter> implements
        AccountRecordFilterPopup.FilterListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<CompanyTranRecordModel> refreshRecyclerView;

    /**
     * Shared by the filter popup and every load, so the filter stays in effect for refresh and
     * load-more.
     */
    private PageCompanyTranRecordRequest pageRequest = new PageCompanyTranRecordRequest();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_account_record;
    }

    @Override
    public AccountRecordPresenter createPresenter() {
        return new AccountRecordPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        tv_toolbar_title.setText("交易记录");
        img_toolbar_left.setOnClickListener(v -> finish());
        // The filter icon is set as the left drawable of the right-hand toolbar text.
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_filter, 0, 0, 0);
        tv_toolbar_right.setOnClickListener(v -> {
            // The popup casts its context to this activity.
            AccountRecordFilterPopup filterPopup = new AccountRecordFilterPopup(this, pageRequest);
            filterPopup.setRecordFilter(this);
            // Shown as a drawer from the right, and the keyboard is not opened for its inputs
            // automatically.
            new XPopup.Builder(this)
                    .enableDrag(true)
                    .autoFocusEditText(false)
                    .hasStatusBarShadow(true)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(filterPopup);
            filterPopup.show();
        });

        CompanyTranRecordAdapter adapter = new CompanyTranRecordAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        // Pull-to-refresh always restarts at the first page.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadTranRecords(true, pageRequest));
        // The list's callback decides whether to load from the first page or the next one.
        refreshRecyclerView.setDataCallback(refresh -> presenter.loadTranRecords(refresh, pageRequest));
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            // The trailing null row (end of list) opens nothing.
            if (data != null) {
                openTranDetail(data);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.loadTranRecords(true, pageRequest);
    }

    /**
     * 交易类型：1充值，2支付宝，3微信，4提现，5退款，6余额，7对公线下（筛选项的顺序为 1,2,3,5,4,6,7）。
     */
    private void openTranDetail(CompanyTranRecordModel data) {
        // A row without a type opens nothing.
        if (data.tranType == null) return;
        // There is no default case, so a type outside 1 to 7 also opens nothing.
        switch (data.tranType) {
            case 1:
                Navigator.openRechargeTranDetail(this, data.id);
                break;
            case 2:
                Navigator.openAliTranDetail(this, data.id);
                break;
            case 3:
                Navigator.openWxTranDetail(this, data.id);
                break;
            case 4:
                Navigator.openCashoutTranDetail(this, data.id);
                break;
            case 5:
                Navigator.openRefundTranDetail(this, data.id);
                break;
            case 6:
                Navigator.openBalanceTranDetail(this, data.id);
                break;
            case 7:
                Navigator.openOfflineTranDetail(this, data.id);
                break;
        }
    }

    public List<CompanyTranRecordModel> getDataList() {
        // Returns the adapter's own list, so any change to it must be followed by
        // notifyDataChanged or onItemsInserted.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void onItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void setLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    public void setLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    /**
     * Without any filter the plain "no records" state is shown, otherwise the no-result state.
     */
    public void showEmptyState() {
        // Any non-null filter field counts as filtering. For example, setting only startTime leads
        // to the search-result state.
        if (pageRequest.tranType == null && pageRequest.status == null && pageRequest.financeType == null
                && pageRequest.startTime == null && pageRequest.endTime == null
                && pageRequest.amountMin == null && pageRequest.amountMax == null) {
            refreshRecyclerView.showStateLayout(false, R.mipmap.empty_balance_record, "暂无交易记录", null, "刷新",
                    view -> presenter.loadTranRecords(true, pageRequest));
        } else {
            refreshRecyclerView.showStateLayout(false, R.mipmap.empty_search_result, "没有找到相关的搜索\n换一个关键词试试", null, "刷新",
                    view -> presenter.loadTranRecords(true, pageRequest));
        }
    }

    /**
     * The presenter reports the request each page was loaded with; later loads keep using it.
     */
    public void onFilterReset(PageCompanyTranRecordRequest request) {
        // Replaces the shared object, so later refreshes and load-more use the request the
        // presenter reported.
        pageRequest = request;
    }

    @Override
    public void onFilter(PageCompanyTranRecordRequest request) {
        // The filter's request is passed straight to a first-page load, and pageRequest changes
        // only when onFilterReset runs.
        presenter.loadTranRecords(true, request);
        // Hides the keyboard once the reload has been started.
        KeyboardUtils.hideKeyboard(this);
    }
}
