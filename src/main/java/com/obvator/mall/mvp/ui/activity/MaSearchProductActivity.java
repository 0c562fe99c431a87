/*
 * Shows a market product search screen driven by one shared PageProductRequest that holds the
 * category, keyword, sort, color and filter conditions. Each sort tab, color chip, search action
 * and SearchProductEvent edits that request and asks MaSearchProductPresenter to reload. The
 * presenter reports back through the public setters here, which fill the product list, paging
 * flags, empty state, brand, combo and color data and the cart badge. Products show in a staggered
 * grid or a linear list; both adapters live side by side, and switching copies the loaded items
 * from one to the other.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.adapter.AllGoodsAdapter;
import com.obvator.mall.mvp.adapter.SearchMarketHomeGoodsAdapter;
import com.obvator.mall.mvp.adapter.secColor.SecColorAdapter;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.event.SearchProductEvent;
import com.obvator.mall.mvp.popupwindo.FilterPopup;
import com.obvator.mall.mvp.presenter.MaSearchProductPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Implements ListView so the presenter can drive paging of PageProductResponse items shown in
 * refreshRecyclerView.
 */
public class MaSearchProductActivity extends LoadingMvpActivity<MaSearchProductPresenter> implements ListView<PageProductResponse> {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.searchProEditText)
    AppCompatEditText searchProEditText;
    @BindView(R.id.img_toolbar_right)
    ImageView img_toolbar_right;
    @BindView(R.id.img_table)
    ImageView img_table;

    @BindView(R.id.tv_all)
    AppCompatTextView tv_all;
    @BindView(R.id.tv_price)
    AppCompatTextView tv_price;
    @BindView(R.id.tv_new)
    AppCompatTextView tv_new;
    @BindView(R.id.tv_c)
    AppCompatTextView tv_c;
    @BindView(R.id.tv_filt)
    AppCompatTextView tv_filt;

    @BindView(R.id.rc_c)
    RecyclerView rc_c;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    /**
     * Cart count badge on the right toolbar icon; it is created in initData, so setBadgeCount
     * needs initData to have run first.
     */
    private Badge badgeView;

    private SecColorAdapter colorAdapter;
    private SearchMarketHomeGoodsAdapter productGridAdapter;
    private AllGoodsAdapter productLinearAdapter;

    /**
     * Stored only when the presenter delivers a non-empty list, so an empty or null reply keeps
     * the earlier list, or null if none arrived; the filter popup receives whatever is held at tap
     * time.
     */
    private List<BrandInfoResponse> brandList;
    private List<ComboDataModel> comboList;
    /**
     * Single query object read by every handler and passed to the filter popup; handlers change
     * its fields in place, and onProductSearch swaps in a new object.
     */
    private PageProductRequest request = new PageProductRequest();

    /**
     * True while the staggered grid adapter is attached; starts true to match the adapter set in
     * initData.
     */
    private boolean isGrid = true;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ma_search_product;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        request.isMarket = true;

        Intent intent = getIntent();
        // A missing extra comes back as getIntExtra's default 0, which is then turned into null so
        // the field drops out of the query; for example, no "product_category" extra leaves
        // categoryId null.
        request.mainCategoryId = intent.getIntExtra("product_main_category", 0);
        if (request.mainCategoryId.equals(0)) {
            request.mainCategoryId = null;
        }
        request.categoryId = intent.getIntExtra("product_category", 0);
        if (request.categoryId.equals(0)) {
            request.categoryId = null;
        }
        String category = intent.getStringExtra("product_category_name");
        String parentCategory = intent.getStringExtra("main_category_name");
        // The child category name becomes the search box hint, so the box shows which category is
        // being searched.
        searchProEditText.setHint(category);

        // Color categories are requested only for this one parent category name; for any other
        // parent, setColorCategories is never called from here.
        if ("珠光颜料".equals(parentCategory)) {
            //绘制颜色分类数据
            presenter.loadColorCategories();
        }

        //选中的品牌列表
        presenter.loadBrands(request);
        //初始化产地列表数据
        presenter.loadProduceAreas();

        // Passes true, the same flag pull-to-refresh uses, unlike the paging callback, which
        // passes a page number.
        presenter.loadProducts(true, request);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Dark status bar icons over a white navigation bar; keyboardEnable(false) keeps
        // ImmersionBar from adjusting the layout for the keyboard.
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.app_white)
                .init();

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });

        img_table.setOnClickListener(v -> {
            isGrid = !isGrid;
            img_table.setImageResource(isGrid ? R.mipmap.icon_table2 : R.mipmap.icon_table1);

            // The first visible position is read from the layout manager being left, so the cast
            // follows the old mode: entering grid mode means the list used LinearLayoutManager,
            // and entering list mode means the grid used StaggeredGridLayoutManager.
            int index = 0;
            // Reference to the old adapter's items; the copy at the end relies on this list not
            // being the same object as the new adapter's list, which is cleared first.
            List<PageProductResponse> datas = refreshRecyclerView.getAdapter().getDataList();
            if (isGrid) {
                index = ((LinearLayoutManager) refreshRecyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
                refreshRecyclerView.show2StaggeredGrid();
                refreshRecyclerView.setAdapter(productGridAdapter);
            } else {
                // Passing null lets StaggeredGridLayoutManager allocate the array, one entry per
                // span; the first span's position is kept.
                int[] firstPosition = ((StaggeredGridLayoutManager) refreshRecyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPositions((int[]) null);
                index = firstPosition[0];
                refreshRecyclerView.showLinearRecyclerView();
                refreshRecyclerView.setAdapter(productLinearAdapter);
            }
            refreshRecyclerView.getAdapter().getDataList().clear();
            refreshRecyclerView.getAdapter().getDataList().addAll(datas);
            refreshRecyclerView.getAdapter().notifyDataSetChanged();
            // Restores the reading position, e.g. if item 10 was first visible in the list, the
            // grid opens scrolled to item 10.
            refreshRecyclerView.getRecyclerView().scrollToPosition(index);
        });

        img_toolbar_right.setOnClickListener(v -> {
            // The cart opens only for a logged-in user; otherwise the phone binding flow is
            // started.
            if (UserManager.getInstance().isLoggedIn()) {
                Navigator.openCartOther(this);
            } else {
                UserManager.getInstance().bindPhone(this);
            }
        });

        int badgeColor = Color.parseColor("#D2000F");
        badgeView = createBadge(img_toolbar_right, badgeColor);

        // A logged-out user gets a zero count; onResume loads the real count only when logged in.
        if(!UserManager.getInstance().isLoggedIn()){
            badgeView.setBadgeNumber(0);
        }


        //颜色筛选条件
        colorAdapter = new SecColorAdapter(new ArrayList<>());
        RecyclerViewUtils.setLayoutManager(rc_c, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rc_c.setAdapter(colorAdapter);

        // Single selection: finds the currently selected chip, does nothing if it is the tapped
        // one, otherwise unselects it and redraws only that row.
        colorAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            int i = 0;
            // i tracks the loop position because notifyItemChanged needs the index of the
            // unselected chip.
            for (ColorCategoryModel model : colorAdapter.getDataList()) {
                if (model.isSelected) {
                    if (model.equals(data)) {
                        return;
                    }
                    model.isSelected = false;
                    colorAdapter.notifyItemChanged(i);
                    break;
                }
                ++i;
            }

            data.isSelected = true;
            colorAdapter.notifyItemChanged(position);

            // A chip tap marks the color tab as active, red with an up arrow, without changing the
            // strip's visibility.
            tv_c.setTextColor(Color.parseColor("#D2000F"));
            tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_c_up, 0);
            // Position 0 is the blank head item added by setColorCategories, so tapping it clears
            // the color filter and restores the tab label; any other chip filters by its id and
            // shows its name.
            if (position == 0) {
                request.colorCategoryId = null;
                tv_c.setText("颜色");
            } else {
                request.colorCategoryId = data.id;
                tv_c.setText(data.categoryName);
            }
            presenter.loadProducts(true, request);
        });
        colorAdapter.notifyDataSetChanged();


        productGridAdapter = new SearchMarketHomeGoodsAdapter(new ArrayList<>());
        productLinearAdapter = new AllGoodsAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(productGridAdapter);
        // Pull-to-refresh reloads with the true flag; the paging callback asks for pageNum using
        // the same request, so paging keeps the current filters and sort.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadProducts(true, request));
        refreshRecyclerView.setDataCallback((pageNum) -> presenter.loadProducts(pageNum, request));

        productGridAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            Navigator.openProductDetail(this, data.id, false);
        });

        productLinearAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            Navigator.openProductDetail(this, data.id, false);
        });


        // A null sortType is the default order; tapping this tab while already in default order
        // sends no request.
        tv_all.setOnClickListener(v -> {
            if (null == request.sortType) {
                return;
            }
            request.sortType = null;
            presenter.loadProducts(true, request);
        });
        // The price tab cycles: from default or newest it goes to 1, then toggles between 1 and 2,
        // e.g. taps give null→1→2→1; every tap reloads.
        tv_price.setOnClickListener(v -> {
            if (null == request.sortType) {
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
        // Sets sortType 3 unless it is already 3, which avoids a duplicate request.
        tv_new.setOnClickListener(v -> {
            if (null != request.sortType && request.sortType.equals(3)) {
                return;
            }
            request.sortType = 3;
            presenter.loadProducts(true, request);
        });

        // Opens the filter panel from the right with the live request object, so changes made in
        // the popup act on this same request.
        tv_filt.setOnClickListener(v -> {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.enableDrag(true);
            builder.autoFocusEditText(false);
            builder.hasStatusBarShadow(true);
            builder.popupPosition(PopupPosition.Right);
            BasePopupView popupView = new FilterPopup(this, request, brandList,comboList, true);
            builder.asCustom(popupView);
            popupView.show();
        });


        // Only the Done action searches; trimmed text equal to the current keyword is consumed
        // without a reload, and the keyboard stays open in that case. A first empty submit still
        // loads, because "" does not equal a null keyword.
        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String content = searchProEditText.getText().toString().trim();
                //判断是否一样，如果一样就不需要请求数据
                if (content.equals(request.keyword)) {
                    return true;
                }
                request.keyword = content;
                presenter.loadProducts(true, request);
                KeyboardUtils.hideKeyboard(this);
                return true;
            }
            return false;
        });

        // Shows or hides the color strip; the tab is red with an up arrow while open and grey with
        // a down arrow while closed.
        tv_c.setOnClickListener(v -> {
            if (rc_c.getVisibility() == View.GONE) {
                rc_c.setVisibility(View.VISIBLE);
                tv_c.setTextColor(Color.parseColor("#D2000F"));
                tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_c_up, 0);
            } else {
                rc_c.setVisibility(View.GONE);
                tv_c.setTextColor(Color.parseColor("#707473"));
                tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_c_down, 0);
            }
        });

    }

    /**
     * Event bus subscriber that replaces the whole request with the posted one, so later taps and
     * paging edit that object, then reloads the list.
     */
    @Subscriber
    public void onProductSearch(SearchProductEvent event) {
        request = event.request;
        presenter.loadProducts(true, request);
    }

    /**
     * Reloads the cart count each time the screen resumes, for example after returning from the
     * cart, but only for a logged-in user.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.loadCartCount();
        }
    }

    /**
     * Returns the items of whichever adapter is attached now, which changes with the grid/list
     * toggle.
     */
    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    /**
     * The empty state's refresh button reloads with the current request, filters included.
     */
    public void showEmptyState() {
        refreshRecyclerView.showStateLayout(false, R.mipmap.icon_no_goods, "没有找到相关的商品\n重新筛选一下试试"
                , null, "刷新", view -> presenter.loadProducts(true, request));
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public MaSearchProductPresenter createPresenter() {
        return new MaSearchProductPresenter(this);
    }

    public void setRefreshing(boolean isRefresh) {
        refreshRecyclerView.setRefreshing(isRefresh);
    }

    public void setComboData(List<ComboDataModel> data) {
        if (null != data && !data.isEmpty()) {
            comboList = data;
        }
    }

    public void setLoadAllComplete(boolean isLoadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(isLoadAllComplete);
    }

    public void setBadgeCount(int badgeCount) {
        badgeView.setBadgeNumber(badgeCount);
    }

    public void setBrandData(List<BrandInfoResponse> data) {
        if (null != data && !data.isEmpty()) {
            brandList = data;
        }

    }

    public void setLoadMore(boolean isLoadMore) {
        refreshRecyclerView.setLoadMore(isLoadMore);
    }

    /**
     * Adds a blank ColorCategoryModel at index 0 of the caller's list and selects it as the "all
     * colors" choice, so a chip at position 0 means no color filter. The tab shows only when data
     * exists; an empty or null list hides both the tab and the strip.
     */
    public void setColorCategories(List<ColorCategoryModel> data) {
        if (null != data && !data.isEmpty()) {
            ColorCategoryModel head = new ColorCategoryModel();
            data.add(0, head);
            tv_c.setVisibility(View.VISIBLE);
            data.get(0).isSelected = true;//默认选中颜色
            colorAdapter.getDataList().clear();
            colorAdapter.getDataList().addAll(data);
            colorAdapter.notifyDataSetChanged();
        } else {
            rc_c.setVisibility(View.GONE);
            tv_c.setVisibility(View.GONE);
        }

    }

    /**
     * Red badge with white 11-size text at the top end corner of the target view.
     */
    private Badge createBadge(View target, int badgeColor) {
        return new QBadgeView(this).bindTarget(target)
                .setBadgeBackgroundColor(badgeColor)// 设置右上角红色背景
                .setBadgeTextColor(Color.WHITE) // 文字颜色为白色
                .setBadgeGravity(Gravity.TOP | Gravity.END)  // 设置显示的位置 徽章在右上角
                .setBadgeTextSize(11f, true); // 设置TextSize
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    /**
     * Tells the list that itemCount items starting at positionStart were added to the list
     * returned by getDataList, so only that range is redrawn.
     */
    public void insertItems(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * 更新排序样式
     */
    public void updateSortStyle(PageProductRequest request) {
        //更新排序按钮样式
        if (null == request.sortType) {
            // Styles the sort tabs so the active one is dark and bold and the others are grey and
            // normal. With a null sortType, "all" is active and the price icon is neutral; a value
            // other than null, 1, 2 or 3 leaves the styles unchanged.
            tv_all.setTextColor(Color.parseColor("#3C3E40"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_default, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        } else if (request.sortType == 1) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // sortType 1 marks price active with a down arrow.
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_price_down, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 2) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // sortType 2 marks price active with an up arrow.
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_price_up, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 3) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // sortType 3 marks newest active and resets the price icon to neutral.
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_default, 0);
            tv_new.setTextColor(Color.parseColor("#3C3E40"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }


    }

}
