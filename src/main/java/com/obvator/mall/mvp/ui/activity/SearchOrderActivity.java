/*
 * Shows the orders that match a search keyword, which arrives in the launching or new Intent under
 * "keyword" and is kept in one field that every reload reads. The list lives in a
 * RefreshRecyclerView, and SearchOrderPresenter fills it through loadOrderPage. Its public view
 * methods set the list's load-more, refreshing, empty and inserted-range states. EventBus
 * subscribers handle order actions in two ways: some open a confirmation popup whose callback
 * (onCancelConfirmed, onDeleteOrder or onConfirm) passes the order number to the presenter, and
 * others just reload the first page with the current keyword.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.OrderItemAdapter;
import com.obvator.mall.mvp.model.entity.order.FlowExecuteUrlModel;
import com.obvator.mall.mvp.model.entity.order.OrderItem;
import com.obvator.mall.mvp.model.event.CancelAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.DeleteOrderEvent;
import com.obvator.mall.mvp.model.event.DeletelAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.GetAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.GetOrderEvent;
import com.obvator.mall.mvp.model.event.OrderBuyAgainEvent;
import com.obvator.mall.mvp.model.event.PayedOrderEvent;
import com.obvator.mall.mvp.model.event.PreviewrAdaptEvent;
import com.obvator.mall.mvp.model.event.RemindAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.RemindOrderEvent;
import com.obvator.mall.mvp.model.event.ToSignedOrderEvent;
import com.obvator.mall.mvp.popupwindo.CancelOrderPopup;
import com.obvator.mall.mvp.popupwindo.DeleteOrderPopup;
import com.obvator.mall.mvp.popupwindo.GetOrderPopup;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.popupwindo.RealnamePopup;
import com.obvator.mall.mvp.presenter.SearchOrderPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the three popup listener interfaces so each confirmation popup can call back into
 * this activity with its order number.
 */
