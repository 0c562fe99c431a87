/*
 * Entry screen for searching products, either across the mall or, when the intent carries a
 * nonzero "shop_id", inside one shop. initView asks the presenter for hot words, reads the
 * "keyword" and "shop_id" extras and fills the search field. initData sets up the history list and
 * all listeners. showHistory adds one clickable tag per hot word to the float layout. Every search
 * path opens the product search with a keyword and the current shopId: the IME search action, the
 * search button, a history row and a hot-word tag. onResume reloads the history rows from
 * SearchHistory, onNewIntent re-reads the extras, and a DeleteSearchHistoryEvent removes a single
 * row.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;
import com.obvator.mall.mvp.adapter.SearchHistoryAdapter;
import com.obvator.mall.mvp.model.event.DeleteSearchHistoryEvent;
import com.obvator.mall.mvp.presenter.ShopSearchPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.SearchHistory;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.decoration.ColorDividerDrawable;
import com.obvator.mall.widget.list.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 店铺搜索
 */
public class ShopSearchActivity extends LoadingMvpActivity<ShopSearchPresenter> {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.searchProEditText)
    AppCompatEditText searchProEditText;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    @BindView(R.id.img_delete_all)
    ImageView img_delete_all;
    @BindView(R.id.rc_search_his)
    RecyclerView rc_search_his;
    @BindView(R.id.float_layout)
    QMUIFloatLayout mFloatLayout;
    /**
     * Backs rc_search_his. Its data list is an in-memory copy of SearchHistory: onResume refills
     * it, and the delete-all and single-delete paths edit it directly.
     */
    private SearchHistoryAdapter searchAdapter;
    /**
     * 0 when the intent has no "shop_id". Lambdas and the tag listener read this field at click
     * time, so they use the value last set by initView or onNewIntent.
     */
    private int shopId;
    /**
     * The hint from the layout, shown again when a later intent has no shop.
     */
    private CharSequence defaultHint;

    /**
     * 设置界面布局
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    /**
     * 是否开启沉浸式
     */
    @Override
    public boolean isImmersive() {
        return true;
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
        /**
         * 热搜列表
         */
        mFloatLayout.removeAllViews();

        /**
         * 搜索列表
         */
        RecyclerViewUtils.setLayoutManager(rc_search_his, new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts with an empty list, and rows first appear when onResume copies in the
        // stored history.
        searchAdapter = new SearchHistoryAdapter(new ArrayList<String>());
        rc_search_his.setAdapter(searchAdapter);
        // The divider is 1 dp high and as wide as the screen.
        int height = QMUIDisplayHelper.dp2px(this, 1);
        ColorDividerDrawable dividerDrawable = new ColorDividerDrawable(ContextCompat.getColor(this, R.color.colorDivider),
                QMUIDisplayHelper.getScreenWidth(this), height);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(dividerDrawable);
        rc_search_his.addItemDecoration(dividerDecoration);
        searchAdapter.notifyDataSetChanged();
        // A history row opens the search with its stored keyword and does not add that keyword to
        // the history again.
        searchAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<String>) (holder, view, item, position) -> {
            Navigator.openShopSearchProduct(this, item,shopId);
        });

        /**
         * 编辑框的ActionListener
         */
        searchProEditText.setOnEditorActionListener((view, actionId, event) -> {
            // Only the search action is consumed. Other actions return false, so the default
            // editor handling still runs for them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 跳转
                String keyword = searchProEditText.getText().toString().trim();
                SearchHistory.add(keyword);
                Navigator.openShopSearchProduct(this, keyword,shopId);
                return true;
            }
            return false;
        });
        /**
         * 返回键监听
         */
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });

        /**
         * 搜索按钮监听
         */
        tv_search.setOnClickListener(view -> {
            // Does the same steps as the IME search action above.
            String keyword = searchProEditText.getText().toString().trim();
            SearchHistory.add(keyword);
            Navigator.openShopSearchProduct(this, keyword,shopId);
        });

        /**
         * 删除按钮监听
         */
        img_delete_all.setOnClickListener(view -> {
            // Clears both the stored history and the adapter's list. onResume refills only from a
            // non-empty history, so the list stays empty afterwards.
            SearchHistory.clear();
            searchAdapter.getDataList().clear();
            searchAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 初始化UI
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hot words are requested before the intent extras are read, so this request does not
        // depend on shopId.
        presenter.loadHotWords();
        Intent dataIntent = getIntent();
        String keyword = dataIntent.getStringExtra("keyword");
        // A missing "shop_id" gives 0, which is treated as "no shop" by the hint check below.
        shopId=dataIntent.getIntExtra("shop_id",0);
        // Saves the layout's hint before it may be replaced, so onNewIntent can restore it for a
        // search without a shop.
        defaultHint = searchProEditText.getHint();
        if(shopId!=0){
            searchProEditText.setHint("搜索店内商品");
        }
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            // Puts the cursor after the prefilled keyword. For example, "shoes" places it at 5.
            searchProEditText.setSelection(keyword.length());
        }
    }


    /**
     * 创建Presenter
     */
    @Override
    public ShopSearchPresenter createPresenter() {
        return new ShopSearchPresenter(this);
    }


    //添加热搜标签
    private void addHistoryTag(final String text) {
        // Builds one tag view: centered 14 sp text with 12 dp side padding and 4 dp vertical
        // padding, and layout params of wrap-content width and 28 dp height. Tapping the tag adds
        // its text to the history and opens the product search with the shopId current at tap
        // time.
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setPadding(QMUIDisplayHelper.dpToPx(12),
                QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setBackgroundResource(R.drawable.search_history_tag_bg);

        view.setTextColor(Color.parseColor("#3C3E40"));
        view.setText(text);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(28));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory.add(text);
                Navigator.openShopSearchProduct(ShopSearchActivity.this, text,shopId);
            }
        });
        mFloatLayout.addView(view, params);
    }

    /**
     * 展示热词
     */
    public void showHistory(List<String> historyTags) {
        // A null or empty list does nothing. Existing tags are never removed here, so each call
        // appends to whatever is already shown.
        if(historyTags==null||historyTags.isEmpty()){
           return;
        }
        for (String historyTag : historyTags) {
            // Empty or null words are skipped, so they produce no tag.
            if(!TextUtils.isEmpty(historyTag)){
                addHistoryTag(historyTag);
            }
        }
    }

    /**
     * Removes event.data from the stored history and the row at event.position from the adapter.
     * The position must lie inside the adapter's current list.
     */
    @Subscriber
    public void deleteSearchHistoryEvent(DeleteSearchHistoryEvent event) {
        if(event!=null){
            SearchHistory.remove(event.data);
            searchAdapter.getDataList().remove(event.position);
            searchAdapter.notifyItemRemoved(event.position);
            // Rebinds the rows from the removed position onward, so rows that moved up show their
            // new positions.
            searchAdapter.notifyItemRangeChanged(event.position, searchAdapter.getDataList().size());

        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Unlike initView, an absent keyword clears the field here, so text from an earlier search
        // is not kept. The in-shop hint is set for a nonzero shop id, otherwise the layout hint is restored.
        String keyword = intent.getStringExtra("keyword");
        // Replaces the shop id, so every later click searches with the shop from the newest
        // intent.
        shopId=intent.getIntExtra("shop_id",0);
        if(shopId!=0){
            searchProEditText.setHint("搜索店内商品");
        } else {
            searchProEditText.setHint(defaultHint);
        }
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setSelection(keyword.length());
        } else {
            searchProEditText.setText("");
        }
    }

    /**
     * Reloads the rows every time the screen returns, for example after a search added a keyword.
     * If the stored history is null or empty, the current rows are left as they are.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<String> history = SearchHistory.get();
        if (history != null && !history.isEmpty()) {
            searchAdapter.getDataList().clear();
            searchAdapter.getDataList().addAll(history);
            searchAdapter.notifyDataSetChanged();
        }
    }
}
