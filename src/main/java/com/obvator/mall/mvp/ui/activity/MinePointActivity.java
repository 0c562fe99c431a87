/*
 * Shows the user's product browsing history as a paged, pull-to-refresh list of
 * ProductViewResponse records. MinePointPresenter loads the records, and they are displayed
 * through the ListView and ProgressView callbacks. Each record carries a viewDate, and the list
 * may hold null entries, which the removal code treats as the end of real records.
 * deleteViewsByDate and removeViewsByDate forward deletion requests to the presenter, while
 * removeItem and removeItemsByDate change the local list to match. The toolbar button deletes all
 * records after a confirmation popup, and tapping a record opens its product.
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
import com.obvator.mall.mvp.adapter.ProductViewAdapter;
import com.obvator.mall.mvp.model.entity.product.ProductViewResponse;
import com.obvator.mall.mvp.popupwindo.DeleteCollectionSubPopup;
import com.obvator.mall.mvp.presenter.MinePointPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的足迹
 */
public class MinePointActivity extends BaseMvpActivity<MinePointPresenter> implements
        ProgressView, ListView<ProductViewResponse>, DeleteCollectionSubPopup.OnCollectionSubDeleteListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<ProductViewResponse> refreshRecyclerView;

    private QMUITipDialog loadingDialog;
    private DeleteCollectionSubPopup deletePopup;

    @Override
    public MinePointPresenter createPresenter() {
        return new MinePointPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collection_sub;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Starts the first load with the refresh flag set, the same as pull-to-refresh.
        presenter.loadViewRecords(true);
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

        // One popup instance is built here and reused for every delete-all request; confirming it
        // calls onConfirmDelete.
        deletePopup = new DeleteCollectionSubPopup(getActivityContext());
        deletePopup.setDeleteCollectionSub(this::onConfirmDelete);

        tv_toolbar_title.setText("我的足迹");
        tv_toolbar_right.setText("全部删除");
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deletePopup != null) {
                    XPopup.Builder popupBuilder = new XPopup.Builder(getActivityContext());
                    popupBuilder.enableDrag(true);
                    popupBuilder.isRequestFocus(true);
                    BasePopupView popupView = deletePopup;
                    popupBuilder.asCustom(popupView);
                    popupView.show();
                }
            }
        });
        BaseAdapter adapter = new ProductViewAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadViewRecords(true);
        });
        // The list calls this for both refresh and load-more; the flag tells the presenter which
        // one.
        refreshRecyclerView.setDataCallback((boolean isRefresh) -> {
            presenter.loadViewRecords(isRefresh);
        });
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ProductViewResponse>) (view, viewType, data, position) -> {
            // Null data is ignored, so only real records navigate.
            if (data != null) {
                Navigator.openProductDetail(getActivityContext(), data.productId, false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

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

    @Override
    public void onConfirmDelete() {
        // Asks the presenter to delete every record; this is reached only through the confirmation
        // popup.
        presenter.cleanViewRecords();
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
        if (deletePopup != null) {
            deletePopup.dismiss();
        }
    }

    /**
     * Both deletion entry points only forward the date and row position. Neither changes the local
     * list; removeItem and removeItemsByDate do that.
     */
    public void deleteViewsByDate(int date, int position) {
        presenter.deleteViewRecord(date, position);
    }

    public void removeViewsByDate(int date, int position) {
        presenter.deleteRecordsByDate(date, position);
    }

    public Context getActivityContext() {
        return this;
    }

    public void removeItem(int position) {
        // remove(int) removes by index, so position must be in range for the current list.
        refreshRecyclerView.getAdapter().getDataList().remove(position);
        refreshRecyclerView.getAdapter().notifyItemRemoved(position);
        // Rebinds the rows from position onward so their cached positions match the shifted list.
        refreshRecyclerView.getAdapter().notifyItemRangeChanged(position, refreshRecyclerView.getAdapter().getDataList().size());
        // A list left with no record, at most the trailing null, switches to the empty state.
        if (refreshRecyclerView.getAdapter().getDataList().isEmpty() || refreshRecyclerView.getAdapter().getDataList().get(0) == null){
            showEmptyState();
        }
    }

    /**
     * Take rows A(d1), B(d2), C(d2), D(d3), null, with position 1 and date d2: it collects B and
     * C, stops at D, and removes both.
     */
    public void removeItemsByDate(Integer date, int position) {
        List<ProductViewResponse> removeData = new ArrayList<>();
        int index = position;
        // 收集从 position 起连续属于同一日期的记录
        while (index < refreshRecyclerView.getAdapter().getDataList().size() && refreshRecyclerView.getAdapter().getDataList().get(index) != null){
            if (refreshRecyclerView.getAdapter().getDataList().get(index).viewDate == date) {
                removeData.add(refreshRecyclerView.getAdapter().getDataList().get(index));
            } else {
                break;
            }
            index++;
        }
        // removeAll drops every entry equal to a collected record, and then the whole list is
        // redrawn.
        this.refreshRecyclerView.getAdapter().getDataList().removeAll(removeData);
        refreshRecyclerView.getAdapter().notifyItemMoved(position, position + removeData.size());
        refreshRecyclerView.notifyDataSetChanged();
        // As in removeItem, a list that is empty or starts with null has no records left.
        if (refreshRecyclerView.getAdapter().getDataList().isEmpty() || refreshRecyclerView.getAdapter().getDataList().get(0) == null){
            showEmptyState();
        }
    }

    public void showEmptyState() {
        tv_toolbar_right.setVisibility(View.GONE);
        // Hides the delete-all button and shows the footprint empty state, whose refresh action
        // reloads with the refresh flag.
        refreshRecyclerView.showStateLayout(false,R.mipmap.empty_footprint, "暂无足迹" , null , "刷新",view->{
            presenter.loadViewRecords(true);
        });
    }

    public void refreshData() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public List<ProductViewResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    /**
     * Empties the list in place, redraws it and switches to the empty state.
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
     * Notifies only the appended range, so existing rows keep their state when a page is added.
     */
    public void onItemsInserted(int insertStartPosition, int insertItemCount) {
        refreshRecyclerView.notifyItemRangeInserted(insertStartPosition, insertItemCount);
    }

}
