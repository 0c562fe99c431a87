/*
 * Runs the trial products screen, with a horizontal strip of top-level categories above a paged,
 * refreshable product list. The presenter delivers categories to showCategories, which selects the
 * first one, keeps its sub-category and brand lists, and loads page one. Every later load passes
 * the same shared request object. A category tap, the filter popup or a search event each change
 * that request, then reload from the first page. The presenter reports back through the list state
 * setters, getDataList and the notify methods.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.AllTrialGoodsAdapter;
import com.obvator.mall.mvp.adapter.MainTrialCategoryAdapter;
import com.obvator.mall.mvp.model.entity.product.AppTrailCategoryResponse;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.entity.product.PageTrialProductRequest;
import com.obvator.mall.mvp.model.entity.product.TrailCategoryResponse;
import com.obvator.mall.mvp.model.event.TrialSearchProductEvent;
import com.obvator.mall.mvp.popupwindo.TrialFilterPopup;
import com.obvator.mall.mvp.presenter.TrialProductPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

// 试用中心
public class TrialProductActivity extends LoadingMvpActivity<TrialProductPresenter> implements ListView<PageProductResponse> {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.layout_category)
    LinearLayout layout_category;

    @BindView(R.id.img_filt)
    ImageView img_filt;

    @BindView(R.id.rc_category)
    RecyclerView rc_category;

    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    /**
     * Shared query state. Each load call reads this field when it runs, so replacing it in
     * onProductSearch also changes what pull-to-refresh, paging and the empty-state button send.
     */
    private PageTrialProductRequest request = new PageTrialProductRequest();
    /**
     * Set only by showCategories. The strip itself shows a copy made in the adapter's own list.
     */
    private List<AppTrailCategoryResponse> categoryList;
    private MainTrialCategoryAdapter categoryAdapter;
    /**
     * Sub-categories and brands of the selected category. The filter popup gets these lists. Their
     * isSelected flags are cleared when another category is chosen, so old choices do not carry
     * over.
     */
    private List<TrailCategoryResponse> subCategories;
    private List<BrandInfoResponse> brands;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.theme_color_primary)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());

        tv_toolbar_title.setText("试用中心");

        RecyclerViewUtils.setLayoutManager(rc_category, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new MainTrialCategoryAdapter(new ArrayList<>());
        // Moves the selection to the tapped category, resets the sub-category and brand filters,
        // and reloads from page one.
        categoryAdapter.setOnItemClickListener((view, itemType, data, position) -> {
            // i counts the unselected items before the first selected one. Because the loop stops
            // there, i ends up as that item's position, which is the row to redraw.
            int i = 0;
            for (AppTrailCategoryResponse response : categoryAdapter.getDataList()) {
                if (!response.isSelected) {
                    i++;
                } else if (response.equals(data)) {
                    return;
                } else {
                    // Only the first selected item is cleared, since at most one category is kept
                    // selected at a time.
                    response.isSelected = false;
                    categoryAdapter.notifyItemChanged(i);
                    break;
                }
            }
            data.isSelected = true;
            categoryAdapter.notifyItemChanged(position);

            // Gives the new category a non-null sub-category list. brandList can still be null,
            // and the filter button checks for that.
            if (data.subCategoryList == null) {
                data.subCategoryList = new ArrayList<>();
            }

            if (subCategories != null) {
                for (TrailCategoryResponse response : subCategories) {
                    response.isSelected = false;
                }
            }

            if (brands != null) {
                for (BrandInfoResponse response : brands) {
                    response.isSelected = false;
                }
            }

            // Keeps references to the category's own lists, so flags the popup sets on them stay
            // on the category objects.
            subCategories = data.subCategoryList;
            brands = data.brandList;
            request.categoryId = data.categoryId;
            // Filter ids from the previous category would not apply here, so only the category id
            // is kept.
            request.subCategoryId = null;
            request.brandId = null;
            presenter.loadProducts(true, request);
        });
        rc_category.setAdapter(categoryAdapter);


        BaseAdapter adapter = new AllTrialGoodsAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(adapter);

        // Pull-to-refresh always starts again from the first page with the current request.
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadProducts(true, request);
        });

        // The list reports whether it wants the first page or the next one, and the presenter
        // loads it for the current request.
        refreshRecyclerView.setDataCallback((isFirstPage) -> {
            presenter.loadProducts(isFirstPage, request);
        });

        // The true flag is passed with the product id when the detail screen opens. Navigator
        // decides what it means.
        adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<PageProductResponse>) (view, itemType, data, position) -> {
            Navigator.openProductDetail(this, data.id, true);
        });

        img_filt.setOnClickListener(v -> {
            // The popup needs both brands and sub-categories. If either list is missing or empty,
            // the tap is ignored.
            if (brands == null || subCategories == null || brands.isEmpty() || subCategories.isEmpty()) return;

            XPopup.Builder builder = new XPopup.Builder(this);
            builder.enableDrag(true)
                    .isRequestFocus(true)
                    .popupPosition(PopupPosition.Right);
            // The popup receives the live request and the current filter lists. Results come back
            // as a TrialSearchProductEvent.
            TrialFilterPopup popup = new TrialFilterPopup(this, request, brands, subCategories);
            builder.asCustom(popup);

            popup.show();
        });
    }

    /**
     * Called by the presenter once every page has been loaded, so the list stops asking for more.
     */
    public void setLoadAllComplete(boolean isLoadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(isLoadAllComplete);
    }

    public void setLoadMore(boolean isLoadMore) {
        refreshRecyclerView.setLoadMore(isLoadMore);
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshRecyclerView.setRefreshing(isRefreshing);
    }

    /**
     * Reached because useEventBus returns true. The event's request replaces the field, so later
     * refreshes and page loads keep the new filters.
     */
    @Subscriber
    public void onProductSearch(TrialSearchProductEvent event) {
        this.request = event.request;
        presenter.loadProducts(true, request);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Gives the presenter the product list itself, so it can add rows and then call one of the
     * notify methods.
     */
    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    public void notifyProductsChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    public void showEmptyState() {
        // The empty-state refresh button reloads page one with the filters in effect at the moment
        // it is pressed.
        refreshRecyclerView.showStateLayout(false, R.mipmap.ic_empty_search, "没有找到相关的商品\n重新筛选一下试试", null, "刷新", v -> presenter.loadProducts(true, request));
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    /**
     * Requires a non-empty list, since get(0) throws on an empty one. It also requires that
     * initData has already created categoryAdapter.
     */
    public void showCategories(List<AppTrailCategoryResponse> categoryList) {
        this.categoryList = categoryList;
        // Marks the first category as selected to match the request below. The tap handler relies
        // on this one selected item.
        this.categoryList.get(0).isSelected = true;
        subCategories = this.categoryList.get(0).subCategoryList;
        brands = this.categoryList.get(0).brandList;

        request.categoryId = this.categoryList.get(0).categoryId;

        // Replaces the adapter's contents instead of passing the list in, so the adapter keeps its
        // own list object.
        categoryAdapter.getDataList().clear();
        categoryAdapter.getDataList().addAll(categoryList);
        categoryAdapter.notifyDataSetChanged();

        presenter.loadProducts(true, request);
    }

    @Override
    public TrialProductPresenter createPresenter() {
        return new TrialProductPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_trial_product;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Starts the screen's data flow. showCategories then triggers the first product load.
        presenter.loadTrailCategories();
    }

    /**
     * Lets the presenter redraw only the rows it appended after a later page arrives.
     */
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }
}
