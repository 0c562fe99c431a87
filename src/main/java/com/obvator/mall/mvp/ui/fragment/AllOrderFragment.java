/*
 * Shows one tab of the user's orders, filtered by an optional order status, in a pull-to-refresh
 * list loaded through AllOrderPresenter, which gets this fragment as its view. Orders load on
 * every resume, on pull-to-refresh and on paging, and each load sends the current keyword and
 * status. Events that carry a pageType are handled only by the resumed fragment whose status
 * matches. That fragment either opens a confirm popup whose answer goes to the presenter, or calls
 * the presenter directly. Events without a pageType patch, remove or reload rows, depending on the
 * tab's status. The host must be OrderActivity, which supplies the search keyword and shows
 * photos.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.OrderItemAdapter;
import com.obvator.mall.mvp.model.entity.enums.OrderStatusEnum;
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
import com.obvator.mall.mvp.popupwindo.RealnamePopup;
import com.obvator.mall.mvp.presenter.AllOrderPresenter;
import com.obvator.mall.mvp.ui.activity.OrderActivity;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implements the three popup listeners so that the choice confirmed in each popup goes straight to
 * the matching presenter call.
 */
public class AllOrderFragment extends LoadingFragment<AllOrderPresenter> implements ListView<OrderItem>, ProgressView, CancelOrderPopup.OnCancelOrderListener, GetOrderPopup.GetOrderListener, DeleteOrderPopup.OnOrderDeleteListener {

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<OrderItem> refreshRecyclerView;

    /**
     * Host activity, cast in initView; it supplies the search keyword and shows photo popups.
     */
    private OrderActivity orderActivity;

    /**
     * True between onResume and onPause; every event handler returns at once while it is false, so
     * a paused fragment ignores all events.
     */
    private boolean resumed;

    private QMUITipDialog loadingDialog;

    /**
     * Search keyword sent with each load; it is re-read from the activity on pull-to-refresh and
     * in showEmptyView, or set through setKeyword.
     */
    private String keyword;

    /**
     * Status filter of this tab, or null for the tab whose rows are updated in place rather than
     * removed; it is compared with each event's pageType.
     */
    private Integer orderStatus;

    public AllOrderFragment() {
        // Used when the system recreates the fragment; the status comes back from the arguments.
    }

    /**
     * Stores the status in the arguments rather than only in a field, so it survives the system
     * recreating the fragment through the empty constructor; initView reads it back.
     */
    public AllOrderFragment(Integer orderStatus) {
        Bundle args = new Bundle();
        args.putSerializable("orderStatus", orderStatus);
        setArguments(args);
    }

    @Subscriber
    public void cancelAdapterOrderEvent(CancelAdaptOrderEvent event) {
        if (!resumed) return;
        // Acts only when this tab's status matches the event's pageType, with null matching null,
        // so the popup opens on one tab.
        if ((orderStatus == null && event.pageType == null) || orderStatus == event.pageType){
            CancelOrderPopup cancelOrderPopup = new CancelOrderPopup(getContext(), event.orderNo);
            // A confirmed cancel reaches onCancelConfirmed, which asks the presenter to cancel
            // that order number.
            cancelOrderPopup.setCancelOrder(this::onCancelConfirmed);
            // The builder is set to allow dragging and request focus, then tied to the popup
            // through asCustom before the popup is shown.
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(cancelOrderPopup);
            cancelOrderPopup.show();
        }
    }

