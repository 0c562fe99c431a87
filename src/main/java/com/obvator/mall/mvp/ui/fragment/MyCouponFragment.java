/*
 * Shows one of three coupon lists in a refreshable recycler view, chosen by a coupon type that
 * travels in the fragment arguments. initView reads the type back, picks the adapter, and connects
 * pull-to-refresh and the list's data callback to MyCouponPresenter.loadCoupons with that type.
 * The presenter drives the list through the ListView methods here: inserting ranges, toggling
 * load-more and the spinner, and switching between the list and an empty state. Every resume
 * reloads with true, so the list is fetched again each time the fragment comes back into view.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.CouponLastAdapter;
import com.obvator.mall.mvp.adapter.CouponUsableAdapter;
import com.obvator.mall.mvp.adapter.CouponUsedAdapter;
import com.obvator.mall.mvp.model.entity.user.UserCouponModel;
import com.obvator.mall.mvp.popupwindo.CouponDetailPopup;
import com.obvator.mall.mvp.presenter.MyCouponPresenter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的优惠券
 */
public class MyCouponFragment extends LoadingFragment<MyCouponPresenter> implements ListView<UserCouponModel>, ProgressView {

    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView<UserCouponModel> refreshRecyclerView;

    private QMUITipDialog loadingDialog;
    /**
     * Read from the arguments in initView and passed to every load call; initView unboxes it, so
     * the argument must be present and non-null.
     */
    private Integer couponType;

    public MyCouponFragment() {
        // Used when the system recreates the fragment; the coupon type comes back from the arguments.
    }

    /**
     * Stores the type under "couponType" as a Serializable, so a fragment rebuilt through the
     * no-argument constructor finds it again.
     */
    public MyCouponFragment(Integer couponType) {
        Bundle args = new Bundle();
        args.putSerializable("couponType", couponType);
        setArguments(args);
    }

    public void insertItems(int startPosition, int count) {
        // Tells the list that count rows were added at startPosition; for example, 10 rows
        // appended after 20 existing rows gives (20, 10).
        refreshRecyclerView.notifyItemRangeInserted(startPosition, count);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        refreshRecyclerView.setLoadMore(enabled);
    }

    public void setRefreshingState(boolean active) {
        refreshRecyclerView.setRefreshing(active);
    }

    public List<UserCouponModel> getItems() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // The retry button reloads with true and the current couponType, the same call a swipe
        // refresh makes.
        refreshRecyclerView.showStateLayout(false, R.mipmap.empty_2, "无相关的优惠券", null, "刷新",
                v -> presenter.loadCoupons(true, couponType));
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
        presenter.loadCoupons(true, couponType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        couponType = (Integer) getArguments().getSerializable("couponType");
        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(getContext());
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("请稍候...");
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCancelable(false);

        // Type 1 gets the usable-coupon adapter with a tap that opens a detail popup, 2 gets the
        // used-coupon adapter with no click handling, and any other value, such as 3, falls
        // through to CouponLastAdapter.
        if (couponType.intValue() == 1) {
            BaseAdapter dataAdapter = new CouponUsableAdapter(new ArrayList<>());
            refreshRecyclerView.setAdapter(dataAdapter);
            dataAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<UserCouponModel>) (itemView, viewType, item, position) -> {
                // Rows without an item are ignored; otherwise a draggable XPopup is built around a
                // CouponDetailPopup for the tapped coupon and shown.
                if (item != null) {
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    BasePopupView popupView = new CouponDetailPopup(getContext(), item);
                    popupBuilder.asCustom(popupView);
                    popupView.show();
                }
            });
        } else if (couponType.intValue() == 2) {
            BaseAdapter dataAdapter = new CouponUsedAdapter(new ArrayList<>());
            refreshRecyclerView.setAdapter(dataAdapter);
        } else {
            BaseAdapter dataAdapter = new CouponLastAdapter(new ArrayList<>());
            refreshRecyclerView.setAdapter(dataAdapter);
        }


        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadCoupons(true, couponType));

        // The list reports its own flag through this callback, and the flag is forwarded unchanged
        // with the same type.
        refreshRecyclerView.setDataCallback(active -> presenter.loadCoupons(active, couponType));
    }

    @Override
    public MyCouponPresenter createPresenter() {
        return new MyCouponPresenter(this);
    }

    public void setLoadAllCompleteState(boolean active) {
        refreshRecyclerView.setLoadAllComplete(active);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }
}
