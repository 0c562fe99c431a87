/*
 * Shows one tab of trial orders in a pull-to-refresh list whose pages come from
 * TrialOrderPresenter, filtered by an optional page type. Pull-to-refresh, the list's page
 * callback, onResume and searchOrders all call presenter.loadOrders with the current keyword and
 * page type, and the presenter drives the list through the public setters and notify methods here.
 * Cancel and delete requests arrive as bus events, open a confirmation popup and pass the
 * confirmed order number to the presenter. Cancel and delete result events then edit or remove the
 * matching row in place.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.OrderTrialAdapter;
import com.obvator.mall.mvp.model.entity.enums.OrderStatusEnum;
import com.obvator.mall.mvp.model.entity.order.TrialOrderItem;
import com.obvator.mall.mvp.model.event.CancelAdaptOrderEvent;
import com.obvator.mall.mvp.model.event.CancelOrderEvent;
import com.obvator.mall.mvp.model.event.DeleteOrderEvent;
import com.obvator.mall.mvp.model.event.DeletelAdaptOrderEvent;
import com.obvator.mall.mvp.popupwindo.CancelTrialOrderPopup;
import com.obvator.mall.mvp.popupwindo.DeleteOrderPopup;
import com.obvator.mall.mvp.presenter.TrialOrderPresenter;
import com.obvator.mall.mvp.ui.activity.TrialOrderActivity;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class TrialOrderFragment extends LoadingFragment<TrialOrderPresenter> implements ListView<TrialOrderItem>, ProgressView,
    CancelTrialOrderPopup.OnCancelTrialOrderListener, DeleteOrderPopup.OnOrderDeleteListener {

  /**
   * Keyword passed to every load: re-read from the host activity on pull-to-refresh and in
   * showEmptyState, or set directly by searchOrders.
   */
  private String keyword;

  /**
   * Separate from the inherited loadingDialog; showLoading and hideLoading use only this one.
   */
  private QMUITipDialog waitDialog;

  public TrialOrderFragment() {
    // Used when the system recreates the fragment; the page type comes back from the arguments.
  }

  /**
   * Stored in the arguments Bundle so initView can read it back after the system recreates the
   * fragment through the empty constructor.
   */
  public TrialOrderFragment(Integer pageType) {
    Bundle args = new Bundle();
    args.putSerializable("pageType", pageType);
    setArguments(args);
  }

  /**
   * Either null or an OrderStatusEnum id. It is read in initView and decides which events this
   * instance reacts to.
   */
  private Integer pageType;

  @BindView(R.id.refresh_recycler_view)
  RefreshRecyclerView<TrialOrderItem> refreshRecyclerView;

  /**
   * Cast in initView, so this fragment must be hosted by TrialOrderActivity; it supplies the
   * current search keyword.
   */
  private TrialOrderActivity activity;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_order_trial;
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  @Override
  public void initView(View view) {
    super.initView(view);
    // Must run before the adapter and callbacks below are built, because they use pageType.
    pageType = (Integer) getArguments().getSerializable("pageType");

    activity = (TrialOrderActivity) getActivity();
    waitDialog = new QMUITipDialog.Builder(getContext())
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("请稍候...")
        .create();
    waitDialog.setCancelable(false);
    refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // When logged out, the spinner is stopped without loading; otherwise the pull gesture
        // would leave it spinning.
        if (UserManager.getInstance().isLoggedIn()) {
          keyword = activity.getKeyword();
          presenter.loadOrders(true, keyword, pageType);
        } else {
          refreshRecyclerView.setRefreshing(false);
        }
      }
    });
    OrderTrialAdapter adapter = new OrderTrialAdapter(new ArrayList<TrialOrderItem>(), pageType);
    refreshRecyclerView.setAdapter(adapter);
    // Forwards the list's refresh flag to loadOrders with the stored keyword. Unlike onRefresh, it
    // does not re-read the activity's keyword.
    refreshRecyclerView.setDataCallback(refresh -> presenter.loadOrders(refresh, keyword, pageType));
  }

  @Override
  public void onRestoreState(@Nullable Bundle savedInstanceState) {
    super.onRestoreState(savedInstanceState);
  }

  @Override
  public TrialOrderPresenter createPresenter() {
    return new TrialOrderPresenter(this);
  }

  public void setRefreshing(boolean refreshing) {
    refreshRecyclerView.setRefreshing(refreshing);
  }

  @Subscriber
  public void cancelAdapterOrderEvent(CancelAdaptOrderEvent event) {
    // Every tab receives every event, so only the fragment whose page type equals the event's
    // acts; two null page types also match.
    if ((pageType == null && event.pageType == null) || pageType == event.pageType) {
      //取消试用
      CancelTrialOrderPopup cancelOrderPopup = new CancelTrialOrderPopup(getContext(), event.orderNo);
      cancelOrderPopup.setCancelOrder(this::onConfirm);
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true).isRequestFocus(true).asCustom(cancelOrderPopup);
      cancelOrderPopup.show();
    }
  }

  @Subscriber
  public void deletelAdaptOrderEvent(DeletelAdaptOrderEvent event) {
    if ((pageType == null && event.pageType == null) || pageType == event.pageType) {
      DeleteOrderPopup popup = new DeleteOrderPopup(getContext(), event.orderNo);
      popup.setDeleteOrder(this::onDeleteOrder);
      XPopup.Builder builder = new XPopup.Builder(getContext());
      builder.enableDrag(true).isRequestFocus(true).asCustom(popup);
      popup.show();
    }
  }

  /**
   * Only sends the cancel request; this method does not change the list.
   */
  @Override
  public void onConfirm(String orderNo) {
    presenter.cancelOrder(orderNo);
  }

  @Override
  public void onDeleteOrder(String orderNo) {
    presenter.deleteOrder(orderNo);
  }

  @Subscriber
  public void deleteOrderEvent(DeleteOrderEvent event) {
    // Deletions touch only the unfiltered tab and the Closed and Canceled tabs; other tabs ignore
    // the event.
    if (pageType == null ||
        pageType == OrderStatusEnum.Closed.getId() || pageType == OrderStatusEnum.Canceled.getId()) {
      List<TrialOrderItem> dataList = refreshRecyclerView.getAdapter().getDataList();
      for (int i = 0; i < dataList.size(); i++) {
        // Null entries are skipped; the empty check below also treats a null first item as no
        // data.
        if (dataList.get(i) != null && dataList.get(i).orderNo.equals(event.orderNo)) {
          refreshRecyclerView.getAdapter().getDataList().remove(i);
          refreshRecyclerView.getAdapter().notifyItemRemoved(i);
          // Rebinds the rows from i onward so they pick up their shifted positions.
          refreshRecyclerView.getAdapter().notifyItemRangeChanged(i, refreshRecyclerView.getAdapter().getDataList().size());
          // Example: deleting the only order leaves the list empty, so the empty state is shown; a
          // null left at index 0 counts as empty too.
          if (dataList.isEmpty() || dataList.get(0) == null) {
            showEmptyState();
          }
          // Stops at the first match, so at most one row is removed per event.
          return;
        }
      }
    }
  }

  @Subscriber
  public void cancelOrderEvent(CancelOrderEvent event) {
    // Cancellations touch only the unfiltered tab and the Unconfirmed and Unpaid tabs.
    if (pageType == null || pageType == OrderStatusEnum.Unconfirmed.getId() || pageType == OrderStatusEnum.Unpaid.getId()) {
      List<TrialOrderItem> dataList = refreshRecyclerView.getAdapter().getDataList();
      for (int i = 0; i < dataList.size(); i++) {
        if (dataList.get(i) != null && dataList.get(i).orderNo.equals(event.orderNo)) {
          // In the unfiltered tab the order stays visible with status set to -1 and only that row
          // is rebound. In a status tab the row is removed instead.
          if (pageType == null) {
            refreshRecyclerView.getAdapter().getDataList().get(i).status = -1;
            refreshRecyclerView.getAdapter().notifyItemChanged(i);
          } else {
            refreshRecyclerView.getAdapter().getDataList().remove(i);
            refreshRecyclerView.getAdapter().notifyItemRemoved(i);
            refreshRecyclerView.getAdapter().notifyItemRangeChanged(i, refreshRecyclerView.getAdapter().getDataList().size());
            if (dataList.isEmpty() || dataList.get(0) == null) {
              showEmptyState();
            }
          }
          return;
        }
      }
    }
  }

  public List<TrialOrderItem> getDataList() {
    return refreshRecyclerView.getAdapter().getDataList();
  }

  public void showLoading(String msg) {
    waitDialog.show();
  }

  public void hideLoading() {
    waitDialog.dismiss();
  }

  public void notifyDataChanged() {
    refreshRecyclerView.notifyDataSetChanged();
  }

  public void showEmptyState() {
    // Re-reads the keyword so the empty message can tell "no orders" apart from "no search hits".
    // The retry button reloads with that keyword.
    keyword = activity.getKeyword();
    if (TextUtils.isEmpty(keyword)) {
      refreshRecyclerView.showStateLayout(false, R.mipmap.icon_empty_try, "暂无试用", null, "刷新",
          view -> presenter.loadOrders(true, keyword, pageType));
    } else {
      refreshRecyclerView.showStateLayout(false, R.mipmap.icon_empty_search, "没有找到相关的搜索\n换一个关键词试试", null, "刷新",
          view -> presenter.loadOrders(true, keyword, pageType));
    }
  }

  public void showList() {
    refreshRecyclerView.showList();
  }

  @Override
  public void onLazyLoad() {

  }

  @Override
  public void onDestroyView() {
    // Releases the adapter's view holders through BaseAdapter before the base class tears the view
    // down.
    BaseAdapter.releaseAllHolder(refreshRecyclerView.getRecyclerView());
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads with refresh set to true on every resume, so returning to this tab refetches with
    // the last keyword.
    presenter.loadOrders(true, keyword, pageType);
  }

  public void setLoadMore(boolean loadMore) {
    refreshRecyclerView.setLoadMore(loadMore);
  }

  /**
   * Storing the keyword keeps later page loads from the list callback on the same search.
   */
  public void searchOrders(String keyword) {
    this.keyword = keyword;
    presenter.loadOrders(true, keyword, pageType);
  }

  public void notifyItemsInserted(int start, int length) {
    refreshRecyclerView.notifyItemRangeInserted(start, length);
  }

  public void setLoadAllComplete(boolean complete) {
    refreshRecyclerView.setLoadAllComplete(complete);
  }
}
