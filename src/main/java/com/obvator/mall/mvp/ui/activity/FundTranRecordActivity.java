/*
 * Shows the user's balance transaction records in a list that can be refreshed and paged, and lets
 * the user filter it from a panel that slides in from the right. Every load goes through the
 * presenter's loadRecords. Refreshes pass true, and the load-more callback forwards the recycler's
 * own flag. Most calls carry the one pageRequest object this activity owns, and the filter panel
 * gets that same object. The public view methods switch between list, empty state and refresh
 * spinner and tell the list about new rows. When nothing comes back, showEmptyState picks its
 * message from which filter fields on pageRequest are set.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.FundTranRecordAdapter;
import com.obvator.mall.mvp.model.entity.user.FundAccountTranRecordModel;
import com.obvator.mall.mvp.model.entity.user.PageFundAccountTranRecordRequest;
import com.obvator.mall.mvp.popupwindo.FundTranFilterPopup;
import com.obvator.mall.mvp.presenter.FundTranRecordPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额交易明细
 */
public class FundTranRecordActivity extends BaseMvpActivity<FundTranRecordPresenter> implements
        ProgressView, ListView<FundAccountTranRecordModel>,
        FundTranFilterPopup.RecordFilterListener {


    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<FundAccountTranRecordModel> refreshRecyclerView;

    /**
     * Paging and filter state used by the refresh listener, the load-more callback, both
     * empty-state refresh buttons and initData. showEmptyState reads its tranType, financeType,
     * startTime and endTime.
     */
    private PageFundAccountTranRecordRequest pageRequest = new PageFundAccountTranRecordRequest();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_fund_tran_record;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        initImmersionBar();
        initTipDialog();
        tv_toolbar_title.setText("余额明细");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_toolbar_filter, 0, 0, 0);
        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel gets the activity's own pageRequest instance, so any change it makes
                // to that object also reaches later refreshes and pages.
                FundTranFilterPopup fundTranFilterPopup = new FundTranFilterPopup(getContext(), pageRequest);
                // Applying a filter calls onFilter, which reloads with the refresh flag set.
                fundTranFilterPopup.setRecordFilter(FundTranRecordActivity.this::onFilter);
                // The builder allows dragging, keeps the keyboard from focusing an edit field,
                // shades the status bar and slides from the right. asCustom attaches these
                // settings to the panel, and show is then called on the panel itself.
                XPopup.Builder popupView = new XPopup.Builder(getContext());
                popupView.enableDrag(true);
                popupView.autoFocusEditText(false);
                popupView.hasStatusBarShadow(true);
                popupView.popupPosition(PopupPosition.Right);
                popupView.asCustom(fundTranFilterPopup);
                fundTranFilterPopup.show();
            }
        });
        // The adapter starts empty; rows come from loads and are reached through getRecordList.
        BaseAdapter adapter = new FundTranRecordAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        // Pull-to-refresh always passes true, while the data callback forwards whatever isRefresh
        // flag the recycler supplies.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadRecords(true, pageRequest));
        refreshRecyclerView.setDataCallback(isRefresh -> presenter.loadRecords(isRefresh, pageRequest));
        // The cast fixes the listener's generic type so data arrives as a record model; a null
        // item opens nothing.
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<FundAccountTranRecordModel>) (view, viewType, data, position) -> {
            if (data != null) {
                Navigator.openFundTranDetail(getContext(), data);
            }
        });
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        refreshRecyclerView.setLoadMore(loadMoreEnabled);
    }

    public void showRefreshing(boolean show) {
        refreshRecyclerView.setRefreshing(show);
    }

    private void initImmersionBar() {
        // Dark status bar text and the app's navigation bar colour; keyboardEnable(false) turns
        // off ImmersionBar's keyboard handling.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
    }

    private QMUITipDialog loadingDialog;


    /**
     * Built once in initView; setCancelable(false) means the back key does not dismiss it.
     */
    private void initTipDialog() {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        // 1: loading icon
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Returns the list held by the recycler's adapter. refreshData and notifyItemsInserted only
     * notify the view, so the list must be changed before they are called.
     */
    public List<FundAccountTranRecordModel> getRecordList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshData() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // With all four filter fields null, the result is treated as unfiltered and the
        // empty-balance image and text show. Any one set field, for example only tranType,
        // switches to the no-search-result image and text. Both layouts have a refresh button that
        // reloads with true and pageRequest.
        if (pageRequest.tranType == null
                && pageRequest.financeType == null
                && pageRequest.startTime == null
                && pageRequest.endTime == null) {
            refreshRecyclerView
                    .showStateLayout(false, R.mipmap.empty_balance_record, "暂无余额明细", null, "刷新", view -> presenter.loadRecords(true, pageRequest));
        } else {
            refreshRecyclerView
                    .showStateLayout(false, R.mipmap.empty_search_result, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> presenter.loadRecords(true, pageRequest));
        }
    }

    public void showRecordList() {
        refreshRecyclerView.showList();
    }

    @Override
    public FundTranRecordPresenter createPresenter() {
        return new FundTranRecordPresenter(this);
    }

    public void setLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // First load when the screen opens, sent as a refresh.
        presenter.loadRecords(true, pageRequest);
    }

    /**
     * positionStart is the adapter index of the first new row and itemCount how many follow; those
     * rows must already be in getRecordList.
     */
    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * The activity itself is the context for the filter panel, its builder and navigation to a
     * record's detail.
     */
    public Context getContext() {
        return this;
    }

    @Override
    public void onFilter(PageFundAccountTranRecordRequest request) {
        // Loads with the request the panel hands back rather than reading the field, then hides
        // the soft keyboard.
        presenter.loadRecords(true, request);
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Clearing the filter triggers no reload here.
     */
    public void onFilterCleared(PageFundAccountTranRecordRequest request) {
    }
}