    @Subscriber    //取消订单推送
    public void cancelOrderEvent(CancelOrderEvent event) {
        if (!resumed) return;
        // The Canceled tab reloads from the first page with the current keyword instead of editing
        // a row.
        if (orderStatus != null && orderStatus == OrderStatusEnum.Canceled.getId()) {
            presenter.loadOrders(true, keyword, orderStatus);
        }

        // Only the unfiltered, Unconfirmed and Unpaid tabs go on to touch a row; every other tab,
        // Canceled included after its reload, stops here.
        if (orderStatus != null && (orderStatus != OrderStatusEnum.Unconfirmed.getId() && orderStatus != OrderStatusEnum.Unpaid.getId())) {
            return;
        }

        List<OrderItem> orderItems = refreshRecyclerView.getAdapter().getDataList();
        for (int i = 0; i < orderItems.size(); i++) {
            // Each row is null-checked before its orderNo is compared.
            if (orderItems.get(i) != null && orderItems.get(i).orderNo.equals(event.orderNo)) {

                // The unfiltered tab keeps the row and marks it with status -1; a filtered tab
                // drops the row.
                if (orderStatus == null) {
                    refreshRecyclerView.getAdapter().getDataList().get(i).status = -1;
                    refreshRecyclerView.getAdapter().notifyItemChanged(i);
                } else {
                    refreshRecyclerView.getAdapter().getDataList().remove(i);
                    // Example: removing index 1 of 3 rows calls notifyItemRemoved(1), then
                    // notifyItemRangeChanged(1, 2) to rebind the two rows that moved up.
                    refreshRecyclerView.getAdapter().notifyItemRemoved(i);
                    refreshRecyclerView.getAdapter().notifyItemRangeChanged(i, refreshRecyclerView.getAdapter().getDataList().size());

                    // Shows the empty state when the last row is gone or the first remaining slot
                    // is null.
                    if (orderItems.isEmpty() || orderItems.get(0) == null) {
                        showEmptyView();
                    }
                }
                // Stops at the first matching order number, which also keeps the loop index from
                // running past a removed entry.
                break;
            }
        }
    }

