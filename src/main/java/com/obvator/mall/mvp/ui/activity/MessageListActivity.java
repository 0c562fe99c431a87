/*
 * Shows a paged, pull-to-refresh list of notices of one type, read from the intent's notice_type
 * extra. Type 1 is system messages, type 2 is service messages, and any other value closes the
 * screen. MessageListPresenter does the loading and drives the screen back through the ListView
 * and ProgressView methods here, which switch between the list, the empty state and the load-more
 * status. Tapping a notice first asks the presenter to mark it read, then opens either an in-app
 * detail page or a destination taken from its url. The toolbar's right button asks for
 * confirmation before it clears every notice of this type.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.MessageAdapter;
import com.obvator.mall.mvp.model.entity.app.NoticeModel;
import com.obvator.mall.mvp.model.entity.shop.IdRequest;
import com.obvator.mall.mvp.popupwindo.DeleteCollectionShopPopup;
import com.obvator.mall.mvp.presenter.MessageListPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息列表
 */
public class MessageListActivity extends BaseMvpActivity<MessageListPresenter> implements
        ProgressView, ListView<NoticeModel>, DeleteCollectionShopPopup.OnCollectionShopDeleteListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<NoticeModel> refreshRecyclerView;

    private QMUITipDialog loadingDialog;
    /**
     * Defaults to 1 and is overwritten in initView; every load, reload and clear passes it to the
     * presenter.
     */
    private int noticeType = 1;
    private DeleteCollectionShopPopup deletePopup;

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collection_shop;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fallback 1 applies only when the extra is absent. An explicit unsupported value,
        // such as 3, takes the finish branch, and no load is started.
        this.noticeType = getIntent().getIntExtra("notice_type", 1);
        if (this.noticeType == 1) {
            tv_toolbar_title.setText("系统消息");
        } else if (this.noticeType == 2){
            tv_toolbar_title.setText("服务消息");
        } else {
            ToastUtils.show("未知消息类型");
            finish();
            return;
        }
        // Passes true, the same refresh flag that the pull-to-refresh listener passes.
        presenter.loadNotices(true, noticeType);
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

        // The popup is built once and reused. Its confirm callback leads to onConfirmDelete, which
        // asks the presenter to clear this type.
        deletePopup = new DeleteCollectionShopPopup(getActivityContext());
        deletePopup.setDeleteCollectionShop(this::onConfirmDelete);

        tv_toolbar_right.setText("清空");
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopup != null) {
                    // asCustom attaches the builder's drag and focus settings to the reused popup
                    // before it is shown.
                    XPopup.Builder popupBuilder = new XPopup.Builder(getActivityContext());
                    popupBuilder.enableDrag(true);
                    popupBuilder.isRequestFocus(true);
                    BasePopupView popupView = deletePopup;
                    popupBuilder.asCustom(popupView);
                    popupView.show();
                }
            }
        });
        BaseAdapter adapter = new MessageAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadNotices(true, noticeType);
        });
        // The list calls this for both refresh and load-more; the flag tells them apart, and the
        // type stays the one fixed at start.
        refreshRecyclerView.setDataCallback((boolean isRefresh) -> {
            presenter.loadNotices(isRefresh, noticeType);
        });
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<NoticeModel>) (view, viewType, data, position) -> {
            if (data != null){
                // Every tapped non-null notice is reported as read before navigating, whether or
                // not it was already read. The row position is forwarded with the id.
                markNoticeRead(data.id, position);
                // 消息类型 1站内消息 2url链接
                switch (data.contentType) {
                    case 1: {
                        Navigator.openMessageDetail(this, data);
                        break;
                    }
                    case 2: {
                        // Each branch tests with contains but cuts at the prefix length, so the
                        // url must start with the prefix. The remainder (for the product url, the
                        // part before any '&') must be a plain integer, or Integer.valueOf throws
                        // NumberFormatException. Example: prefix
                        // followed by "123" yields id 123.
                        String API = "https://shop.example/product/detail?id=";
                        if (data.url.contains(API)) {
                            String id = data.url.substring(API.length());
                            // Keeps only the id when more parameters follow; for example, a
                            // remainder of 123&src=push becomes 123.
                            int amp = id.indexOf('&');
                            if (amp >= 0) {
                                id = id.substring(0, amp);
                            }
                            Navigator.openProductDetailAd(getActivityContext(),Integer.valueOf(id), false, false);
                        } else if (data.url.contains("https://shop.example/au/order/detail?orderNo=")) {
                            int length = "https://shop.example/au/order/detail?orderNo=".length();
                            Navigator.openOrderDetail(getActivityContext(), data.url.substring(length));
                        } else if (data.url.contains("https://shop.example/au/after-sale/detail?id=")){
                            int length = "https://shop.example/au/after-sale/detail?id=".length();
                            Navigator.openAfterDetail(getActivityContext(),Integer.valueOf(data.url.substring(length)));
                        } else {
                            // A url that matches none of the three prefixes opens in the generic
                            // web view.
                            Navigator.openWeb(this, data.url);
                        }
                        break;
                    }
                    default:
                        ToastUtils.show("消息类型错误");
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Called when there is data to show; it brings back the clear button that showEmptyState
     * hides.
     */
    public void showList() {
        tv_toolbar_right.setVisibility(View.VISIBLE);
        refreshRecyclerView.showList();
    }

    public void setLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    /**
     * Reached only through the confirmation popup; it clears notices of the current type, not of
     * every type.
     */
    @Override
    public void onConfirmDelete() {
        presenter.cleanNotices(noticeType);
    }

    public void showLoading(String msg) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the reused popup from outliving the activity it was built with.
        if (deletePopup != null) {
            deletePopup.dismiss();
        }
    }

    public void markNoticeRead(int id, int position) {
        IdRequest request = new IdRequest();
        request.id = id;
        presenter.markNoticeRead(request, position);
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Updates the in-memory item and redraws only that row. The position must still be valid for
     * the current list, or get throws.
     */
    public void markRead(int position) {
        refreshRecyclerView.getAdapter().getDataList().get(position).isRead = true;
        refreshRecyclerView.notifyItemChanged(position);
    }

    /**
     * Hides the clear button, since there is nothing to clear. It shows an icon chosen by type,
     * with a refresh action that reloads using the refresh flag.
     */
    public void showEmptyState() {
        tv_toolbar_right.setVisibility(View.GONE);
        if (noticeType == 1){
            refreshRecyclerView.showStateLayout(false, R.mipmap.empty_msg_system, "暂无消息" , null , "刷新",view->{
                presenter.loadNotices(true, noticeType);
            });
        } else {
            refreshRecyclerView.showStateLayout(false, R.mipmap.empty_msg_service, "暂无消息" , null , "刷新",view->{
                presenter.loadNotices(true, noticeType);
            });
        }
    }

    public void refreshData() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, not a copy, so a caller's changes show up after the next
     * notify.
     */
    public List<NoticeModel> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    /**
     * Empties the adapter's list in place, redraws it and switches to the empty state.
     */
    public void clearList() {
        refreshRecyclerView.getAdapter().getDataList().clear();
        refreshRecyclerView.getAdapter().notifyDataSetChanged();
        showEmptyState();
        tv_toolbar_right.setVisibility(View.GONE);
    }

    public void setLoadAllComplete(boolean complete) {
        refreshRecyclerView.setLoadAllComplete(complete);
    }

    /**
     * Used after a page is appended, so only the new range is animated rather than the whole list.
     */
    public void onItemsInserted(int insertStartPosition, int insertItemCount) {
        refreshRecyclerView.notifyItemRangeInserted(insertStartPosition, insertItemCount);
    }

}
