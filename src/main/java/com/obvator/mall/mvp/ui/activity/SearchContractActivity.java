/*
 * Shows contract search results for a keyword taken from the launching intent, and searches again
 * whenever a new intent arrives. The activity is the view for SearchContractPresenter. It requests
 * pages through loadContractPage and exposes insertItems, notifyDataChanged, setLoadMore,
 * setLoadAllComplete, setRefreshing, showEmptyState and showList so the list can be updated. Every
 * reload path shares the keyword field: pull to refresh, the paging callback, the empty-state
 * button and reopening the search screen. Tapping a contract requests its file URL, and
 * openContractUrl either opens it as a PDF page or shows a failure toast.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.ContractAdapter;
import com.obvator.mall.mvp.model.entity.order.ContractResponse;
import com.obvator.mall.mvp.model.entity.order.UrlResponse;
import com.obvator.mall.mvp.presenter.SearchContractPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同列表搜索
 */
public class SearchContractActivity extends BaseMvpActivity<SearchContractPresenter>
        implements ProgressView, ListView<ContractResponse> {

    /**
     * Non-cancelable loading dialog, created in initData, so a back press cannot close it and each
     * show needs a matching hideLoadingDialog. It is null until initData runs, so showing it
     * earlier would throw a NullPointerException.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Current search term, read from the intent in initView and replaced in onNewIntent; every
     * reload and the layout_search tap use it.
     */
    private String keyword;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;

    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;

    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<ContractResponse> refreshRecyclerView;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_cont_resoult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the list's view holders before super.onDestroy, while refreshRecyclerView is
        // still set; the binding's unbind sets that field to null, so this call cannot come after
        // it.
        BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


        // The keyword is replaced even when the new extra is missing or empty. In that case no
        // search runs and the list keeps its old rows, but later refreshes use the empty value.
        keyword = intent.getStringExtra("keyword");

        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            // A value of true here is the same flag the paging callback passes as isRefresh when
            // the list is refreshed.
            presenter.loadContractPage(true, keyword, null);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Same load as in onNewIntent, but for the first launch; with no keyword no request is
        // made and the list stays empty.
        keyword = getIntent().getStringExtra("keyword");

        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            presenter.loadContractPage(true, keyword, null);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());

        // The search button on this screen closes the results instead of running a new search.
        tv_search.setOnClickListener(v -> finish());

        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text view opens the contract search screen with an empty keyword,
                // while the layout_search listener below passes the current one.
                Navigator.openAllContractSearch(getContext(),"");
            }
        });

        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openAllContractSearch(getContext(),keyword);
            }
        });

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When the user is logged out no load starts, so the refresh indicator is switched
                // off here; otherwise it would keep spinning.
                if (UserManager.getInstance().isLoggedIn()) {
                    presenter.loadContractPage(true, keyword, null);
                } else {
                    refreshRecyclerView.setRefreshing(false);
                }
            }
        });

        BaseAdapter adapter = new ContractAdapter(new ArrayList<>(), null);
        refreshRecyclerView.setAdapter(adapter);
        // The list decides isRefresh for each paging request, while the keyword stays the current
        // one.
        refreshRecyclerView.setDataCallback((isRefresh) -> presenter.loadContractPage(isRefresh, keyword, null));

        // Each tap requests the file URL for that contract's id; openContractUrl below is the
        // handler for a UrlResponse.
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ContractResponse>) (view, position, item, viewType) -> presenter.loadContractFileUrl(item.id));
    }

    @Override
    public SearchContractPresenter createPresenter() {
        return new SearchContractPresenter(this);
    }

    public void insertItems(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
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

    /**
     * The message argument is ignored; the dialog always shows the tip set in initData.
     */
    public void showLoadingDialog(String message) {
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    public List<ContractResponse> getContractList() {
        // Returns the adapter's data list as getDataList gives it. After changing it, call
        // insertItems or notifyDataChanged so the RecyclerView is told about the change.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void showEmptyState() {
        // Empty-result state with the empty-search image and hint. Its refresh button reloads the
        // first page with the same keyword.
        refreshRecyclerView.showStateLayout(false, R.mipmap.empty_search_result, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> {
            presenter.loadContractPage(true, keyword, null);
        });
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    public Context getContext() {
        return this;
    }

    public void openContractUrl(UrlResponse urlResponse) {
        // A null response and a response with an empty url both end in the same failure toast;
        // only a non-empty url opens the PDF web page.
        if (urlResponse == null) {
            ToastUtils.show("获取合同失败");
            return;
        }

        if (!TextUtils.isEmpty(urlResponse.url)) {
            Navigator.openUrlPdfWeb(getContext(),urlResponse.url);
        } else {
            ToastUtils.show("获取合同失败");
        }
    }
}
