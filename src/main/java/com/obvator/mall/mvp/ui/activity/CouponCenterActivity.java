/*
 * Shows a pull-to-refresh, paged list of coupons that CouponCenterPresenter fills through the
 * ListView callbacks implemented here. initView sets up the toolbar, the adapter and the refresh
 * and load-more callbacks, and each of these asks the presenter to load coupons. initData starts
 * the first load as a refresh. The presenter then drives the list: it reads the current items,
 * reports inserted ranges or full changes, turns load-more and the all-loaded flag on or off, and
 * switches between the list and an empty state with a retry action.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.adapter.CouponCenterAdapter;
import com.obvator.mall.mvp.model.entity.subject.PageSubjectResponse;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.presenter.CouponCenterPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends LoadingMvpActivity<CouponCenterPresenter> implements ListView<CouponResponse> {


    /**
     * Injected by CouponCenterActivity_ViewBinding from the ids below, so these fields are null
     * until binding has run and again after unbind.
     */
    @BindView(R.id.img_toolbar_left)    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.refresh_view)
    RefreshRecyclerView<CouponResponse>     refreshRecyclerView;


    /**
     * Created in initView with an empty list and handed to the list widget; from then on the
     * presenter reaches the items through getItems rather than through this field.
     */
    private CouponCenterAdapter adapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Applies a dark status-bar font and a white navigation bar to this screen, with the bar
        // library's keyboard handling turned off.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("领券中心");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_indetail,0,0,0);
        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadCoupons(true);
            }
        });

        adapter = new CouponCenterAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CouponResponse>() {
            @Override
            public void onItemClick(View view, int viewType, CouponResponse data, int position) {

            }
        });

        // Pull-to-refresh always loads with true, while the data callback forwards the widget's
        // own isRefreshing flag, so load-more requests reach the presenter with false.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadCoupons(true));
        refreshRecyclerView.setDataCallback(isRefreshing -> {
            presenter.loadCoupons(isRefreshing);
        });

        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    @Override
    public void initData(Bundle owner) {
        super.initData(owner);
        // The first load is made as a refresh, the same as a pull-down.
        presenter.loadCoupons(true);
    }


    @Override
    public void setAllLoaded(boolean isComplete) {
        refreshRecyclerView.setLoadAllComplete(isComplete);
    }

    @Override
    public void setLoadMoreEnabled(boolean enable) {
        refreshRecyclerView.setLoadMore(enable);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    @Override
    public List<CouponResponse> getItems() {
        // Reads the data list of the adapter attached to the widget, which is the list the
        // presenter appends to before calling onItemRangeInserted or notifyDataChanged.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    @Override
    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        // Notifies only the inserted range, so appending a page does not rebind rows that are
        // already shown.
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void showEmptyState() {
        // The empty state's button repeats a full refresh, the same request that a pull-down
        // makes.
        refreshRecyclerView.showStateLayout(false, R.mipmap.ic_fail,
                "暂无优惠券", null, "刷新", view -> presenter.loadCoupons(true));
    }

    @Override
    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public CouponCenterPresenter createPresenter() {
        // The presenter gets this activity as its view, so every callback above runs on this
        // instance.
        return new CouponCenterPresenter(this);
    }
}
