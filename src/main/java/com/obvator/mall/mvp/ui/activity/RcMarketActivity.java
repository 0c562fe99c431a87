/*
 * Shows the product list of one market module under a header image and a title that scroll away
 * with the list. initView reads the module name, image URL and id from the intent, fills the
 * titles, loads the header image and asks RcMarketPresenter for products. initData sets up the
 * toolbar buttons, the adapter, the refresh and paging callbacks and the scroll listener. The
 * public list methods pass paging, refresh, empty-state and change notices on to
 * refreshRecyclerView.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.adapter.MarketHomeGoodsAdapter;
import com.obvator.mall.mvp.model.entity.index.home.ProductModel;
import com.obvator.mall.mvp.presenter.RcMarketPresenter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RcMarketActivity extends LoadingMvpActivity<RcMarketPresenter> implements ListView<ProductModel> {
  @BindView(R.id.img_bg)
  ImageView img_bg;
  @BindView(R.id.refreshRecyclerView)
  RefreshRecyclerView<ProductModel> refreshRecyclerView;

  @BindView(R.id.tv_toolbar_right)
  AppCompatTextView tv_toolbar_right;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;
  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;
  @BindView(R.id.tv_title)
  AppCompatTextView tv_title;


  private MarketHomeGoodsAdapter productAdapter;
  private ImageLoader imageLoader;

  private String moduleName;
  private String rcUrl;
  private Integer moduleId;
  /**
   * Holds the total vertical scroll of the list in pixels, summed from each onScrolled dy; it sets
   * how far the header and title are moved.
   */
  private int scrollOffset = 0 ;

  @Override
  public RcMarketPresenter createPresenter() {
    return new RcMarketPresenter(this);
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    Intent intent = getIntent();
    if(intent == null){
      ToastUtils.show("数据错误");
      finish();
    }
    moduleName = intent.getStringExtra("module_name");
    rcUrl = intent.getStringExtra("rc_url");
    moduleId = intent.getIntExtra("module_id",0);
    // getIntExtra returns 0 when module_id is missing, which is treated as bad data: a toast is
    // shown and the screen closes before anything loads.
    if(moduleId == 0){
      ToastUtils.show("数据错误");
      finish();
      return;
    }
    // 初始化顶部
    tv_toolbar_title.setText(moduleName);
    tv_title.setText(moduleName);
    imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    imageLoader.loadImage(this, GlideImageConfig.builder()
        .url(rcUrl)
        .imageView(img_bg)
        .placeholder(R.mipmap.product_placeholder)
        .build());

    // Passes true, the same flag that the refresh paths pass.
    presenter.loadMarketProducts(true,moduleId);
  }

  public void setLoadAllComplete(boolean complete) {
    refreshRecyclerView.setLoadAllComplete(complete);
  }

  public void setLoadMore(boolean loadMore) {
    refreshRecyclerView.setLoadMore(loadMore);
  }

  public void setRefreshing(boolean refreshing) {
    refreshRecyclerView.setRefreshing(refreshing);
  }

  public List<ProductModel> getDataList() {
    // Reads the items from the adapter that initData sets on refreshRecyclerView.
    return refreshRecyclerView.getAdapter().getDataList();
  }

  public void notifyListChanged() {
    refreshRecyclerView.notifyDataSetChanged();
  }

  public void showEmptyState() {
    // Shows the empty image and text with a refresh button that reloads the same module with true.
    refreshRecyclerView.showStateLayout(false, R.mipmap.state_empty, "暂无数据", null, "刷新", (v)-> {
      RcMarketActivity.this.presenter.loadMarketProducts(true,RcMarketActivity.this.moduleId);
    });
  }

  public void showList() {
    refreshRecyclerView.showList();
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    ImmersionBar.with(this)
        // 实现初始化
        .keyboardEnable(false)
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.colorNavigationBar)
        .init();

    imageLoader = AppComponentHolder.getInstance()
        .getAppComponent()
        .imageLoader();
    img_toolbar_left.setOnClickListener(v -> {
      finish();
    });
    tv_toolbar_title.setText("");
    refreshRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        RcMarketActivity.this.presenter.loadMarketProducts(true,RcMarketActivity.this.moduleId);
      }
    });
    productAdapter = new MarketHomeGoodsAdapter(new ArrayList<>());
    // Tapping an item opens that product's detail page by its id.
    productAdapter.setOnItemClickListener((view, viewType, data, position) -> {
      Navigator.openProductDetail(this,data.id,false);
    });
    refreshRecyclerView.setAdapter(productAdapter);
    // Sets the refresh listener again with a lambda that issues the same reload as the listener
    // above.
    refreshRecyclerView.setOnRefreshListener(() -> {
      RcMarketActivity.this.presenter.loadMarketProducts(true,RcMarketActivity.this.moduleId);
    });
    // Paging requests from the list pass their flag straight through as the first argument of
    // loadMarketProducts, with the same module id.
    refreshRecyclerView.setDataCallback(data -> {
      RcMarketActivity.this.presenter.loadMarketProducts(data,RcMarketActivity.this.moduleId);
    });
    tv_toolbar_right.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens search with an empty query.
        Navigator.openMaSearch(RcMarketActivity.this,"");
      }
    });
    refreshRecyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is positive when scrolling toward later items, so scrollOffset grows. The header
        // image is pulled up by the same amount through a negative top padding, and the title sits
        // 39dp from the top minus the offset. For example, after 100px of scrolling the padding is
        // -100 and the title margin is dp2px(39) - 100.
        scrollOffset+=dy;
        img_bg.setPadding(0, -scrollOffset, 0, 0);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tv_title.getLayoutParams();
        marginLayoutParams.topMargin = -scrollOffset + ScreenUtils.dp2px(RcMarketActivity.this,39);
        tv_title.setLayoutParams(marginLayoutParams);
      }
    });
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_rc_market;
  }

  /**
   * For example, appending 10 items after 20 existing ones calls this with 20 and 10.
   */
  public void notifyItemsInserted(int positionStart, int itemCount) {
    refreshRecyclerView.notifyItemRangeInserted(positionStart,itemCount);
  }
}
