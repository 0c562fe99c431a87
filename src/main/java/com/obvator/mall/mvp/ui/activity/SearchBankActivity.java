/*
 * Searches bank names, or opening branches when the launch intent's bankIdKey extra is non-zero,
 * and posts the tapped row as an event before finishing. initView reads that extra into bankType
 * and sets the title and hint. initData wires the search box, the loading dialog and the list.
 * Submitted keywords go to the presenter. showBankList swaps the edit box for a plain keyword
 * label and fills the list, and tapping the search bar swaps them back.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.SearchBankAdapter;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.event.SelectBankEvent;
import com.obvator.mall.mvp.model.event.SelectOpenBankEvent;
import com.obvator.mall.mvp.presenter.SearchBankPresenter;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.common.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 搜索银行，类型：银行列表类型（0），开户行（非0）
 */
public class SearchBankActivity extends BaseMvpActivity<SearchBankPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.searchProEditText)
    ClearEditText searchProEditText;
    @BindView(R.id.searchKeyword)
    AppCompatTextView searchKeyword;
    @BindView(R.id.rc_bank)
    RecyclerView rc_bank;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    private SearchBankAdapter bankAdapter;

    /**
     * Intent extra key for the search type. A value of 0, also the default when the extra is
     * absent, selects bank names. Any other value is forwarded with the keyword to
     * loadBankOpeningList.
     */
    public static String bankIdKey = "bank_id";

    /**
     * Set in initView. The comparisons with 0 unbox it, so it must be set before any search or row
     * tap.
     */
    private Integer bankType;

    private QMUITipDialog loadingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.nav_bar_color)
                .init();

        img_toolbar_left.setOnClickListener(view -> finish());
        tv_toolbar_title.setText("银行名称");
        // 加载中....
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        // The user cannot dismiss the dialog; only hideLoading closes it.
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        // Tapping the bar after a search brings the edit box back in place of the keyword label
        // and opens the keyboard on it.
        layout_search.setOnClickListener(view -> {
            searchProEditText.setVisibility(View.VISIBLE);
            searchKeyword.setVisibility(View.GONE);
            searchProEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchProEditText, 0);
        });

        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchProEditText.getText().toString().trim();
                // An empty trimmed keyword is not consumed and starts no search. Otherwise
                // bankType chooses the search and the keyboard is hidden.
                if (!TextUtils.isEmpty(keyword)) {

                    if (bankType == 0) {
                        // 搜索银行名称
                        presenter.loadBankList(keyword);
                    } else {
                        // 搜索银行开户行名称
                        presenter.loadBankOpeningList(bankType, keyword);
                    }

                    KeyboardUtils.hideKeyboard(this);
                    return true;
                }
            }
            return false;
        });

        // Focus is requested again after 200ms, and the window asks for the soft keyboard to stay
        // shown.
        searchProEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchProEditText.requestFocus();
            }
        }, 200L);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        RecyclerViewUtils.setLayoutManager(rc_bank, new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        bankAdapter = new SearchBankAdapter(new ArrayList<>());
        rc_bank.setAdapter(bankAdapter);

        // The tapped row's id and text are posted as a SelectBankEvent in bank-name mode or a
        // SelectOpenBankEvent otherwise, and the screen closes right after.
        bankAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ComboDataModel>) (parent, view, data, position) -> {

            if (bankType == 0) {
                SelectBankEvent selectBankEvent = new SelectBankEvent();
                selectBankEvent.id = data.id;
                selectBankEvent.text = data.text;
                EventBus.getDefault().post(selectBankEvent);
            } else {
                SelectOpenBankEvent selectOpenBankEvent = new SelectOpenBankEvent();
                selectOpenBankEvent.id = data.id;
                selectOpenBankEvent.text = data.text;
                EventBus.getDefault().post(selectOpenBankEvent);
            }
            finish();
        });
    }

    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public SearchBankPresenter createPresenter() {
        return new SearchBankPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra reads as 0, which gives bank-name mode.
        bankType = getIntent().getIntExtra(bankIdKey, 0);

        if (bankType != 0) {
            tv_toolbar_title.setText("开户行名称");
            searchProEditText.setHint("开户行名称");
        } else {
            tv_toolbar_title.setText("银行名称");
            searchProEditText.setHint("银行名称");
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.zt_activity_search_bank;
    }

    /**
     * Returns the activity itself as the context used for the list's layout manager.
     */
    public Context getContext() {
        return this;
    }

    /**
     * For a null or empty list, the list is hidden and the empty view shown, while the adapter
     * keeps its earlier rows. Otherwise those rows are replaced. For example, a second search with
     * no match shows only the empty view even though the adapter still holds the first search's
     * rows.
     */
    public void showBankList(String keyword, List<ComboDataModel> list) {
        KeyboardUtils.hideKeyboard(this);
        searchProEditText.setVisibility(View.GONE);
        searchKeyword.setVisibility(View.VISIBLE);
        searchKeyword.setText(keyword);
        if (list == null || list.isEmpty()) {
            rc_bank.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            rc_bank.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
            bankAdapter.getDataList().clear();
            bankAdapter.getDataList().addAll(list);
            bankAdapter.notifyDataSetChanged();
        }
    }
}
