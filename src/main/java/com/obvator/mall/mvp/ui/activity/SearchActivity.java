/*
 * Lets the user type or pick a search keyword and opens the result screen for it. Keywords sent by
 * the keyboard, the search button or a tag tap are saved through SearchHistory. The stored list is
 * copied into the history RecyclerView on every onResume, and tapping a history row only opens
 * results. showHistory appends tappable tags to the float layout, initView asks the presenter to
 * load hot words, and a DeleteSearchHistoryEvent subscriber removes single history rows. A reused
 * instance receives its new keyword in onNewIntent.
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
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.SearchHistory;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.mvp.adapter.SearchHistoryAdapter;
import com.obvator.mall.mvp.model.event.DeleteSearchHistoryEvent;
import com.obvator.mall.mvp.presenter.SearchPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.decoration.ColorDividerDrawable;
import com.obvator.mall.widget.list.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements MvpView {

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
    @BindView(R.id.mFloatLayout)
    QMUIFloatLayout mFloatLayout;

    private SearchHistoryAdapter historyAdapter;

    /**
     * Builds a pill-shaped tag with 12dp side padding, 4dp vertical padding, 14sp text,
     * wrap-content width and a fixed 28dp height. Tapping it saves the tag to history before
     * opening the results.
     */
    private void addHistoryTag(final String tag) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        textView.setBackgroundResource(R.drawable.bg_search_his);
        textView.setTextColor(Color.parseColor("#3C3E40"));
        textView.setText(tag);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                QMUIDisplayHelper.dpToPx(28));

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory.add(tag);
                Navigator.openResult(SearchActivity.this, tag);
            }
        });
        mFloatLayout.addView(textView, lp);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.nav_bar_color)
                .init();

        // Tags are cleared only here, so later showHistory calls add to whatever is already shown.
        mFloatLayout.removeAllViews();

        RecyclerViewUtils.setLayoutManager(rc_search_his, new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter starts empty, and onResume fills it from SearchHistory.
        historyAdapter = new SearchHistoryAdapter(new ArrayList<>());
        rc_search_his.setAdapter(historyAdapter);

        // History rows are separated by a 1dp line in separatorColor that spans the full screen
        // width.
        int divider = QMUIDisplayHelper.dp2px(this, 1);
        int color = ContextCompat.getColor(this, R.color.separatorColor);
        ColorDividerDrawable drawable = new ColorDividerDrawable(color, QMUIDisplayHelper.getScreenWidth(this), divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(drawable);

        rc_search_his.addItemDecoration(dividerItemDecoration);
        historyAdapter.notifyDataSetChanged();

        // History rows open results directly, without adding the word to history again.
        historyAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<String>) (parent, view, data, position) -> Navigator.openResult(this, data));

        // Only the keyboard's search action is handled and consumed. Returning false leaves other
        // actions to the default handling. The trimmed text is saved and opened as is, even when
        // empty.
        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchProEditText.getText().toString().trim();
                SearchHistory.add(keyword);
                Navigator.openResult(this, keyword);
                return true;
            }
            return false;
        });

        img_toolbar_left.setOnClickListener(view -> finish());

        tv_search.setOnClickListener(v -> {
            String keyword = searchProEditText.getText().toString().trim();
            SearchHistory.add(keyword);
            Navigator.openResult(this, keyword);
        });

        // Clears both the stored history and the adapter's list. Tags in the float layout are left
        // untouched.
        img_delete_all.setOnClickListener(view -> {
            SearchHistory.clear();
            historyAdapter.getDataList().clear();
            historyAdapter.notifyDataSetChanged();
        });

        // Focuses the input and raises the keyboard so typing can start at once.
        searchProEditText.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * A null or empty list changes nothing, and null or empty strings get no tag.
     */
    public void showHistory(List<String> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        for (String item : list) {
            if (!TextUtils.isEmpty(item)) {
                addHistoryTag(item);
            }
        }
    }

    /**
     * Removes one entry by value from the store and by index from the adapter.
     * notifyItemRangeChanged then rebinds rows from the removed index onward so later rows refresh
     * their positions. For example, deleting index 1 of 5 rows leaves 4 and rebinds the range (1,
     * 4).
     */
    @Subscriber
    public void deleteSearchHistoryEvent(DeleteSearchHistoryEvent event) {
        if (event != null) {
            SearchHistory.remove(event.data);
            historyAdapter.getDataList().remove(event.position);
            historyAdapter.notifyItemRemoved(event.position);
            historyAdapter.notifyItemRangeChanged(event.position, historyAdapter.getDataList().size());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.openMainAtIndex(this, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reused screen shows the new keyword with the cursor at its end, or blank text when
        // none is given. It then forces the keyboard to stay visible.
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setSelection(keyword.length());
        } else {
            searchProEditText.setText("");
        }
        searchProEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null or empty stored list leaves the adapter's current rows as they are. Otherwise all
        // rows are replaced with the stored list.
        List<String> list = SearchHistory.get();
        if (list != null && !list.isEmpty()) {
            historyAdapter.getDataList().clear();
            historyAdapter.getDataList().addAll(list);
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Asks the presenter to load hot words, then prefills any launch keyword with the cursor
        // placed after its last character.
        presenter.loadHotWords();
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setSelection(keyword.length());
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.zt_activity_search;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
