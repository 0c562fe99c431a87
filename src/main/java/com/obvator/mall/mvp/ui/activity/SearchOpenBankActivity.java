/*
 * Lets the user search bank branches by keyword and hand one back to whichever screen listens for
 * OpenBankEvent. The search field starts focused with the soft keyboard forced visible. Submitting
 * a non-empty keyword with the IME search action calls presenter.loadOrgSubbranch, and
 * showSearchResult then swaps the field for a keyword label and either fills the list or shows the
 * empty layout. Tapping the search area swaps back to the editable field. Picking a row posts that
 * branch on the default EventBus and closes the activity.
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
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.SearchOpenBankAdapter;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchBank;
import com.obvator.mall.mvp.model.entity.user.EOrgSubbranchResponse;
import com.obvator.mall.mvp.model.event.OpenBankEvent;
import com.obvator.mall.mvp.presenter.SearchOpenBankPresenter;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.list.BaseAdapter;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class SearchOpenBankActivity extends LoadingMvpActivity<SearchOpenBankPresenter> implements ProgressView {

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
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

    /**
     * Holds the current results; its data list is cleared and refilled on each non-empty search
     * result.
     */
    private SearchOpenBankAdapter bankAdapter;
    /**
     * Non-cancelable dialog created in initData; calling showProgressDialog before initData would
     * throw a NullPointerException because the field is still null.
     */
    private QMUITipDialog progressDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_open_bank;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("开户行名称");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        progressDialog = builder.create();
        progressDialog.setCancelable(false);

        // Returns from the result view to editing. The label hides, and the field shows, takes
        // focus and opens the keyboard, keeping whatever text it had.
        layout_search.setOnClickListener(v -> {
            searchProEditText.setVisibility(View.VISIBLE);
            searchKeyword.setVisibility(View.GONE);

            searchProEditText.requestFocus();

            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(searchProEditText, 0);

        });

        searchProEditText.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action with non-empty trimmed text is handled, and it is
            // consumed by returning true. Blank text or any other action returns false, so the
            // editor's default handling applies.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = searchProEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.loadOrgSubbranch(keyword);
                    // The keyboard is hidden as soon as the request starts; showSearchResult hides
                    // it again when results arrive.
                    KeyboardUtils.hideKeyboard(this);
                    return true;
                }
            }

            return false;
        });

        //界面初始化200毫秒之后，让搜索框获取焦点
        searchProEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchProEditText.requestFocus();
            }
        }, 200);

        //始终显示输入面板
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        RecyclerViewUtils.setLayoutManager(rc_bank, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        bankAdapter = new SearchOpenBankAdapter(new ArrayList<>());
        rc_bank.setAdapter(bankAdapter);
        // The picked branch travels only in an OpenBankEvent. The activity finishes right after
        // posting and sets no activity result.
        bankAdapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<EOrgSubbranchBank>) (view, position, item, viewType) -> {
            OpenBankEvent bankEvent = new OpenBankEvent();
            bankEvent.openBank = item;
            EventBus.getDefault().post(bankEvent);

            finish();
        });
    }

    @Override
    public SearchOpenBankPresenter createPresenter() {
        return new SearchOpenBankPresenter(this);
    }

    /**
     * The message is ignored; the tip text is fixed in initData.
     */
    public void showProgressDialog(String message) {
        progressDialog.show();
    }

    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    public void showSearchResult(String keyword, EOrgSubbranchResponse response) {
        KeyboardUtils.hideKeyboard(this);
        searchProEditText.setVisibility(View.GONE);
        searchKeyword.setVisibility(View.VISIBLE);
        searchKeyword.setText(keyword);

        // A null response or an empty list shows rl_empty and hides the list. The adapter keeps
        // its previous rows, hidden, until the next non-empty result replaces them.
        if (response == null || response.list.isEmpty()) {
            //没有数据
            rc_bank.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            rc_bank.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);

            // Example: a search returning 5 branches followed by one returning 2 leaves exactly 2
            // rows, because the list is cleared before the new rows are added.
            bankAdapter.getDataList().clear();
            bankAdapter.getDataList().addAll(response.list);
            bankAdapter.notifyDataSetChanged();
        }
    }

    public Context getContext() {
        return this;
    }
}
