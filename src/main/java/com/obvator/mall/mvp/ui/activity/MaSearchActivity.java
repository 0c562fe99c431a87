/*
 * Runs the supermarket search entry screen, which holds a query box, a float layout of word tags
 * and a list of past searches. Submitting by keyboard or button, or tapping a tag, records the
 * keyword through MaSearchHistory and then opens results with Navigator.openMaResult; tapping a
 * history row opens results without recording. onResume refills the history list from
 * MaSearchHistory. The clear button and DeleteMaSearchHistoryEvent shrink that list, and each
 * updates both the store and the adapter so they stay in step. Tags are added through showHistory,
 * and initView asks the presenter for hot words.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.adapter.MaSearchHistoryAdapter;
import com.obvator.mall.mvp.model.event.DeleteMaSearchHistoryEvent;
import com.obvator.mall.mvp.presenter.MaSearchPresenter;
import com.obvator.mall.util.MaSearchHistory;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.list.decoration.ColorDividerDrawable;
import com.obvator.mall.widget.list.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 搜索页面
 */
public class MaSearchActivity extends LoadingMvpActivity<MaSearchPresenter> {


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
    private MaSearchHistoryAdapter historyAdapter;

    @Override
    public MaSearchPresenter createPresenter() {
        return new MaSearchPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_ma_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Requests hot words first, then copies a non-empty keyword extra into the box with the
        // cursor placed at its end.
        presenter.loadHotWords();

        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setSelection(keyword.length());
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Builds one tag: centered 14sp text with 12dp by 4dp padding, 28dp high and wrap-content
     * wide, appended to mFloatLayout. Tapping it records the word in history before opening
     * results for it.
     */
    private void addHistoryTag(String data) {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4), QMUIDisplayHelper.dpToPx(12), QMUIDisplayHelper.dpToPx(4));

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setBackgroundResource(R.drawable.tab_search_his_bg);

        int textColor = Color.parseColor("#3C3E40");
        textView.setTextColor(textColor);
        textView.setText(data);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(28));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaSearchHistory.add(data);
                Navigator.openMaResult(MaSearchActivity.this, data);
            }
        });
        mFloatLayout.addView(textView, layoutParams);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();
        // Starts the tag area empty before the history list is set up.
        mFloatLayout.removeAllViews();
        RecyclerViewUtils.setLayoutManager(rc_search_his, new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        historyAdapter = new MaSearchHistoryAdapter(new ArrayList<>());
        rc_search_his.setAdapter(historyAdapter);
        // Divider is 1dp high and as wide as the screen, drawn in colorCFD6D5 between history
        // rows.
        int dividerHeight = QMUIDisplayHelper.dp2px(this, 1);
        ColorDividerDrawable divider = new ColorDividerDrawable(
                ContextCompat.getColor(this, R.color.colorCFD6D5),
                QMUIDisplayHelper.getScreenWidth(this), dividerHeight);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(divider);
        rc_search_his.addItemDecoration(itemDecoration);
        historyAdapter.notifyDataSetChanged();

        // History rows open results directly and do not write to MaSearchHistory again.
        historyAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            Navigator.openMaResult(MaSearchActivity.this, data);
        });
        searchProEditText.setHint("超市商品名称");
        // The search key and the search button share the same path: trim, record, open results. An
        // empty query is not blocked here; it is recorded and passed on as it is.
        searchProEditText.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchProEditText.getText().toString().trim();
                MaSearchHistory.add(keyword);
                Navigator.openMaResult(this, keyword + "");
                return true;
            }
            return false;
        });
        img_toolbar_left.setOnClickListener(
                v -> finish()
        );
        tv_search.setOnClickListener(v -> {
            String keyword = searchProEditText.getText().toString().trim();
            MaSearchHistory.add(keyword);
            Navigator.openMaResult(this, keyword);
        });
        // Clears the stored history and the adapter's copy together so the list and the store stay
        // in step.
        img_delete_all.setOnClickListener(v -> {
            MaSearchHistory.clear();
            historyAdapter.getDataList().clear();
            historyAdapter.notifyDataSetChanged();
        });

        // Focuses the box and raises the keyboard so the user can type as soon as the screen
        // opens.
        searchProEditText.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }

    /**
     * Adds one tag for each non-empty word. Null or empty input returns without touching existing
     * tags, and new tags are appended rather than replacing the old ones.
     */
    public void showHistory(List<String> words) {
        if (words == null || words.isEmpty()) {
            return;
        }
        for (String item : words) {
            if (!TextUtils.isEmpty(item)) {
                addHistoryTag(item);
            }
        }
    }

    /**
     * Removes the entry from storage by value and from the adapter by position, then rebinds the
     * rows after it so their positions match. Example: with rows a, b, c and position 0, a is
     * removed, leaving 2 rows, and b and c are rebound as positions 0 and 1.
     */
    @Subscriber
    public void deleteSearchHistoryEvent(DeleteMaSearchHistoryEvent event) {
        if (event == null) {
            return;
        }
        MaSearchHistory.remove(event.data);
        historyAdapter.getDataList().remove(event.position);
        historyAdapter.notifyItemRemoved(event.position);
        historyAdapter.notifyItemRangeChanged(event.position, historyAdapter.getDataList().size());
    }


    /**
     * A reused instance receives a new keyword: the box is filled or cleared, refocused, and the
     * window is asked to keep the soft keyboard visible.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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

    /**
     * Replaces the list with the stored history on each resume; when storage returns null or an
     * empty list, the list keeps its current rows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        List<String> history = MaSearchHistory.get();
        if (null != history && !history.isEmpty()) {
            historyAdapter.getDataList().clear();
            historyAdapter.getDataList().addAll(history);
            historyAdapter.notifyDataSetChanged();
        }
    }
}
