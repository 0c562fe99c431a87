/*
 * Shows a paged list of products through AllGoodsItemAdapter and opens a product's detail page
 * when a row is tapped. Every load goes to ResultProductPresenter.loadResultProducts with null as
 * its second argument. The presenter updates the list through the ListView methods here. The first
 * load runs in onRestoreState; swipe refresh, the list's data callback and the empty-state retry
 * button start the later ones.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.AllGoodsItemAdapter;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.presenter.ResultProductPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ResultFragment extends LoadingFragment<ResultProductPresenter> implements ListView<PageProductResponse>, ProgressView{

    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    public void setLoadMoreEnabled(boolean enabled) {
        refreshRecyclerView.setLoadMore(enabled);
    }

    public void setRefreshingState(boolean active) {
        refreshRecyclerView.setRefreshing(active);
    }

    public List<PageProductResponse> getItems() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // The empty state uses the empty_3 image and a retry button that reloads with true and
        // null.
        refreshRecyclerView.showStateLayout(false, R.mipmap.empty_3, "暂无订单", null, "刷新",
                v -> presenter.loadResultProducts(true, null));
    }

    public void showContentList() {
        refreshRecyclerView.showList();
    }

    public void insertItems(int startPosition, int count) {
        refreshRecyclerView.notifyItemRangeInserted(startPosition, count);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_result_list;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only for a logged-in user; otherwise it switches the spinner off at once
                // so it does not keep turning.
                if (UserManager.getInstance().isLoggedIn()) {
                    presenter.loadResultProducts(true, null);
                } else {
                    refreshRecyclerView.setRefreshing(false);
                }
            }
        });

        BaseAdapter dataAdapter = new AllGoodsItemAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(dataAdapter);

        // This listener reloads whether or not a user is logged in.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadResultProducts(true, null));
        // The list's flag goes through unchanged, with null as the second argument as in every
        // other call.
        refreshRecyclerView.setDataCallback(active -> presenter.loadResultProducts(active, null));

        // 跳转至商品详情
        dataAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<PageProductResponse>) (itemView, viewType, product, position) ->
                Navigator.openProductDetail(getContext(),product.id,false));
    }

    @Override
    public ResultProductPresenter createPresenter() {
        return new ResultProductPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void hideLoading() {
    }

    public void setLoadAllCompleteState(boolean active) {
        refreshRecyclerView.setLoadAllComplete(active);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // Starts the first load with true once state is restored.
        presenter.loadResultProducts(true, null);


    }
}
