/*
 * Shows a paged, filterable product list and keeps every filter and sort choice in one
 * PageProductRequest. Each control changes that request, then asks SearchProductPresenter to
 * reload from the first page. The presenter reports back through the public methods here to fill
 * the list, set refresh and load-more indicators, highlight sort tabs, set the cart badge and
 * supply brands, combos and colour categories. Category filters come from the launching Intent,
 * the keyword from the search box, sort order from three tabs, colour from a horizontal chip row,
 * and other filters from a right-side popup or a SearchProductEvent. The list can switch between a
 * staggered grid and a linear layout while keeping its rows and scroll position.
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

import androidx.annotation.ColorInt;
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
import com.obvator.mall.mvp.adapter.AllGoodsCompactAdapter;
import com.obvator.mall.mvp.adapter.AllGoodsItemAdapter;
import com.obvator.mall.mvp.adapter.secColor.SecColorAdapter;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.event.SearchProductEvent;
import com.obvator.mall.mvp.popupwindo.FilterPopup;
import com.obvator.mall.mvp.presenter.SearchProductPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class SearchProductActivity extends LoadingMvpActivity<SearchProductPresenter> implements ListView<PageProductResponse> {
    /**
     * Combo data for the filter popup; stays null until setComboList receives a non-empty list.
     */
    private List<ComboDataModel> comboList;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.img_table)
    ImageView img_table;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;
    @BindView(R.id.searchProEditText)
    AppCompatEditText searchProEditText;
    /**
     * Count badge on the cart icon; it is created in initData, so setBadgeCount needs initData to
     * have run first.
     */
    private Badge cartBadge;
    /**
     * Brands for the filter popup; null or empty updates are ignored, so this can still be null
     * when the popup opens.
     */
    private List<BrandInfoResponse> brandList;

    /**
     * Both adapters live for the whole activity so the layout toggle can swap between them; only
     * one is attached at a time and each keeps its own data list.
     */
    private AllGoodsItemAdapter productGridAdapter;
    private AllGoodsCompactAdapter productListAdapter;
    @BindView(R.id.img_toolbar_right)
    ImageView img_toolbar_right;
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
    private SecColorAdapter colorCategoryAdapter;
    /**
     * One mutable request shared by the tabs, chips, search box, filter popup and presenter; a
     * SearchProductEvent replaces it with the event's object.
     */
    private PageProductRequest request = new PageProductRequest();
    /**
     * Starts true because initData attaches the grid adapter first; the layout toggle flips it.
     */
    private boolean isGridMode = true;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());
        // The flag is flipped first, so when it becomes true the manager still attached is the
        // linear one, and when it becomes false it is the staggered grid; the first visible
        // position is read from that outgoing manager before the switch.
        img_table.setOnClickListener(v -> {
            isGridMode = !isGridMode;

            img_table.setImageResource(isGridMode ? R.mipmap.ic_product_list_grid_mode : R.mipmap.ic_product_list_list_mode);
            // Taken from the outgoing adapter before setAdapter, so the rows can be copied into
            // the incoming adapter's own list.
            List<PageProductResponse> productList = refreshRecyclerView.getAdapter().getDataList();

            int position = 0;

            if (isGridMode) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) refreshRecyclerView.getRecyclerView().getLayoutManager();
                position = layoutManager.findFirstVisibleItemPosition();
                refreshRecyclerView.show2StaggeredGrid();
                refreshRecyclerView.setAdapter(productGridAdapter);
            } else {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) refreshRecyclerView.getRecyclerView().getLayoutManager();
                // Passing null lets the manager allocate an array with one entry per span; entry
                // 0, the first column's first visible item, becomes the restore point, e.g.
                // columns starting at 8 and 9 give 8.
                int[] into = layoutManager.findFirstVisibleItemPositions((int[]) null);
                position = into[0];
                refreshRecyclerView.showLinearRecyclerView();
                refreshRecyclerView.setAdapter(productListAdapter);

            }

            // Clearing before refilling keeps rows left from an earlier toggle from being
            // duplicated in the incoming adapter.
            refreshRecyclerView.getAdapter().getDataList().clear();
            refreshRecyclerView.getAdapter().getDataList().addAll(productList);
            refreshRecyclerView.getAdapter().notifyDataSetChanged();


            // Returns to about the same item after the layout change; without it the list would
            // start again at the top.
            refreshRecyclerView.getRecyclerView().scrollToPosition(position);
        });
        // Guests are sent to phone binding instead of the cart.
        img_toolbar_right.setOnClickListener(v -> {

            if (!UserManager.getInstance().isLoggedIn()) {
                UserManager.getInstance().bindPhone(this);
            } else {
                Navigator.openCartOther(this);
            }
        });
        @ColorInt int red = Color.parseColor("#D2000F");
        cartBadge = createBadge(img_toolbar_right, red);
        // A guest gets an explicit zero badge; for logged-in users onResume requests the count,
        // and it is set through setBadgeCount.
        if (!UserManager.getInstance().isLoggedIn()) {
            cartBadge.setBadgeNumber(0);
        }
        colorCategoryAdapter = new SecColorAdapter(new ArrayList<>());
        RecyclerViewUtils.setLayoutManager(rc_c, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rc_c.setAdapter(colorCategoryAdapter);
        // Single-select chip row: the loop finds the selected chip, clears it and redraws that
        // row, or returns if the tapped chip is already selected, so no duplicate reload happens.
        // Position 0 is the placeholder chip inserted by setColorCategories and stands for no
        // colour filter.
        colorCategoryAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ColorCategoryModel>) (view, viewType, data, position) -> {
            int index = 0;
            for (ColorCategoryModel colorCategory : colorCategoryAdapter.getDataList()) {
                if (colorCategory.isSelected) {
                    if (!colorCategory.equals(data)) {
                        colorCategory.isSelected = false;
                        colorCategoryAdapter.notifyItemChanged(index);
                    } else {
                        return;
                    }
                    break;
                }
                index++;
            }
            // Marks the tapped chip after the old one is cleared; if no chip was selected, the
            // loop runs to the end and only this row changes.
            data.isSelected = true;
            colorCategoryAdapter.notifyItemChanged(position);


            tv_c.setTextColor(Color.parseColor("#D2000F"));
            tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_triangle_red, 0);
            // The placeholder chip clears the colour filter and restores the default label; any
            // other chip filters by its id and shows its category name.
            if (position == 0) {
                request.colorCategoryId = null;
                tv_c.setText("颜色");
            } else {
                request.colorCategoryId = data.id;
                tv_c.setText(data.categoryName);
            }

            // true restarts paging so the results match the new colour.
            presenter.loadProductPage(true, request);

        });
        colorCategoryAdapter.notifyDataSetChanged();

        productGridAdapter = new AllGoodsItemAdapter(new ArrayList<>());
        productListAdapter = new AllGoodsCompactAdapter(new ArrayList<>());

        refreshRecyclerView.setAdapter(productGridAdapter);
        // Pull-to-refresh always restarts paging, while the data callback passes its load-more
        // flag through so the presenter can append instead of replace.
        refreshRecyclerView.setOnRefreshListener(() -> presenter.loadProductPage(true, request));
        refreshRecyclerView.setDataCallback(loadMore -> presenter.loadProductPage(loadMore, request));

        productGridAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<PageProductResponse>) (view, viewType, data, position) -> {
            Navigator.openProductDetail(SearchProductActivity.this, data.id, false);
        });
        productListAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<PageProductResponse>) (view, viewType, data, position) -> {
            Navigator.openProductDetail(SearchProductActivity.this, data.id, false);
        });
        // A null sortType is the default order; tapping this tab while already default does
        // nothing.
        tv_all.setOnClickListener(v -> {
            if (request.sortType == null) {
                return;
            }
            request.sortType = null;
            presenter.loadProductPage(true, request);
        });
        // Price tab cycle: null or 3 goes to 1, 1 goes to 2 and 2 goes back to 1, so repeated taps
        // alternate between the two price orders, drawn as up and down icons by updateSortTabs.
        tv_price.setOnClickListener(v -> {
            if (request.sortType == null) {
                request.sortType = 1;
                presenter.loadProductPage(true, request);
            } else if (request.sortType == 1) {
                request.sortType = 2;
                presenter.loadProductPage(true, request);
            } else {
                request.sortType = 1;
                presenter.loadProductPage(true, request);
            }
        });
        tv_new.setOnClickListener(v -> {
            // The null check comes first because sortType is a boxed Integer; if the sort is
            // already 3 the tap skips the reload.
            if (request.sortType != null && request.sortType.equals(3)) {
                return;
            }
            request.sortType = 3;
            presenter.loadProductPage(true, request);
        });
        tv_filt.setOnClickListener(v -> {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.enableDrag(true);

            builder.autoFocusEditText(false);
            builder.hasStatusBarShadow(true);
            builder.popupPosition(PopupPosition.Right);
            // The popup is given the live request object, so its changes act on the same request
            // this screen reloads with.
            BasePopupView mFilterPopup = new FilterPopup(SearchProductActivity.this, request, brandList, comboList, false);
            builder.asCustom(mFilterPopup);
            mFilterPopup.show();
        });
        //指定键盘回车键功能
        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the Done action is handled; returning false for others lets the system apply
            // its default. An unchanged trimmed keyword consumes the action without reloading or
            // hiding the keyboard.
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                String keyword = searchProEditText.getText().toString().trim();
                if (keyword.equals(request.keyword)) {
                    return true;
                }
                request.keyword = keyword;
                presenter.loadProductPage(true, request);
                //隐藏软键盘
                KeyboardUtils.hideKeyboard(this);
            } else {
                return false;
            }
            return true;
        });
        // Opens or closes the colour chip row; the tab is drawn red with a red triangle while open
        // and grey with a grey triangle while closed.
        tv_c.setOnClickListener(v -> {
            if (rc_c.getVisibility() == View.GONE) {
                rc_c.setVisibility(View.VISIBLE);
                tv_c.setTextColor(Color.parseColor("#D2000F"));
                tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_triangle_red, 0);
            } else {
                rc_c.setVisibility(View.GONE);
                tv_c.setTextColor(Color.parseColor("#707473"));
                tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_triangle_grey, 0);
            }
        });
    }

    /**
     * Delivered through the event bus that useEventBus enables; the event's request replaces the
     * current one, so later tab and chip changes act on it.
     */
    @Subscriber
    public void onProductSearch(SearchProductEvent event) {
        request = event.request;

        presenter.loadProductPage(true, request);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_product;
    }

    /**
     * Requests the cart count each time the screen comes to the front, but only for logged-in
     * users.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (UserManager.getInstance().isLoggedIn()) {
            presenter.loadCartCount();
        }
    }


    /**
     * Empty-result view whose refresh button reloads the first page with the current request.
     */
    public void showEmptyState() {
        refreshRecyclerView.showStateLayout(false, R.mipmap.ic_empty_store, "没有找到相关的商品\n重新筛选一下试试", null, "刷新", view -> presenter.loadProductPage(true, request));
    }

    /**
     * Returns the attached adapter's list, which after a layout toggle belongs to the other
     * adapter.
     */
    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra reads as 0 and is turned into null, so the request carries no category
        // filter; e.g. with no product_category extra, categoryId stays null.
        request.mainCategoryId = intent.getIntExtra("product_main_category", 0);
        if (request.mainCategoryId.equals(0)) {
            request.mainCategoryId = null;
        }
        request.categoryId = intent.getIntExtra("product_category", 0);
        if (request.categoryId.equals(0)) {
            request.categoryId = null;
        }
        String nameCategory = intent.getStringExtra("product_category_name");
        String main_category_name = intent.getStringExtra("main_category_name");

        // The category name from the Intent becomes the search hint; without that extra the hint
        // is null.
        searchProEditText.setHint(nameCategory);

        //珠光颜料 点击进来
        if ("珠光颜料".equals(main_category_name)) {
            presenter.loadColorCategories();

        }
        // Brands, production areas and the first page are requested at start; setBrandList keeps
        // non-empty brand results for the filter popup.
        presenter.loadBrands(request);
        presenter.loadProduceAreas();
        presenter.loadProductPage(true, request);
    }

    /**
     * Lets appended load-more rows be inserted as a range instead of redrawing the whole list.
     */
    public void notifyItemsInserted(int positionStart, int itemCount) {

        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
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

    @Override
    public SearchProductPresenter createPresenter() {
        return new SearchProductPresenter(this);
    }

    public void setBadgeCount(int count) {

        cartBadge.setBadgeNumber(count);
    }

    /**
     * Null or empty input is ignored, so an earlier non-empty list is kept.
     */
    public void setComboList(List<ComboDataModel> comboList) {
        if (comboList != null && !comboList.isEmpty()) {
            this.comboList = comboList;
        }
    }

    public void setBrandList(List<BrandInfoResponse> brandList) {
        if (brandList != null && !brandList.isEmpty()) {
            this.brandList = brandList;
        }
    }

    /**
     * White-text badge pinned to the top-end corner of the target view, with text size 11.
     */
    private Badge createBadge(View target, @ColorInt int color) {
        return (new QBadgeView(this))
                .bindTarget(target)
                .setBadgeBackgroundColor(color)
                .setBadgeTextColor(Color.WHITE)
                .setBadgeGravity(Gravity.TOP | Gravity.END)
                .setBadgeTextSize(11, true);
    }

    /**
     * Changes the caller's list by inserting an unnamed placeholder chip at index 0, marked
     * selected, so the row starts with no colour filter; three categories give four chips. Null or
     * empty input hides both the chip row and its tab.
     */
    public void setColorCategories(List<ColorCategoryModel> categories) {
        if (categories != null && !categories.isEmpty()) {
            categories.add(0, new ColorCategoryModel());
            tv_c.setVisibility(View.VISIBLE);
            categories.get(0).isSelected = true;
            colorCategoryAdapter.getDataList().clear();
            colorCategoryAdapter.getDataList().addAll(categories);
            colorCategoryAdapter.notifyDataSetChanged();
        } else {
            rc_c.setVisibility(View.GONE);
            tv_c.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights the tab that matches sortType with bold dark text and draws the others grey and
     * normal. The price icon shows up for 1, down for 2 and the neutral up-down triangle for null
     * or 3; any other value leaves every tab as it was.
     */
    public void updateSortTabs(PageProductRequest request) {
        if (request.sortType == null) {
            tv_all.setTextColor(Color.parseColor("#3C3E40"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_triangle_updown, 0);

            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 1) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_price_up, 0);

            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 2) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_price_down, 0);

            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 3) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_triangle_updown, 0);

            tv_new.setTextColor(Color.parseColor("#3C3E40"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }


    }



}
