/*
 * Search entry screen for subjects, made of a text box, a search button and a list of earlier
 * queries stored by SearchHistoryUtils. Pressing the keyboard's search key or the search button
 * with a non-blank query saves the query to history and opens the result screen through Navigator.
 * Tapping a history row opens results for that row without saving it again. The list is reloaded
 * from storage on each resume, emptied by the delete-all icon, and shortened one row at a time by
 * a DeleteSubSearchHistoryEvent from the event bus. A keyword extra fills the box on first start
 * and again when a new intent arrives.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.SearchHistoryUtils;
import com.obvator.mall.mvp.adapter.SubSearchHistoryAdapter;
import com.obvator.mall.mvp.model.event.DeleteSubSearchHistoryEvent;
import com.obvator.mall.mvp.presenter.SubSearchPresenter;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.decoration.ColorDividerDrawable;
import com.obvator.mall.widget.list.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SubSearchActivity extends LoadingMvpActivity<SubSearchPresenter> {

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

    /**
     * Owns the rows shown in rc_search_his. Each history change edits getDataList() in place and
     * then notifies the adapter, so stored history and this list have to be changed together.
     */
    private SubSearchHistoryAdapter searchHistoryAdapter;


    @Override public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        //init Recycler
        RecyclerViewUtils.setLayoutManager(rc_search_his, new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts empty; onResume fills it from stored history.
        searchHistoryAdapter = new SubSearchHistoryAdapter(new ArrayList<>());

        rc_search_his.setAdapter(searchHistoryAdapter);
        // One dp converted to pixels; this is the divider height, drawn across the full screen
        // width.
        int size2px = QMUIDisplayHelper.dp2px(this, 1);
        ColorDividerDrawable drawable = new ColorDividerDrawable(ContextCompat.getColor(this, R.color.item_divider),
                QMUIDisplayHelper.getScreenWidth(this), size2px);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(drawable);
        rc_search_his.addItemDecoration(itemDecoration);
        searchHistoryAdapter.notifyDataSetChanged();

        //RecyclerViewItemClickListener
        searchHistoryAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int viewType, String data, int position) {
                Navigator.openSubResult(SubSearchActivity.this, data);
            }
        });

        //EditorAction Search
        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true marks the search key as handled. Any other action, or a query that is
            // empty or only whitespace, returns false so the editor's default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String query = searchProEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(query)) {
                    SearchHistoryUtils.add(query);
                    Navigator.openSubResult(SubSearchActivity.this, query);
                    return true;
                }
            }
            return false;
        });

        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });

        // Does the same as the keyboard search, except that a blank query simply does nothing.
        tv_search.setOnClickListener(v -> {
            String query = searchProEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(query)) {
                SearchHistoryUtils.add(query);
                Navigator.openSubResult(SubSearchActivity.this, query);
            }
        });

        // Clears both the stored history and the adapter's copy. onResume reloads only when stored
        // history is non-empty, so it would not remove the old rows here.
        img_delete_all.setOnClickListener(v -> {
            SearchHistoryUtils.clear();
            searchHistoryAdapter.getDataList().clear();
            searchHistoryAdapter.notifyDataSetChanged();
        });

        //delay make editText request focus
        searchProEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchProEditText.requestFocus();
            }
        }, 200);
        // Asks the window to keep the soft keyboard visible, together with the focus request
        // posted 200 ms later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Subscriber
    public void deleteSearchHistoryEvent(DeleteSubSearchHistoryEvent event) {
        // event.position indexes the adapter list and event.data names the stored entry, and both
        // are removed to keep list and storage in step. The rows after the removed one are then
        // rebound: with 5 rows and position 1 removed, 4 rows remain and rows from position 1 on
        // are refreshed.
        if (event != null) {
            SearchHistoryUtils.remove(event.data);
            searchHistoryAdapter.getDataList().remove(event.position);
            searchHistoryAdapter.notifyItemRemoved(event.position);
            searchHistoryAdapter.notifyItemRangeChanged(event.position, searchHistoryAdapter.getDataList().size());
        }
    }

    /**
     * onNewIntent() 切换专题搜索条件
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not call setIntent, so getIntent() still returns the first intent and
        // the new keyword is read only here. A missing or empty keyword clears the box rather than
        // keeping the previous query.
        String mKeyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(mKeyword)) {
            searchProEditText.setText(mKeyword);
            // Places the cursor after the last character, for example at 5 for "shoes".
            searchProEditText.setSelection(mKeyword.length());
        }else {
            searchProEditText.setText("");
        }
        searchProEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> history = SearchHistoryUtils.getHistory();
        // A null or empty history leaves the current rows untouched, so every removal path has to
        // clear the adapter itself.
        if (history != null && !history.isEmpty()){
            searchHistoryAdapter.getDataList().clear();
            searchHistoryAdapter.getDataList().addAll(history);
            searchHistoryAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_search_sub;
    }

    @Override public SubSearchPresenter createPresenter() {
        return new SubSearchPresenter(this);
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Only a non-empty keyword is applied. SubjectActivity opens this screen with an empty
        // keyword, which leaves the box blank.
        String mKeyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(mKeyword)) {
            searchProEditText.setText(mKeyword);
            searchProEditText.setSelection(mKeyword.length());
        }
    }
}