    @Subscriber    //删除订单推送
    public void deleteOrderEvent(DeleteOrderEvent event) {
        if (!resumed) return;
        // Only the unfiltered, Closed and Canceled tabs act on a delete, and each of them removes
        // the matching row rather than updating it.
        if (orderStatus != null && (orderStatus != OrderStatusEnum.Closed.getId() && orderStatus != OrderStatusEnum.Canceled.getId())) {
            return;
        }

        List<OrderItem> orderItems = refreshRecyclerView.getAdapter().getDataList();
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).orderNo.equals((event.orderNo))) {
                refreshRecyclerView.getAdapter().getDataList().remove(i);
                refreshRecyclerView.getAdapter().notifyItemRemoved(i);
                refreshRecyclerView.getAdapter().notifyItemRangeChanged(i, refreshRecyclerView.getAdapter().getDataList().size());

                // Same empty check as after a cancel: no rows left, or a null first slot.
                if (orderItems.isEmpty() || orderItems.get(0) == null) {
                    showEmptyView();
                }
                break;
            }
        }
    }

    @Subscriber
    public void deletelAdaptOrderEvent(DeletelAdaptOrderEvent event) {
        if (!resumed) return;
        // Same pageType match as the cancel popup; a confirmed delete reaches onDeleteOrder.
        if ((orderStatus == null && event.pageType == null) || orderStatus == event.pageType) {
            DeleteOrderPopup deleteOrderPopup = new DeleteOrderPopup(getContext(), event.orderNo);
            deleteOrderPopup.setDeleteOrder(this::onDeleteOrder);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(deleteOrderPopup);
            deleteOrderPopup.show();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Left empty; orders are loaded in onResume instead.
     */
    @Override
    public void onLazyLoad() {

    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public void showLoading(String msg) {
        // Shows the non-cancelable dialog built in initView, with the text set there.
        loadingDialog.show();
    }

    @Subscriber    //收货订单推送
    public void getAdaptOrderEvent(GetAdaptOrderEvent event) {
        if (!resumed) return;
        // Same pageType match; a confirmed receipt reaches onConfirm, which asks the presenter to
        // confirm receipt.
        if ((orderStatus == null && event.pageType == null) || orderStatus == event.pageType) {
            GetOrderPopup getOrderPopup = new GetOrderPopup(getContext(), event.orderNo);
            getOrderPopup.setGetOrder(this::onConfirm);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);
            builder.isRequestFocus(true);
            builder.asCustom(getOrderPopup);
            getOrderPopup.show();
        }
    }

    @Subscriber    //收货订单推送
    public void getOrderEvent(GetOrderEvent event) {
        if (!resumed) return;
        // The Finished tab reloads from the first page instead of editing a row.
        if (orderStatus != null && orderStatus == OrderStatusEnum.Finished.getId()) {
            presenter.loadOrders(true, keyword, orderStatus);
        }

        // Only the unfiltered and Unreceived tabs touch a row: the unfiltered tab sets status 4 in
        // place, and the Unreceived tab removes the row with the same notify sequence as a cancel.
        if (orderStatus != null && (orderStatus != OrderStatusEnum.Unreceived.getId())) {
            return;
        }

        List<OrderItem> orderItems = refreshRecyclerView.getAdapter().getDataList();
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).orderNo.equals(event.orderNo)) {
                if (orderStatus == null) {
                    refreshRecyclerView.getAdapter().getDataList().get(i).status = 4;
                    refreshRecyclerView.getAdapter().notifyItemChanged(i);
                } else {
                    refreshRecyclerView.getAdapter().getDataList().remove(i);
                    refreshRecyclerView.getAdapter().notifyItemRemoved(i);
                    refreshRecyclerView.getAdapter().notifyItemRangeChanged(i, refreshRecyclerView.getAdapter().getDataList().size());

                    if (orderItems.isEmpty() || orderItems.get(0) == null) {
                        showEmptyView();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_all;
    }

    @Override
    public void onDestroyView() {
        // Releases the holders while the RecyclerView is still reachable, before super tears the
        // view down.
        BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Every resume reloads from the first page with the stored keyword and status.
        presenter.loadOrders(true, keyword, orderStatus);
    }

    @Subscriber    //再次购买订单推送
    public void orderBuyAgainEvent(OrderBuyAgainEvent event) {
        if (!resumed) return;
        // Buy-again is passed to the presenter only from the tab whose status matches the
        // pageType.
        if ((orderStatus == null && event.pageType == null) || orderStatus == event.pageType) {
            presenter.buyAgainOrder(event.orderNo);
        }
    }

    public void openPageByContext() {
        // Opens the cart screen through Navigator with this fragment's context.
        Navigator.openCartOther(getContext());
    }

    @Subscriber    //支付订单推送
    public void payedOrderEvent(PayedOrderEvent event) {
        if (!resumed) return;
        // Only the unfiltered and Unpaid tabs react; the row stays in place and only takes the
        // event's payment voucher.
        if (orderStatus != null && (orderStatus != OrderStatusEnum.Unpaid.getId())) return;

        List<OrderItem> orderItems = refreshRecyclerView.getAdapter().getDataList();
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).orderNo.equals(event.orderNo)) {
                refreshRecyclerView.getAdapter().getDataList().get(i).paymentVoucher = event.paymentVoucher;
                refreshRecyclerView.getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscriber
    public void previewrEvent(PreviewrAdaptEvent event) {
        if (!resumed) return;
        if ((orderStatus == null && event.pageType == null) || orderStatus == event.pageType) {
            // Showing the photo is handed to the host activity.
            orderActivity.showPhotoPopup(event.url);
        }
    }

    @Subscriber
    public void remindAdaptOrderEvent(RemindAdaptOrderEvent event) {
        if (!resumed) return;
        if ((orderStatus == null && event.pageType == null) || orderStatus == event.pageType) {
            presenter.remindOrder(event.orderNo);
        }
    }

    @Subscriber    //提醒发货推送
    public void remindOrderEvent(RemindOrderEvent event) {
        if (!resumed) return;
        // Only the unfiltered and Paid tabs react; the matching row gets reminderTime set to the
        // literal "now" and is rebound.
        if (orderStatus != null && (orderStatus != OrderStatusEnum.Paid.getId())) return;

        List<OrderItem> orderItems = refreshRecyclerView.getAdapter().getDataList();
        for (int i = 0; i < orderItems.size(); i++) {
            if (orderItems.get(i).orderNo.equals(event.orderNo)) {
                refreshRecyclerView.getAdapter().getDataList().get(i).reminderTime = "now";
                refreshRecyclerView.getAdapter().notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscriber    //出示合同推送
    public void toSignedOrderEvent(ToSignedOrderEvent event) {
        if (!resumed) return;
        // The inverse of the usual pageType match: returns unless both are null or orderStatus ==
        // pageType.
        if ((orderStatus != null || event.pageType != null) && orderStatus != event.pageType) return;

        // A user without identity verification gets the real-name popup instead, and no contract
        // is requested.
        if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true);

            BasePopupView basePopupView = new RealnamePopup(getContext());
            builder.asCustom(basePopupView);
            basePopupView.show();
            return;
        }

        // Asks the presenter for the contract link by the event's id; openContract handles a
        // returned FlowExecuteUrlModel.
        presenter.loadFlowExecuteUrl(event.id);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Read here so that a fragment rebuilt by the system gets back the status it was created
        // with.
        orderStatus = (Integer) getArguments().getSerializable("orderStatus");

        // Throws ClassCastException if the host is any other activity.
        orderActivity = (OrderActivity) getActivity();

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so it stays up until hideLoading dismisses it.
        loadingDialog.setCancelable(false);

        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When no user is logged in, the spinner is stopped and nothing is requested.
                if (!UserManager.getInstance().isLoggedIn()) {
                    refreshRecyclerView.setRefreshing(false);
                    return;
                }

                // Re-reads the keyword from the activity, so each pull uses the search text that
                // is current at that moment.
                keyword = orderActivity.getSearchKeyword();
                presenter.loadOrders(true, keyword, orderStatus);
            }
        });

        // The adapter starts empty and also receives this tab's status.
        OrderItemAdapter adapter = new OrderItemAdapter(new ArrayList<OrderItem>(), orderStatus);
        refreshRecyclerView.setAdapter(adapter);
        // Paging and refresh pass their refresh flag on with the stored keyword, which is not
        // re-read from the activity here.
        refreshRecyclerView.setDataCallback(refresh -> presenter.loadOrders(refresh, keyword, orderStatus));
    }

    @Override
    public AllOrderPresenter createPresenter() {
        return new AllOrderPresenter(this);
    }

    public void setLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    @Override
    public void onCancelConfirmed(String orderNo) {
        presenter.cancelOrder(orderNo);
    }

    @Override
    public void onDeleteOrder(String orderNo) {
        presenter.deleteOrder(orderNo);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    public void openContract(FlowExecuteUrlModel model) {   //出示合同
        // A null model and a model with both links empty end in the same failure toast.
        if(model == null){
            ToastUtils.show("获取合同失败");
            return;
        }

        // Prefers shortUrl and falls back to url.
        if (!TextUtils.isEmpty(model.shortUrl))
            Navigator.openWeb(getContext(), model.shortUrl);
        else if (!TextUtils.isEmpty(model.url))
            Navigator.openWeb(getContext(), model.url);
        else
            ToastUtils.show("获取合同失败");
    }

    public List<OrderItem> getOrderList() {
        // Exposes the adapter's data list, the same list the event handlers read and change.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyView() {

        // Refreshes the keyword first, so the empty state can tell an empty tab apart from a
        // search that found nothing.
        keyword = orderActivity.getSearchKeyword();
        if (TextUtils.isEmpty(keyword))
            refreshRecyclerView.showStateLayout(false, R.drawable.images_nobills_logo, "暂无订单", null, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadOrders(true, keyword, orderStatus);
                }
            });
        else
            refreshRecyclerView.showStateLayout(false, R.drawable.ic_default_keyword, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadOrders(true, keyword, orderStatus);
                }
            });
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    public void setLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void setKeyword(String keyword) {
        // Setting a keyword restarts loading from the first page.
        this.keyword = keyword;
        presenter.loadOrders(true, keyword, orderStatus);
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onConfirm(String orderNo) {     //收货订单
        presenter.confirmReceipt(orderNo);
    }
}
