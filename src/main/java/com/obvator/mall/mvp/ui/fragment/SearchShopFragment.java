/*
 * Lists the shops that match a search keyword, and FragmentSearchShopPresenter does the loading.
 * initView copies the keyword from the fragment arguments into a PageProductRequest. That same
 * request object is passed to presenter.loadShops by pull-to-refresh, paging, the empty-state
 * refresh button and state restore. The ListView and ProgressView methods forward list and
 * progress changes to the RefreshRecyclerView, and tapping a non-null row opens that shop's detail
 * page.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.CollectShopAdapter;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.shop.CollectShopModel;
import com.obvator.mall.mvp.presenter.FragmentSearchShopPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchShopFragment extends LoadingFragment<FragmentSearchShopPresenter> implements ListView<CollectShopModel>, ProgressView {

    @BindView(R.id.rv_list)
    RefreshRecyclerView<CollectShopModel> refreshRecyclerView;

    /**
     * Only keyword is set on this request in the shown code; the other fields keep
     * PageProductRequest's defaults.
     */
    private PageProductRequest request = new PageProductRequest();

    private QMUITipDialog loadingDialog;

    public SearchShopFragment() {
        // Used when the system recreates the fragment; the keyword comes back from the arguments.
    }

    /**
     * Keeps the keyword in the arguments Bundle so it is read again after the fragment is
     * recreated.
     */
    public SearchShopFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // This must run before any load, because every loader passes this request.
        request.keyword = getArguments().getString("keyword");
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();
        //加载进度条
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        // Builds a non-cancelable tip dialog with a loading icon and a "please wait" label.
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        final CollectShopAdapter adapter = new CollectShopAdapter(new ArrayList<>());

        refreshRecyclerView.setAdapter(adapter);
        // Pull-to-refresh always passes true as the first argument.
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadShops(true, request);
        });

        // The paging callback's loadMore flag is forwarded unchanged as the first argument.
        refreshRecyclerView.setDataCallback(loadMore -> {
            presenter.loadShops(loadMore, request);
        });

        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CollectShopModel>() {
            @Override
            public void onItemClick(View view, int viewType, CollectShopModel data, int position) {
                // A null row is ignored instead of being dereferenced for its id.
                if (data != null){
                    Navigator.openShopDetail(getContext(), data.id);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_shop;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        refreshRecyclerView.setLoadMore(enabled);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    @Override
    public List<CollectShopModel> getItems() {
        // Returns whatever list the adapter's getDataList gives.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    @Override
    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // Shows the empty-search layout. Its refresh button reruns loadShops with true and the
        // current request.
        refreshRecyclerView.showStateLayout(false, R.drawable.icon_search_empty_data, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> presenter.loadShops(true, request));
    }

    @Override
    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public void setAllLoaded(boolean allLoaded) {
        refreshRecyclerView.setLoadAllComplete(allLoaded);
    }

    @Override
    public FragmentSearchShopPresenter createPresenter() {
        return new FragmentSearchShopPresenter(this);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        // After the base class handles the restore, this requests shops again with true.
        presenter.loadShops(true, request);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void killMyself() {

    }
}
