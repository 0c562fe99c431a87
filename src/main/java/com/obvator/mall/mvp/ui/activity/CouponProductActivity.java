/*
 * Shows the products a coupon applies to, filtered by a horizontal category strip and sorted by a
 * price toggle. The coupon id from the launching intent goes into one shared
 * PageCouponProductRequest. The presenter first loads categories, and showCategories selects the
 * first one and starts the first product load. Every later category tap, sort tap,
 * pull-to-refresh, load-more or retry changes that same request and asks the presenter to load
 * again, and the presenter reports back through the public view methods that drive the list's
 * states, item notifications and sort header styling.
 */
package com.obvator.mall.mvp.ui.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.AllGoodsItemAdapter;
import com.obvator.mall.mvp.adapter.CouponCategoryAdapter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.model.entity.index.cate.Category;
import com.obvator.mall.mvp.model.entity.product.PageCouponProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.presenter.CouponProductPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CouponProductActivity extends LoadingMvpActivity<CouponProductPresenter> implements ListView<PageProductResponse> {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_all)
    AppCompatTextView tv_all;

    @BindView(R.id.tv_price)
    AppCompatTextView tv_price;
    @BindView(R.id.rc_c)
    RecyclerView rc_c;

    @BindView(R.id.rc_all)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    private AllGoodsItemAdapter couponAdapter;
    private CouponCategoryAdapter categoryAdapter;
    /**
     * Read once from the coupon_id extra; 0 ends the screen before any request is sent.
     */
    private Integer couponId;
    /**
     * Single mutable query reused by every load, so the coupon, selected category and sort order
     * carry across refreshes and paging until changed.
     */
    private PageCouponProductRequest request = new PageCouponProductRequest();

    @Override
    public CouponProductPresenter createPresenter() {
        return new CouponProductPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_coupon_pro;
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // getIntExtra falls back to 0 when the extra is missing, so a missing id takes the same
        // path as an explicit 0: a toast, then finish.
        couponId = getIntent().getIntExtra("coupon_id", 0);
        if (couponId == 0) {
            ToastUtils.show("优惠券参数错误");
            finish();
            return;
        }
        request.couponId = couponId;
        // Products are not requested here; the first product load waits until showCategories has
        // picked a category.
        presenter.loadCategories(couponId);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_BF9E51)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("优惠商品");

        couponAdapter = new AllGoodsItemAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(couponAdapter);

        // Pull-to-refresh always passes reset true, while the data callback passes the list's own
        // reset flag through, so load-more requests keep the same filters.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadProducts(true, request));
        refreshRecyclerView.setDataCallback(reset -> presenter.loadProducts(reset, request));

        couponAdapter.setOnItemClickListener((view, viewType, data, position) -> Navigator.openProductDetail(this, data.id, false));

        RecyclerViewUtils.setLayoutManager(rc_c, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CouponCategoryAdapter(new ArrayList<>());
        // Keeps a single selection. The loop finds the currently checked category and ignores a
        // tap on it; otherwise it unchecks that row, then the tapped row is checked and products
        // reload from the start. For example, with A checked at 0 and B tapped at 2, item 0 is
        // redrawn unchecked, item 2 checked, and categoryId becomes B's id. If nothing is checked,
        // the loop runs to the end and the tapped item is simply checked.
        categoryAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            // 是否选中 判断
            int i = 0;
            boolean checked = true;
            for (Category category : categoryAdapter.getDataList()) {
                // checked is true, so this matches only a checked item.
                if (category.check == checked) {
                    if (category.equals(data)) {
                        // 重复点击同一个item 不处理
                        return;
                    } else {
                        // 取消选中上一个
                        category.check = false;
                        categoryAdapter.notifyItemChanged(i);
                        break;
                    }
                }
                i++;
            }
            data.check = true;
            categoryAdapter.notifyItemChanged(position);
            // Leaves the selected category with a non-null sub-category list.
            if (null == data.subCategoryList) {
                data.subCategoryList = new ArrayList<>();
            }
            request.categoryId = data.id;
            presenter.loadProducts(true, request);
        });
        rc_c.setAdapter(categoryAdapter);


        // Returns to default order; a tap while already in default order does nothing, so no
        // redundant reload is made.
        tv_all.setOnClickListener(v -> {
            if (request.sortType == null) {
                return;
            }
            request.sortType = null;
            presenter.loadProducts(true, request);
        });
        // Price sort cycles null to 1, 1 to 2, 2 back to 1; any value other than null or 1 also
        // goes to 1. Each tap reloads from the start.
        tv_price.setOnClickListener(v -> {
            if (request.sortType == null) {
                request.sortType = 1;
                presenter.loadProducts(true, request);
            } else if (request.sortType == 1) {
                request.sortType = 2;
                presenter.loadProducts(true, request);
            } else {
                request.sortType = 1;
                presenter.loadProducts(true, request);
            }
        });

    }

    /**
     * Forwards an insert of itemCount rows starting at positionStart, so only that range is
     * redrawn.
     */
    public void notifyItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * The refresh button reloads from the start with the current coupon, category and sort,
     * retrying the same filters.
     */
    public void showEmptyState() {
        refreshRecyclerView.showStateLayout(false,
                R.drawable.common_ic_server_error,
                "没有找到相关的商品\n重新筛选一下试试",
                null,
                "刷新",
                v -> presenter.loadProducts(true, request));
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    /**
     * Styles the two sort headers from the given request's sortType. null bolds the default
     * header; 1 and 2 bold the price header, each with its own arrow; 3 sets both to the normal
     * style and restores the default arrow. Any other value leaves the headers as they were.
     */
    public void updateSortIndicator(PageCouponProductRequest request) {
        if (request.sortType == null) {
            tv_all.setTextColor(Color.parseColor("#3C3E40"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cart_ic_default_up_arrow, 0);
        } else if (request.sortType == 1) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cart_ic_dactivity_up_arrow, 0);
        } else if (request.sortType == 2) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cart_ic_uactivity_up_arrow, 0);
        } else if (request.sortType == 3) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cart_ic_default_up_arrow, 0);
        }


    }

    public void showRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    public void showLoadMore(boolean loadMore) {
        refreshRecyclerView.setLoadMore(loadMore);
    }

    public void showLoadAllComplete(boolean loadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(loadAllComplete);
    }

    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    /**
     * Expects at least one category, since get(0) on an empty list throws. The first category is
     * checked and set as the filter before the adapter contents are replaced, then products are
     * requested with reset.
     */
    public void showCategories(List<Category> categories) {
        rc_c.setVisibility(View.VISIBLE);
        categories.get(0).check = true;
        request.categoryId = categories.get(0).id;
        categoryAdapter.getDataList().clear();
        categoryAdapter.getDataList().addAll(categories);
        categoryAdapter.notifyDataSetChanged();
        presenter.loadProducts(true, request);
    }
}
