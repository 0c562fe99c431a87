/*
 * Shows the user's saved products as a paged, pull-to-refresh list from which one item or all
 * items can be removed. CollectionProductPresenter loads pages and performs deletions, then calls
 * the public list methods to insert rows, remove a row or switch to the empty state. The toolbar's
 * delete-all label is shown by showList and hidden by clearListAndShowEmpty and showEmptyState,
 * and removeItem hides it once the list runs empty. The delete-all popup confirms through
 * onConfirmDelete, which asks the presenter to clear every saved product.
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
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.CollectionProductAdapter;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.user.ProductInfoRequest;
import com.obvator.mall.mvp.popupwindo.DeleteCollectionProPopup;
import com.obvator.mall.mvp.presenter.CollectionProductPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CollectionProductActivity extends BaseMvpActivity<CollectionProductPresenter> implements ProgressView, ListView<PageProductResponse>, DeleteCollectionProPopup.OnCollectionProDeleteListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;
    private QMUITipDialog loadingDialog;
    /**
     * Built in initView with this activity's onConfirmDelete as its confirm callback, and
     * dismissed in onDestroy.
     */
    private DeleteCollectionProPopup deletePopup;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_collection;
    }

    @Override
    public CollectionProductPresenter createPresenter() {
        return new CollectionProductPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Makes the same call as pull-to-refresh, so opening the screen and refreshing take one
        // path.
        presenter.loadProducts(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the id goes into the request; buyNum is handed to the presenter unchanged as its second
     * argument.
     */
    public void requestProductInfo(int id, int buyNum) {
        ProductInfoRequest infoRequest = new ProductInfoRequest();
        infoRequest.id = id;
        presenter.removeProductCollect(infoRequest, buyNum);
    }

    /*****************
     *
     * 确定删除收藏商品
     *
     ****************/
    @Override
    public void onConfirmDelete() {
        presenter.clearProductCollects();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.color_theme_default).init();
        //加载等待框初始化
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        deletePopup = new DeleteCollectionProPopup(getContext());
        deletePopup.setDeleteCollectionPro(this::onConfirmDelete);
        tv_toolbar_title.setText("收藏的商品");
        tv_toolbar_right.setText("全部删除");
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check guards taps that arrive before initView has created the popup.
                if (deletePopup != null) {
                    XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
                    popupBuilder.enableDrag(true);
                    popupBuilder.isRequestFocus(true);
                    // asCustom receives the drag and focus settings for the popup that is shown on
                    // the next line.
                    popupBuilder.asCustom(deletePopup);
                    deletePopup.show();
                }
            }
        });
        CollectionProductAdapter adapter = new CollectionProductAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadProducts(true));
        // The paging callback passes its own flag straight to loadProducts, while pull-to-refresh
        // always passes true.
        refreshRecyclerView.setDataCallback(loadMore -> presenter.loadProducts(loadMore));
        // Rows whose data is null are ignored on tap; otherwise the product id opens the detail
        // screen with false as its third argument.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            if (data != null) {
                Navigator.openProductDetail(getContext(), data.id, false);
            }
        });
    }

    public void setLoadMoreEnabled(boolean enable) {
        refreshRecyclerView.setLoadMore(enable);
    }

    public void setRefreshing(boolean showRefreshing) {
        refreshRecyclerView.setRefreshing(showRefreshing);
    }

    public void showLoading(String mag) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showToast(String mag) {
        ToastUtils.show(mag);
    }

    /**
     * The adapter's list is emptied in place and redrawn before the empty layout appears, so no
     * stale rows remain behind it.
     */
    public void clearListAndShowEmpty() {
        refreshRecyclerView.getAdapter().getDataList().clear();
        refreshRecyclerView.getAdapter().notifyDataSetChanged();
        showEmptyState();
        tv_toolbar_right.setVisibility(View.GONE);
    }

    public void showList() {
        tv_toolbar_right.setVisibility(View.VISIBLE);
        refreshRecyclerView.showList();
    }

    public void notifyItemsInserted(int lastCount, int count) {
        refreshRecyclerView.notifyItemRangeInserted(lastCount, count);
    }

    /**
     * The row is removed from the adapter's list and animated out, then the rows from position
     * onward are rebound so their indexes stay current. For example, removing the only row at
     * position 0 leaves size 0, and the empty state is shown.
     */
    public void removeItem(int position) {
        refreshRecyclerView.getAdapter().getDataList().remove(position);
        refreshRecyclerView.getAdapter().notifyItemRemoved(position);
        refreshRecyclerView.getAdapter().notifyItemRangeChanged(position, refreshRecyclerView.getAdapter().getDataList().size());
        // A null first entry is also treated as an empty list.
        if (refreshRecyclerView.getAdapter().getDataList().isEmpty() || refreshRecyclerView.getAdapter().getDataList().get(0) == null) {
            showEmptyState();
        }

    }

    /**
     * Returns the list that the adapter holds, so the presenter can read the current rows and
     * their count.
     */
    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void setLoadAllCompleteState(boolean isLoadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(isLoadAllComplete);
    }

    /**
     * The empty layout includes a refresh button that reloads the list the same way as at startup.
     */
    public void showEmptyState() {
        tv_toolbar_right.setVisibility(View.GONE);
        refreshRecyclerView.showStateLayout(
                false,
                R.mipmap.ic_empty_collection,
                "没有收藏的商品",
                null,
                "刷新",
                view -> {
                    presenter.loadProducts(true);
                }
        );
    }

    public void notifyListChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup if it is still open, so it does not outlive the activity.
        if (null != deletePopup) {
            deletePopup.dismiss();
        }
    }

    public Context getContext() {
        return this;
    }

}