public class SearchOrderActivity extends BaseMvpActivity<SearchOrderPresenter> implements ProgressView,
        ListView<OrderItem>, CancelOrderPopup.OnCancelOrderListener,
        GetOrderPopup.GetOrderListener, DeleteOrderPopup.OnOrderDeleteListener {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<OrderItem> refreshRecyclerView;

    private QMUITipDialog loadingDialog;
    /**
     * Null when the Intent has no "keyword" extra, and that null is then passed to every
     * loadOrderPage call.
     */
    private String keyword;// 搜索关键字


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_search;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Uses dark status-bar icons on a white navigation bar, and turns off keyboard adjustment
        // for the bar.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        // The dialog is built once and reused by showLoading and hideLoading; making it
        // non-cancelable keeps the user from dismissing it while a request runs.
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        img_toolbar_left.setOnClickListener(v -> finish());
        // The search button closes this screen just as the back arrow does.
        tv_search.setOnClickListener(v -> finish());

        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the text field opens a fresh order search with an empty keyword, while
                // tapping the surrounding layout below passes the current keyword on.
                Navigator.openOrderSearch(getContext(), "");
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openOrderSearch(getContext(), keyword);
            }
        });

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 是否登录了
                if (UserManager.getInstance().isLoggedIn()) {
                    // Logged-out users get no request, so the spinner is stopped by hand;
                    // otherwise it would keep spinning.
                    presenter.loadOrderPage(true, keyword, null);
                } else {
                    refreshRecyclerView.setRefreshing(false);
                }
            }
        });
        // The adapter starts with an empty list. The auto-load callback forwards its own argument
        // as loadOrderPage's first parameter, where the other calls pass true.
        refreshRecyclerView.setAdapter(new OrderItemAdapter(new ArrayList<>(),null));
        // 自动加载数据
        refreshRecyclerView.setDataCallback(refreshView -> presenter.loadOrderPage(refreshView, keyword, null));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The listeners set in initView read this field when they fire, so they see this value and
        // any later value from onNewIntent.
        keyword = getIntent().getStringExtra("keyword");
        // A null or empty keyword leaves the field's current text untouched.
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // 释放所有视图
        BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the keyword for a reused instance. The list is reloaded with it in onResume,
        // which Android calls after onNewIntent.
        keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 需要获得最新的数据
        presenter.loadOrderPage(true, keyword, null);
    }

    public void enableLoadMore(boolean hasMore) {
        refreshRecyclerView.setLoadMore(hasMore);
    }

    public void showRefreshing(boolean showLoading) {
        refreshRecyclerView.setRefreshing(showLoading);
    }

    public List<OrderItem> getOrderList() {
        // Returns the adapter's own list, not a copy made here.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * 刷新所有视图
     */
    public void notifyListChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Subscriber
    public void cancelAdapterOrderEvent(CancelAdaptOrderEvent event) {
        // This activity receives the popup's confirmation through onCancelConfirmed, which cancels the
        // order.
        CancelOrderPopup popup = new CancelOrderPopup(getContext(), event.orderNo);
        popup.setCancelOrder(this);
        // asCustom attaches these drag and focus options to the popup before it is shown.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        builder.asCustom(popup);
        popup.show();
    }

    @Subscriber
    public void cancelOrderEvent(CancelOrderEvent event) {
        // 刷新一下
        presenter.loadOrderPage(true, keyword, null);
    }

    public void showEmptyState() {
        // 显示为空图标
        refreshRecyclerView.showStateLayout(false, R.drawable.ic_stateful_search, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> {
            // 再次请求数据
            presenter.loadOrderPage(true, keyword, null);
        });
    }

    public void showResultList() {
        // 显示数据列表
        refreshRecyclerView.showList();
    }

    public void openLoginPage() {
        Navigator.openCartOther(getContext());
    }

    /**
     * 删除订单
     */
    @Subscriber
    public void deletelAdaptOrderEvent(DeletelAdaptOrderEvent event) {
        // The user's confirmation returns through onDeleteOrder.
        DeleteOrderPopup popup = new DeleteOrderPopup(getContext(), event.orderNo);
        popup.setDeleteOrder(this);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        builder.asCustom(popup);
        popup.show();
    }

    @Override
    public void onDeleteOrder(String orderNo) {
        presenter.deleteOrder(orderNo);
    }

    @Subscriber
    public void deleteOrderEvent(DeleteOrderEvent event) {
        // 重新刷新一下数据
        presenter.loadOrderPage(true, keyword, null);
    }

    @Override
    public SearchOrderPresenter createPresenter() {
        return new SearchOrderPresenter(this);
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        // Notifies only the appended range, so rows already on screen are not rebound.
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void markLoadAllComplete(boolean enable) {
        refreshRecyclerView.setLoadAllComplete(enable);
    }

    @Subscriber
    public void getOrderEvent(GetOrderEvent event) {
        presenter.loadOrderPage(true, keyword, null);
    }

    @Subscriber
    public void orderBuyAgainEvent(OrderBuyAgainEvent event) {
        presenter.buyAgainOrder(event.orderNo);
    }

    @Subscriber
    public void getAdaptOrderEvent(GetAdaptOrderEvent event) {
        // Asks the user to confirm receipt; confirming calls onConfirm.
        GetOrderPopup popup = new GetOrderPopup(getContext(), event.orderNo);
        popup.setGetOrder(this);
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        builder.isRequestFocus(true);
        builder.asCustom(popup);
        popup.show();
    }

    @Override
    public void onConfirm(String orderNo) {
        presenter.confirmOrderReceipt(orderNo);
    }

    @Subscriber
    public void remindOrderEvent(RemindOrderEvent event) {
        //刷新列表页面
        presenter.loadOrderPage(true, keyword, null);
    }

    @Subscriber
    public void remindAdaptOrderEvent(RemindAdaptOrderEvent event) {
        //订单催发货
        presenter.remindOrder(event.orderNo);
    }

    @Subscriber
    public void payedOrderEvent(PayedOrderEvent event) {
        presenter.loadOrderPage(true, keyword, null);
    }

    @Subscriber
    public void previewrEvent(PreviewrAdaptEvent event) {
        showPhotoPreview(event.url);
    }

    public void showPhotoPreview(String url) {
        // Opens the single-photo popup for the event's URL, with drag-to-dismiss on.
        BasePopupView pop = new XPopup.Builder(getContext())
                .enableDrag(true)
                .asCustom(new OnePhotoPopup(getContext(), url))
                ;
        pop.show();
    }

    public void showLoading(String loadingText) {
        // loadingText is ignored; the dialog always shows the fixed tip set in initView.
        loadingDialog.show();
    }

    /* 去签合同 */
    @Subscriber
    public void toSignedOrderEvent(ToSignedOrderEvent event) {
        // 去签合同，需要先实名
        if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
            // 没有实名
            BasePopupView pop = new XPopup.Builder(getContext())
                    .enableDrag(true)
                    .asCustom(new RealnamePopup(getContext()))
                    ;
            pop.show();
            return;
        }
        // 实名可以签合同
        presenter.loadFlowExecuteUrl(event.id);
    }

    public void openContractUrl(FlowExecuteUrlModel model) {
        // 合同跳转到
        if (model == null) {
            ToastUtils.show("获取合同失败");
            return;
        }
        if (!TextUtils.isEmpty(model.shortUrl)) {
            Navigator.openWeb(getContext(), model.shortUrl);
        } else if (!TextUtils.isEmpty(model.url)) {
            // 跳转原来的URL
            Navigator.openWeb(getContext(), model.url);
        } else {
            ToastUtils.show("获取合同失败");
        }
    }

    @Override
    public void onCancelConfirmed(String orderNo) {
        presenter.cancelOrder(orderNo);
    }
}
