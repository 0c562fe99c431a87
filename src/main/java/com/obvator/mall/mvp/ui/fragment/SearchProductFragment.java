/*
 * Shows product search results with sort tabs and a filter entry, and
 * FragmentSearchProductPresenter does the loading. One PageProductRequest holds the whole query:
 * keyword, sortType, price range, stock, brand, area and market flag. The sort tabs,
 * searchByKeyword and SearchProductEvent each change that request and then call
 * presenter.loadProducts(true, request), while paging reuses it as it is. The filter tab passes
 * the request, along with the brand and combo lists stored through setBrandList and setComboList,
 * to the host ResultActivity's popup. updateSortIndicator restyles the three tabs to match a
 * request's sortType.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ListView;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.AllGoodsItemAdapter;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.model.entity.product.PageProductResponse;
import com.obvator.mall.mvp.model.event.SearchProductEvent;
import com.obvator.mall.mvp.presenter.FragmentSearchProductPresenter;
import com.obvator.mall.mvp.ui.activity.ResultActivity;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SearchProductFragment extends LoadingFragment<FragmentSearchProductPresenter> implements ListView<PageProductResponse>, ProgressView {



    /**
     * 全部
     */
    @BindView(R.id.tv_all)
    AppCompatTextView tv_all;

    /**
     * 价格
     */
    @BindView(R.id.tv_price)
    AppCompatTextView tv_price;

    /**
     * 最新
     */
    @BindView(R.id.tv_new)
    AppCompatTextView tv_new;

    /**
     * 筛选
     */
    @BindView(R.id.tv_filt)
    AppCompatTextView tv_filt;

    @BindView(R.id.rv_list)
    RefreshRecyclerView<PageProductResponse> refreshRecyclerView;

    /**
     * The single query object used by every load. A SearchProductEvent replaces it with another
     * object, so any code still holding the old reference stops seeing later changes.
     */
    private PageProductRequest request = new PageProductRequest();

    private QMUITipDialog loadingDialog;

    /**
     * Host activity that shows the filter popup.
     */
    private ResultActivity resultActivity;

    /**
     * Brand list passed to the filter popup. It stays null until setBrandList receives a non-empty
     * list.
     */
    private List<BrandInfoResponse> brands;

    /**
     * Combo list passed to the filter popup. It stays null until setComboList receives a non-empty
     * list.
     */
    private List<ComboDataModel> combos;

    public SearchProductFragment() {
        // Used when the system recreates the fragment; the keyword comes back from the arguments.
    }

    public SearchProductFragment(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        setArguments(args);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The keyword is written straight into the request, so every later load searches for it.
        request.keyword = getArguments().getString("keyword");

        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        resultActivity = (ResultActivity) getActivity();

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();

        //加载进度条
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getContext());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        // The adapter starts empty, so products appear only after a load.
        final AllGoodsItemAdapter adapter = new AllGoodsItemAdapter(new ArrayList<>());

        refreshRecyclerView.setAdapter(adapter);
        refreshRecyclerView.setOnRefreshListener(() -> {
            presenter.loadProducts(true, request);
        });

        refreshRecyclerView.setDataCallback(loadMore -> {
            presenter.loadProducts(loadMore, request);
        });


        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<PageProductResponse>() {
            @Override
            public void onItemClick(View view, int viewType, PageProductResponse data, int position) {
                // Opens product detail by id, always passing false as the third argument.
                Navigator.openProductDetail(getContext(), data.id, false);
            }
        });

        //全部标签点击事件
        tv_all.setOnClickListener(v -> {
            // When the query is already unsorted, the handler returns without reloading, so
            // repeated taps send no request.
            if (request.sortType == null)
                return;
            request.sortType = null;
            presenter.loadProducts(true, request);
        });

        //价格标签点击事件
        tv_price.setOnClickListener(v -> {
            // Price sort cycles as follows: unsorted goes to 1, 1 goes to 2, and 2 or 3 go to 1.
            // Tapping from the unsorted state gives 1, 2, 1, 2 and so on, with a reload each time.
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

        //最新标签点击事件
        tv_new.setOnClickListener(v -> {
            // Unlike the All tab, this reloads even when sortType is already 3.
            request.sortType = 3;
            presenter.loadProducts(true, request);
        });

        //筛选标签点击事件
        tv_filt.setOnClickListener(v -> {
            // brands and combos may still be null here if their setters have not received a
            // non-empty list.
            resultActivity.showFilterPopup(request, brands, combos);
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_product;
    }

    @Override
    public List<PageProductResponse> getItems() {
        return refreshRecyclerView.getAdapter().getDataList();
    }

    @Override
    public void notifyDataChanged() {
        refreshRecyclerView.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {
        // Shows the empty-search layout. Its refresh button reruns loadProducts with true and the
        // current request.
        refreshRecyclerView.showStateLayout(false, R.drawable.icon_search_empty_data, "没有找到相关的搜索\n换一个关键词试试", null, "刷新", view -> presenter.loadProducts(true, request));
    }

    @Override
    public void showList() {
        refreshRecyclerView.showList();
    }

    @Subscriber
    public void onProductSearch(SearchProductEvent event) {
        // Uses the event's request object itself in place of the old one, then reloads with true.
        request = event.request;
        presenter.loadProducts(true, request);
    }

    public void searchByKeyword(String keyword) {
        request.keyword = keyword;
        // Also updates the arguments, so a recreated fragment reads the new keyword in initView.
        getArguments().putString("keyword", keyword);
        // Resets the sort and every filter to its cleared state before reloading: isMarket becomes
        // false and the other fields become null.
        request.sortType = null;
        request.isMarket = false;
        request.onlyStock = null;
        request.min = null;
        request.max = null;
        request.produceAreaId = null;
        request.brandId = null;
        presenter.loadProducts(true, request);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        refreshRecyclerView.setLoadMore(enabled);
    }

    public void setBrandList(List<BrandInfoResponse> brands) {
        // Null or empty input leaves the previously stored list in place rather than clearing it.
        if(brands == null || brands.isEmpty())
            return;
        this.brands = brands;
    }

    @Override
    public void setAllLoaded(boolean allLoaded) {
        refreshRecyclerView.setLoadAllComplete(allLoaded);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshRecyclerView.setRefreshing(refreshing);
    }

    @Override
    public FragmentSearchProductPresenter createPresenter() {
        return new FragmentSearchProductPresenter(this);
    }

    public void setComboList(List<ComboDataModel> comboList) {
        // Null or empty input leaves the previously stored combos in place.
        if(comboList == null || comboList.isEmpty())
            return;
        this.combos = comboList;
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

        // After the base restore, this asks the presenter for the brand list for the current
        // request and for the produce-area list, then reloads products with true.
        presenter.loadBrandList(request);
        presenter.loadProduceAreaList();
        presenter.loadProducts(true, request);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        refreshRecyclerView.notifyItemRangeInserted(positionStart, itemCount);
    }

    /**
     * Styles the tabs from the given request's sortType, not from the field. The active tab gets
     * color #3C3E40 in bold and the others get #707473 in normal weight. The price arrow is
     * sort_up for 1, sort_down for 2 and sort_default for null or 3. Any other value leaves the
     * tabs unchanged. None of the click handlers here call this method.
     */
    public void updateSortIndicator(PageProductRequest request) {
        if(request.sortType == null){
            //全部
            tv_all.setTextColor(Color.parseColor("#3C3E40"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_default, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(request.sortType == 1){
            //价格
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_up, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(request.sortType == 2){
            //价格
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#3C3E40"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_down, 0);
            tv_new.setTextColor(Color.parseColor("#707473"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }else if(request.sortType == 3){
            //最新
            tv_all.setTextColor(Color.parseColor("#707473"));
            tv_all.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#707473"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.sort_default, 0);
            tv_new.setTextColor(Color.parseColor("#3C3E40"));
            tv_new.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

    }

    /**
     * Returning true lets onProductSearch receive SearchProductEvent through the event bus.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void killMyself() {

    }
}
