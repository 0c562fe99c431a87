/*
 * Lists the coupons for a list type, a store and a product in a refreshable grid. The three values
 * travel in the fragment arguments, are read back in initView and go with every load call to
 * ProCouponPresenter.loadCoupons. The first load runs in onRestoreState, and onResume does not
 * reload. The presenter updates the list through the ListView methods here, including the empty
 * state with its retry button.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.CouponCenterGridAdapter;
import com.obvator.mall.mvp.model.entity.user.CouponResponse;
import com.obvator.mall.mvp.presenter.ProCouponPresenter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：专区优惠券
 */
public class ProCouponFragment extends LoadingFragment<ProCouponPresenter> implements ListView<CouponResponse>, ProgressView{

    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView<CouponResponse> refreshRecyclerView;

    /**
     * type, storeId and productId are set once in initView and only read after that.
     */
    private Integer type;
    private Integer storeId;
    private QMUITipDialog loadingDialog;
    private Integer productId;

    public ProCouponFragment() {
        // Used when the system recreates the fragment; the type and ids come back from the arguments.
    }

    /**
     * The list type, the store id and the product id go, in this order, to every load call as its
     * type, shopId and productId. None may be null, as the presenter takes int.
     */
    public ProCouponFragment(Integer type, Integer storeId, Integer productId) {
        Bundle args = new Bundle();
        // Each value is stored as a Serializable under its own key, so a fragment recreated by the
        // system gets all three back.
        args.putSerializable("type", type);
        args.putSerializable("storeId", storeId);
        args.putSerializable("productId", productId);
        setArguments(args);
    }

    public void insertItems(int startPosition, int count) {
        // Tells the list that count rows were added at startPosition; for example, a second page
        // of 10 after 10 existing rows gives (10, 10).
        refreshRecyclerView.notifyItemRangeInserted(startPosition, count);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshRecyclerView.setLoadMore(enabled);
    }

    public void setRefreshingState(boolean active) {
        refreshRecyclerView.setRefreshing(active);
    }

    public List<CouponResponse> getItems() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    /**
     * The retry button reloads from the first page with the same type, store and product ids.
     */
    public void showEmptyState() {
        refreshRecyclerView.showStateLayout(false, R.mipmap.empty_2, "无相关的优惠券", null, "刷新",
                v -> presenter.loadCoupons(true, type, storeId, productId));
    }

    public void showContentList() {
        refreshRecyclerView.showList();
    }

    @Override
    public void onDestroyView() {
        // Releases the holders of the inner RecyclerView before the base class tears the view
        // down.
        BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        type = (Integer) getArguments().getSerializable("type");
        storeId = (Integer) getArguments().getSerializable("storeId");
        productId = (Integer) getArguments().getSerializable("productId");

        // Assigned here, before the refresh and data callbacks that call it are registered.
        presenter = new ProCouponPresenter(this);

        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(getContext());
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("请稍候...");
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCancelable(false);

        // Every coupon is shown through CouponCenterGridAdapter, which starts from an empty list
        // that the presenter fills.
        BaseAdapter dataAdapter = new CouponCenterGridAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(dataAdapter);
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadCoupons(true, type, storeId, productId));
        // The list's own flag is passed through unchanged, with the same type and ids.
        refreshRecyclerView.setDataCallback(active -> presenter.loadCoupons(active, type, storeId, productId));

        dataAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<CouponResponse>) (itemView, viewType, item, position) -> {

        });

    }

    @Override
    public ProCouponPresenter createPresenter() {
        return new ProCouponPresenter(this);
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
        // Loads with true and the stored type and ids; this is the only load the fragment starts
        // on its own.
        presenter.loadCoupons(true, type, storeId, productId);
    }
}
