/*
 * Shows a paged list of new products with pull-to-refresh and load-more, and both paths call
 * NewProductPresenter.loadNewProducts. initView sets up the bars, the toolbar, the adapter and the
 * listeners, and initData then starts the first load with true. The public helpers pass list-state
 * changes on to refreshRecyclerView: refreshing, load-more, all-loaded, the empty state and
 * inserted ranges. A scroll listener moves the background image up in step with the list.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.NewPGoodsAdapter;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.presenter.NewProductPresenter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:新品
 */
public class NewProductActivity extends LoadingMvpActivity<NewProductPresenter> implements ListView<PageProductResponse> {
    /**
     * These helpers only forward to refreshRecyclerView, so they need the bound view and belong
     * after initView.
     */
    public void setLoadAllComplete(boolean finish) {
        refreshRecyclerView.setLoadAllComplete(finish);
    }

    public void setLoadMore(boolean isLoadMore) {
        refreshRecyclerView.setLoadMore(isLoadMore);
    }

    public void setRefreshing(boolean isRefresh) {
        refreshRecyclerView.setRefreshing(isRefresh);
    }

    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void notifyDataSetChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // The empty state's refresh action reloads with true, the same argument used by
        // pull-to-refresh and by the first load.
        refreshRecyclerView.showStateLayout(false, R.mipmap.empty_icon_normal, "暂无新品", null, "刷新", v -> presenter.loadNewProducts(true));
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true) // 状态栏字体是深色
                .navigationBarColor(R.color.colorBottom) // 设置导航栏颜色
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("新品中心");
        refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadNewProducts(true);
            }
        });
        // The adapter starts with an empty list, and rows appear later through the list helpers
        // below.
        adapter = new NewPGoodsAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((v, viewType, data, position) -> {
            // Taps on a row that carries no data are ignored.
            if (data != null) {
                Navigator.openProductDetail(NewProductActivity.this, data.id, false);
            }
        });
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadNewProducts(true);

        });
        // Requests from the list's data callback pass their type straight to loadNewProducts,
        // whereas a refresh always passes true.
        refreshRecyclerView.setDataCallback(type -> presenter.loadNewProducts(type));
        //获取滚动轴的Y轴数据
        refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy adds up, and the negative top padding shifts the background image up by the
                // running total. For example, scrolling down 30 px and then 20 px gives an offset
                // of 50 and a top padding of -50; scrolling back undoes it.
                scrollOffset = scrollOffset + dy;//累计纵向滚动距离
                img_bg.setPadding(0, -scrollOffset, 0, 0);
            }
        });
    }

    private NewPGoodsAdapter adapter;
    /**
     * Running sum of every dy reported by the list's scroll listener.
     */
    private int scrollOffset = 0;//纵向滚动累计距离
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @Override
    public NewProductPresenter createPresenter() {
        return new NewProductPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The first load passes true, just as pull-to-refresh does.
        presenter.loadNewProducts(true);
    }

    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_new_products;
    }
}
