/*
 * Shows the user's after-sale application records in a paged, pull-to-refresh list with a keyword
 * search box. A presenter loads pages with the stored keyword and uses the public view methods
 * here to toggle refreshing, append rows, flag more or all loaded, and show the list or an empty
 * state. The keyword changes only on a submitted search, a pull-to-refresh, showEmptyState or the
 * constructor argument, and load-more pages reuse it. A cancelled-application event and a state
 * restore both reload the first page.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.AfterOrderRecordAdapter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.model.entity.order.AftersalesApplyResponse;
import com.obvator.mall.mvp.model.event.cart.CancelAfterSuccessEvent;
import com.obvator.mall.mvp.presenter.AfterSaleOrderRecordPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 售后记录
 */
public class AfterSaleOrderRecordFragment extends LoadingFragment<AfterSaleOrderRecordPresenter> implements ListView<AftersalesApplyResponse> {

    private QMUITipDialog progressDialog;
    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView<AftersalesApplyResponse> refreshRecyclerView;
    @BindView(R.id.search_order_edit_text)
    ClearEditText searchOrderEditText;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    /**
     * Trimmed search text that every load call passes to the presenter; typing alone does not
     * change it.
     */
    private String keyword;

    public AfterSaleOrderRecordFragment() {
        // Used when the system recreates the fragment; the keyword comes back from the arguments.
    }

    /**
     * Keeps the keyword in the arguments so recreation through the no-argument constructor can
     * restore it.
     */
    public AfterSaleOrderRecordFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    /**
     * 售后申请取消成功后刷新列表
     *
     * @param event
     */
    @Subscriber
    public void cancelAfterSuccessEventResult(CancelAfterSuccessEvent event) {
        // Reloads the first page with the stored keyword, not the box's current text.
        presenter.loadAftersalesApplyRecords(true, keyword);
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public List<AftersalesApplyResponse> getOrders() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshData() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // No text gives the plain empty message, any text the no-search-results one; the retry
        // lambdas read the keyword field when tapped.
        keyword = searchOrderEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            refreshRecyclerView.showStateLayout(false, R.mipmap.ic_data_empty, "暂无售后申请", null, "刷新", v -> {
                presenter.loadAftersalesApplyRecords(true, keyword);
            });
        } else {
            refreshRecyclerView.showStateLayout(false, R.mipmap.ic_search_empty, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", v -> {
                presenter.loadAftersalesApplyRecords(true, keyword);
            });
        }
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    public void setLoadMore(boolean hasMore) {
        refreshRecyclerView.setLoadMore(hasMore);
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public AfterSaleOrderRecordPresenter createPresenter() {
        return new AfterSaleOrderRecordPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Argument text is shown in the box, then read back trimmed, so keyword and box agree
        // apart from outer spaces.
        keyword = getArguments().getString("keyword");

        if (!TextUtils.isEmpty(keyword)) {
            searchOrderEditText.setText(keyword);
        }
        keyword = searchOrderEditText.getText().toString().trim();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Logged-out users get no request and the spinner is stopped right away.
                if (UserManager.getInstance().isLoggedIn()) {
                    keyword = searchOrderEditText.getText().toString().trim();
                    presenter.loadAftersalesApplyRecords(true, keyword);
                } else {
                    refreshRecyclerView.setRefreshing(false);
                }
            }
        });

        AfterOrderRecordAdapter adapter = new AfterOrderRecordAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);

        // Paging uses the stored keyword, not the live box text, so unsubmitted edits do not
        // change later pages.
        refreshRecyclerView.setDataCallback(isRefresh -> {
            presenter.loadAftersalesApplyRecords(isRefresh, keyword);
        });

        // Every editor action hides the keyboard; only Done searches and returns true, others fall
        // through to default handling.
        searchOrderEditText.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideKeyboard(getActivity());
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                keyword = searchOrderEditText.getText().toString().trim();
                presenter.loadAftersalesApplyRecords(true, keyword);
                return true;
            }
            return false;
        });
        tv_search.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(getActivity());
            keyword = searchOrderEditText.getText().toString().trim();
            presenter.loadAftersalesApplyRecords(true, keyword);
        });
    }

    public void setAllLoaded(boolean hasLoadAll) {
        refreshRecyclerView.setLoadAllComplete(hasLoadAll);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Restoring state reloads the first page with the current keyword field.
        presenter.loadAftersalesApplyRecords(true, keyword);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Does nothing; loading here starts from state restore, search, refresh and events.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        // This layout has to hold the refresh list, search box and search button bound by id.
        return R.layout.layout_list_record;
    }
}
