/*
 * Shows paged products that match a keyword, limited to one shop when "shop_id" is nonzero, with
 * pull-to-refresh, load-more and three sort tabs. requestParams is the single request object
 * shared by every load. initView and onNewIntent fill its shop id and keyword from the intent, the
 * sort tabs change its sortType, and each reload passes it to presenter.loadProducts. The public
 * methods set the list's state, loading flags and tab styles. Tapping the keyword bar opens the
 * shop search screen again with the shop id.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.adapter.AllShopGoodsAdapter;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.presenter.ShopSearchProductPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchProductActivity extends LoadingMvpActivity<ShopSearchProductPresenter>
        implements ListView<PageProductResponse> {
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;
    /**
     * Although the name suggests an edit field, this is a text view. It only shows the keyword and
     * acts as a tap target for returning to the search screen.
     */
    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    @BindView(R.id.tv_all)
    AppCompatTextView tv_all;
    @BindView(R.id.tv_price)
    AppCompatTextView tv_price;
    @BindView(R.id.tv_new)
    AppCompatTextView tv_new;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;


    /**
     * A single mutable request reused by all loads. sortType null means the default order, 1 and 2
     * are the two price orders, and 3 is the order by listing time.
     */
    private PageProductRequest requestParams = new PageProductRequest();


    /**
     * 设置界面布局
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_shop_search_product;
    }

    /**
     * 初始化UI数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        // The search button finishes this screen rather than starting a search.
        tv_search.setOnClickListener(view -> {
            finish();
        });
        BaseAdapter adapter = new AllShopGoodsAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);
        // 下拉刷新回调
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadProducts(true, requestParams));
        // 加载更多回调
        refreshRecyclerView.setDataCallback((isReload) ->
                presenter.loadProducts(isReload, requestParams));
        // 列表项点击回调
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<PageProductResponse>) (holder, view, item, position) ->
                Navigator.openProductDetail(this, item.id, false));
        /**
         * 综合排序监听
         */
        tv_all.setOnClickListener(view -> {
            // Already in the default order: the tap does nothing and no reload is sent.
            if (requestParams.sortType == null) {
                return;
            }
            requestParams.sortType = null;
            presenter.loadProducts(true, requestParams);
        });
        /**
         * 价格排序监听
         */
        tv_price.setOnClickListener(view -> {
            // Price taps cycle the order. null goes to 1, 1 goes to 2, 2 goes back to 1, and 3
            // (listing time) also goes to 1. Every tap reloads from the first page.
            if (requestParams.sortType == null) {
                requestParams.sortType = 1;
                presenter.loadProducts(true, requestParams);
            } else {
                if (requestParams.sortType == 1) {
                    requestParams.sortType = 2;
                    presenter.loadProducts(true, requestParams);
                } else {
                    requestParams.sortType = 1;
                    presenter.loadProducts(true, requestParams);
                }
            }
        });
        /**
         * 上架时间排序监听
         */
        tv_new.setOnClickListener(view -> {
            // Sets the listing-time order and reloads, even when that order is already active.
            requestParams.sortType = 3;
            presenter.loadProducts(true, requestParams);
        });
        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text itself reopens the search with an empty keyword, while a tap on
                // the surrounding layout below passes the current keyword.
                Navigator.openShopSearch(ShopSearchProductActivity.this,"",requestParams.shopId);
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openShopSearch(ShopSearchProductActivity.this,searchProEditText.getText().toString(),requestParams.shopId);
            }
        });
    }

    /**
     * 控制显示刷新
     */
    public void showRefreshing(boolean isRefreshing) {
        refreshRecyclerView.setRefreshing(isRefreshing);
    }

    /**
     * Unlike initView, a present keyword also makes the text visible again, because an earlier
     * intent may have hidden it. The shop id and keyword are replaced, sortType keeps its previous
     * value, and the list reloads from the start.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setVisibility(View.VISIBLE);
        } else {
            searchProEditText.setVisibility(View.INVISIBLE);
        }
        requestParams.shopId = intent.getIntExtra("shop_id", 0);
        requestParams.keyword = intent.getStringExtra("keyword");
        presenter.loadProducts(true, requestParams);
    }

    /**
     * 获取列表数据
     *
     * @return 列表数据
     */
    public List<PageProductResponse> getDataList() {
        // Returns the data list held by the list view's adapter.
        return refreshRecyclerView.getAdapter().getDataList();
    }

    /**
     * 刷新列表
     */
    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    /**
     * 显示空状态
     */
    public void showEmptyState() {
        // The empty-state button reloads from the first page using the current request, including
        // its sort order.
        refreshRecyclerView
                .showStateLayout(false, R.mipmap.state_empty, "暂无商品",
                        null, "刷新", view -> presenter.loadProducts(true, requestParams));
    }

    /**
     * 显示列表界面
     */
    public void showListState() {
        refreshRecyclerView.showList();
    }

    /**
     * 创建Presenter
     *
     * @return presenter
     */
    @Override
    public ShopSearchProductPresenter createPresenter() {
        return new ShopSearchProductPresenter(this);
    }

    /**
     * 控制加载更多
     */
    public void enableLoadMore(boolean isLoadMore) {
        // Turns the list's load-more behavior on or off.
        refreshRecyclerView
                .setLoadMore(isLoadMore);
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent inputData = getIntent();
        String keyword = inputData.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        } else {
            searchProEditText.setVisibility(View.INVISIBLE);
        }
        // A missing "shop_id" gives 0. A missing keyword leaves requestParams.keyword null.
        requestParams.shopId = inputData.getIntExtra("shop_id", 0);
        requestParams.keyword = inputData.getStringExtra("keyword");
        // The first page is requested here.
        presenter.loadProducts(true, requestParams);
    }

    /**
     * 控制加载完全
     */
    public void showLoadAllComplete(boolean isLoadAllComplete) {
        refreshRecyclerView
                .setLoadAllComplete(isLoadAllComplete);
    }

    /**
     * 通知Position
     */
    public void notifyItemsInserted(int positionStart, int itemCount) {
        // Passes the new rows' start position and count to the list so that only those rows are
        // inserted.
        refreshRecyclerView
                .notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * 更新Tab页
     */
    public void updateSortTabs(PageProductRequest responseRequest) {
        // Styles the tabs from the sortType of the request passed in. The selected tab gets bold
        // text in "#3C3E40", and the others get normal text in "#707473". The price tab's
        // right-hand icon is set to none, up or down. Any sortType other than null, 1, 2 or 3
        // leaves every style unchanged.
        if (responseRequest.sortType == null) {
            tv_all.setTextColor(Color.parseColor("#3C3E40"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_price_none, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (responseRequest.sortType == 1) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_price_up, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (responseRequest.sortType == 2) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_price_down, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (responseRequest.sortType == 3) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_sort_price_none, 0);
            tv_new.setTextColor(Color.parseColor("#3C3E40"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }
    }
}
