/*
 * Shows the supermarket product search results and lets the user narrow them by sort order, color
 * category and keyword. One PageProductRequest in the request field holds every filter. Each
 * handler edits that object and then calls presenter.loadProducts with it, so earlier filters stay
 * in force when another filter changes or a new keyword arrives through onNewIntent. List updates
 * and states are pushed in through the public methods near the end, which forward to
 * refreshRecyclerView, and updateSortTabs restyles the three sort tabs from a request's sortType.
 * Tapping the search bar opens the search screen rather than editing here.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.adapter.SearchMarketHomeGoodsAdapter;
import com.obvator.mall.mvp.adapter.secColor.SecColorAdapter;
import com.obvator.mall.mvp.model.entity.product.ColorCategoryModel;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.event.SearchProductEvent;
import com.obvator.mall.mvp.presenter.MaResultPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * @description 超市商品搜索结果
 */
public class MaResultActivity extends LoadingMvpActivity<MaResultPresenter> implements ListView<PageProductResponse> {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.tv_all)
    AppCompatTextView tv_all;
    @BindView(R.id.tv_price)
    AppCompatTextView tv_price;
    @BindView(R.id.tv_new)
    AppCompatTextView tv_new;
    @BindView(R.id.tv_c)
    AppCompatTextView tv_c;
    @BindView(R.id.rc_c)
    RecyclerView rc_c;
    @BindView(R.id.refreshRecyclerView)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    private SearchMarketHomeGoodsAdapter productAdapter;
    private SecColorAdapter colorCategoryAdapter;
    /**
     * Shared by every handler and reused for the life of the activity; isMarket is forced true in
     * initView, initData and onNewIntent, so every load sent from this screen carries it.
     */
    private PageProductRequest request = new PageProductRequest();

    @Override
    public MaResultPresenter createPresenter() {
        return new MaResultPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ma_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        request.isMarket = true;
        // A missing or empty keyword hides the text but keeps its space (INVISIBLE, not GONE), and
        // request.keyword still takes the raw extra, which may be null or empty.
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        } else {
            searchProEditText.setVisibility(View.INVISIBLE);
        }
        request.keyword = keyword;
        // First load uses a keyword-only request, since no sort or color has been chosen yet.
        presenter.loadProducts(true, request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        img_toolbar_left.setOnClickListener(
                v -> finish()
        );
        request.isMarket = true;
        // The text and the search button reopen the search screen with an empty query, while a tap
        // elsewhere on the bar carries the current text over so it can be edited there.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMaSearch(MaResultActivity.this, "");
            }
        });
        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMaSearch(MaResultActivity.this, "");
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMaSearch(MaResultActivity.this, searchProEditText.getText().toString());
            }
        });

        // Color category strip: a horizontal list that starts empty, with at most one item
        // expected to be marked isSelected; choosing an item reloads products filtered by it.
        colorCategoryAdapter = new SecColorAdapter(new ArrayList<>());
        RecyclerViewUtils.setLayoutManager(rc_c, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rc_c.setAdapter(colorCategoryAdapter);
        // Finds the selected item by walking the list and counting unselected items before it.
        // Tapping the item that is already selected returns with no reload; otherwise the old item
        // is cleared and redrawn and the tapped one is marked. Example: items A (selected), B, C
        // and a tap on C at position 2 clears A at index 0, selects C and sets colorCategoryId to
        // C's id. If nothing was selected, the loop runs to the end and nothing old is redrawn.
        colorCategoryAdapter.setOnItemClickListener((view, viewType, model, position) -> {
            int selectedPosition = 0;
            for (ColorCategoryModel item : colorCategoryAdapter.getDataList()) {
                if (item.isSelected) {
                    if (item.equals(model)) {
                        return;
                    }
                    item.isSelected = false;
                    colorCategoryAdapter.notifyItemChanged(selectedPosition);
                    break;
                } else {
                    selectedPosition++;
                }
            }
            model.isSelected = true;
            colorCategoryAdapter.notifyItemChanged(position);
            // The label is highlighted whenever any category is picked, including position 0,
            // which removes the filter.
            tv_c.setTextColor(Color.parseColor("#D2000F"));
            tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down_red, 0);
            // Position 0 acts as the no-filter entry: it clears colorCategoryId and restores the
            // default label, whatever that item's own id is.
            if (position == 0) {
                request.colorCategoryId = null;
                tv_c.setText("颜色");
            } else {
                request.colorCategoryId = model.id;
                tv_c.setText(model.categoryName);
            }
            presenter.loadProducts(true, request);
        });
        colorCategoryAdapter.notifyDataSetChanged();


        productAdapter = new SearchMarketHomeGoodsAdapter(new ArrayList<>());
        refreshRecyclerView.setAdapter(productAdapter);
        // Pull-to-refresh and the list's data callback both reload with the same shared request;
        // the callback forwards its isSilence flag as the presenter's first argument, while every
        // other reload here passes true.
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadProducts(true, request);
        });
        refreshRecyclerView.setDataCallback(isSilence -> {
            presenter.loadProducts(isSilence, request);
        });
        // Product rows always open the detail page with isCombination set to false.
        productAdapter.setOnItemClickListener((view, viewType, info, position) -> {
            boolean isCombination = false;
            Navigator.openProductDetail(MaResultActivity.this, info.id, isCombination);
        });

        // Sort tabs only edit request.sortType and reload; they do not restyle themselves, because
        // that is left to updateSortTabs. Tapping All does nothing when no sort is set.
        tv_all.setOnClickListener(v -> {
            if (request.sortType == null) {
                return;
            }
            request.sortType = null;
            presenter.loadProducts(true, request);
        });
        // Price cycles the sort: unset or 3 goes to 1, 1 goes to 2, and 2 goes back to 1, so
        // repeated taps alternate between 1 and 2.
        tv_price.setOnClickListener(v -> {
            if (request.sortType == null) {
                request.sortType = 1;
                presenter.loadProducts(true, request);
            } else {
                if (request.sortType == 1) {
                    request.sortType = 2;
                    presenter.loadProducts(true, request);
                } else {
                    request.sortType = 1;
                    presenter.loadProducts(true, request);
                }
            }
        });
        // Newest sets sortType to 3 and does nothing if it is already 3; the null check comes
        // first so equals is never called on a null value.
        tv_new.setOnClickListener(v -> {
            if (request.sortType != null && request.sortType.equals(3)) {
                return;
            }
            request.sortType = 3;
            presenter.loadProducts(true, request);
        });
        // Done on the keyboard reloads only when the trimmed text differs from request.keyword. An
        // unchanged query consumes the action without reloading or hiding the keyboard, and other
        // actions return false so default handling still runs.
        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String keyword = searchProEditText.getText().toString().trim();
                if (keyword.equals(request.keyword)) {
                    return true;
                }
                request.keyword = keyword;
                presenter.loadProducts(true, request);

                KeyboardUtils.hideKeyboard(MaResultActivity.this);
                return true;
            }
            return false;
        });
        // Toggles the color strip: showing it applies the highlight color and red arrow, and
        // hiding it restores the neutral color and gray arrow.
        tv_c.setOnClickListener(v -> {
            if (rc_c.getVisibility() == View.GONE) {
                rc_c.setVisibility(View.VISIBLE);
                tv_c.setTextColor(Color.parseColor("#D2000F"));
                tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down_red, 0);
            } else {
                rc_c.setVisibility(View.GONE);
                tv_c.setTextColor(Color.parseColor("#707473"));
                tv_c.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_down_gray, 0);
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles a new keyword when this instance is reused instead of recreated. Unlike initView it
     * makes the text visible again, and because the same request is reused, the current sort and
     * color filter carry over to the new search.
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
        request.isMarket = true;
        request.keyword = keyword;
        presenter.loadProducts(true, request);
    }

    @Subscriber
    public void onProductSearch(SearchProductEvent event) {
    }

    /**
     * Reads the rows through refreshRecyclerView's adapter, which is productAdapter once initData
     * has run.
     */
    public List<PageProductResponse> getDataList() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    /**
     * The remaining public methods forward list changes and states to refreshRecyclerView;
     * positions here are indexes into the product list.
     */
    public void onItemsInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    public void refreshList() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    /**
     * Shows the empty-state layout with an image, a message and a refresh button that reloads with
     * the current request, all filters included.
     */
    public void showEmptyState() {
        refreshRecyclerView.showStateLayout(false,
                R.mipmap.state_list_empty,
                "没有找到相关的商品\n重新筛选一下试试",
                null,
                "刷新",
                v -> {
                    presenter.loadProducts(true, request);
                });
    }

    public void showList() {
        refreshRecyclerView.showList();
    }

    public void setLoadMore(boolean isLoadMore) {
        refreshRecyclerView.setLoadMore(isLoadMore);
    }

    /**
     * Draws the active tab bold and dark and the others normal and gray. A null sortType marks
     * All; 1 and 2 mark Price with the up or down arrow icon; 3 marks Newest and puts the hot icon
     * back on Price. Any other value leaves the tabs unchanged.
     */
    public void updateSortTabs(PageProductRequest request) {
        if (request.sortType == null) {
            tv_all.setTextColor(Color.parseColor("#3C3E40"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hot, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 1) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_price_up, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 2) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_price_down, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (request.sortType == 3) {
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_hot, 0);
            tv_new.setTextColor(Color.parseColor("#3C3E40"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        refreshRecyclerView.setRefreshing(isRefreshing);
    }

    public void setLoadAllComplete(boolean isLoadAllComplete) {
        refreshRecyclerView.setLoadAllComplete(isLoadAllComplete);
    }
}
