/*
 * Shows the user's after-sale orders in a paged, pull-to-refresh list with a keyword search box,
 * and handles contact-support requests for them. A presenter loads pages and uses the public view
 * methods here to toggle refreshing, append rows, flag more or all loaded, and switch between the
 * list and an empty state. The keyword field holds the last submitted search and is reused for
 * load-more pages, empty-state retry, cancel events and each resume.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.AfterOrderAdapter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.order.AftersalesProductResponse;
import com.obvator.mall.mvp.model.entity.order.OrderAftersalesResponse;
import com.obvator.mall.mvp.model.event.AfterCallEvent;
import com.obvator.mall.mvp.model.event.cart.CancelAfterSuccessEvent;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.presenter.AfterSaleOrderPresenter;
import com.obvator.mall.mvp.ui.activity.AfterOrderActivity;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 售后Fragment
 */
public class AfterSaleOrderFragment extends LoadingFragment<AfterSaleOrderPresenter>implements ListView<OrderAftersalesResponse>, ProgressView {

    /**
     * Wait dialog built in initView; showLoadingDialog and dismissLoading rely on that having run.
     */
    private QMUITipDialog progressDialog;
    @BindView(R.id.refresh_recycler_view)
    RefreshRecyclerView<OrderAftersalesResponse> refreshRecyclerView;
    @BindView(R.id.search_order_edit_text)
    ClearEditText searchOrderEditText;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    /**
     * Trimmed search text that every load passes to the presenter; typing alone does not change
     * it.
     */
    private String keyword;

    public AfterSaleOrderFragment() {
        // Used when the system recreates the fragment; the keyword comes back from the arguments.
    }

    /**
     * The keyword goes into the arguments, not a field, so it survives recreation through the
     * no-argument constructor.
     */
    public AfterSaleOrderFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    /**
     * With hasQidian set, the presenter is asked for contact info using the shop and product-order
     * ids; otherwise a popup shows the QR code, hotline and service time carried in the event.
     */
    @Subscriber
    public void afterCallEventResult(AfterCallEvent afterCallEvent) {
        //此处开始联系客服
        AftersalesProductResponse data = afterCallEvent.data;
        if (data.hasQidian) {
            //请求获取启点接口
            presenter.loadQidianInfo(afterCallEvent, data.shopId, afterCallEvent.data.productOrderId, 2);
        } else {
            // Either the QR code or the hotline alone is enough for the popup; with both empty
            // only a toast shows.
            if (TextUtils.isEmpty(data.qrCode) && TextUtils.isEmpty(afterCallEvent.data.serviceHotline)) {
                ToastUtils.show("暂无客服信息");
                return;
            }

            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            // The cast requires the host to be AfterOrderActivity; any other host throws
            // ClassCastException here.
            BasePopupView view = new KefuPopup(getContext(), (AfterOrderActivity) getActivity(), data.qrCode, data.serviceHotline, data.serviceTime);
            builder.asCustom(view);
            view.show();
        }
    }

    /**
     * 售后申请取消成功后刷新列表
     *
     * @param event
     */
    @Subscriber
    public void cancelAfterSuccessEventResult(CancelAfterSuccessEvent event) {
        // Reloads the first page with the stored keyword, not the box's current text.
        presenter.loadOrderAftersales(true, keyword);
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public List<OrderAftersalesResponse> getOrders() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void dismissLoading() {
        progressDialog.dismiss();
    }

    public void refreshData() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // Re-reads the box so the message fits it: no text gives the plain empty message, any text
        // the no-search-results one. The retry lambdas read the keyword field when tapped.
        keyword = searchOrderEditText.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            refreshRecyclerView.showStateLayout(false, R.mipmap.ic_data_empty, "暂无售后申请", null, "刷新", v -> {
                presenter.loadOrderAftersales(true, keyword);
            });
        } else {
            refreshRecyclerView.showStateLayout(false, R.mipmap.ic_search_empty, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", v -> {
                presenter.loadOrderAftersales(true, keyword);
            });
        }
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadOrderAftersales(true, keyword);
    }

    public void setLoadMore(boolean hasMore) {
        refreshRecyclerView.setLoadMore(hasMore);
    }

    public void showLoadingDialog(String message) {
        progressDialog.show();
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public AfterSaleOrderPresenter createPresenter() {
        return new AfterSaleOrderPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The argument is put in the box and read back trimmed, so an argument of " shoes " leaves
        // keyword as "shoes".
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
                // Logged-out users get no request; the spinner is stopped at once so it does not
                // stay on.
                if (UserManager.getInstance().isLoggedIn()) {
                    keyword = searchOrderEditText.getText().toString().trim();
                    presenter.loadOrderAftersales(true, keyword);
                } else {
                    refreshRecyclerView.setRefreshing(false);
                }
            }
        });

        AfterOrderAdapter adapter = new AfterOrderAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);

        // Paging uses the stored keyword, so later pages keep the last submitted filter even if
        // the box was edited since.
        refreshRecyclerView.setDataCallback(isRefresh -> {
            presenter.loadOrderAftersales(isRefresh, keyword);
        });

        // Any editor action hides the keyboard, but only Done searches and returns true; others
        // return false and get default handling.
        searchOrderEditText.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideKeyboard(getActivity());
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                keyword = searchOrderEditText.getText().toString().trim();
                presenter.loadOrderAftersales(true, keyword);
                return true;
            }
            return false;
        });
        tv_search.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(getActivity());
            keyword = searchOrderEditText.getText().toString().trim();
            presenter.loadOrderAftersales(true, keyword);
        });
    }

    public void setAllLoaded(boolean hasLoadAll) {
        refreshRecyclerView.setLoadAllComplete(hasLoadAll);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    /**
     * 打开启点客服
     *
     * @param event
     * @param info
     */
    public void openCustomerService(AfterCallEvent event, QidianInfoResponse info) {
        // Web chat opens only for a URL with the expected prefix; otherwise the hotline is dialed,
        // and a toast shows when info is null or has no hotline.
        if (info != null && !TextUtils.isEmpty(info.url) && info.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(getContext(), info.url, event.data.shopId, event.data.shopName);
        } else {
            if (info == null || TextUtils.isEmpty(info.serviceHotline)) {
                ToastUtils.show("暂无客服");
            } else {
                // Dashes are stripped before dialing, so "010-1234-5678" becomes "01012345678".
                Navigator.callPhoneWithPermission(getActivity(), info.serviceHotline.replaceAll("-", ""));
            }
        }
    }

    /**
     * onLazyLoad below does nothing, so this fragment's loads come from onResume, search, refresh
     * and events.
     */
    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onLazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }
}
