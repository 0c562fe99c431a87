/*
 * Lists contracts under six status tabs, each backed by its own ContractFragment in a swipeable
 * pager. initView builds the fragments under keys 0 to 5 and wires the pager, and initTabs adds
 * the tab labels in the same order. Searching, by button or by the keyboard's done action, sends
 * the trimmed keyword, or null when it is blank, to every fragment. The launching intent, and any
 * later one delivered to onNewIntent, can prefill the keyword; the first intent can also pick the
 * starting tab.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.enums.ContractStatusEnum;
import com.obvator.mall.mvp.presenter.AllContractPresenter;
import com.obvator.mall.mvp.ui.fragment.ContractFragment;
import com.obvator.mall.widget.ClearEditText;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

public class AllContractActivity extends BaseMvpActivity<AllContractPresenter> implements MvpView {

    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;

    @BindView(R.id.mTabSegment)
    QMUITabSegment mTabSegment;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.searchOrderEditText)
    ClearEditText searchOrderEditText;

    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;

    /**
     * Keys run from 0 to 5 with no gaps, so the loops can use the index as a key and the adapter
     * can look up a page position directly.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * The tabs are added here in the same order as the fragment keys. setupWithViewPager is given
     * false, so the labels come from these tabs and not from the adapter, and tab i selects page
     * i.
     */
    private void initTabs() {
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setDynamicChangeIconColor(false);
        QMUITab all = builder.setText("全部合同 ").setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.black_333333)).build(this);
        QMUITab finished = builder.setText(" 已签署 ").setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.black_333333)).build(this);
        QMUITab process = builder.setText(" 待签署 ").setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.black_333333)).build(this);
        QMUITab expired = builder.setText(" 已过期 ").setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.black_333333)).build(this);
        QMUITab rejected = builder.setText(" 已拒签 ").setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.black_333333)).build(this);
        QMUITab voided = builder.setText(" 已作废 ").setColor(getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.black_333333)).build(this);
        mTabSegment.addTab(all).addTab(finished).addTab(process).addTab(expired).addTab(rejected).addTab(voided);
        mViewPager.setSwipeable(true);
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
    }


    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        initTabs();

        img_toolbar_left.setOnClickListener((v) -> {
            finish();
        });

        tv_search.setOnClickListener((v) -> {
            KeyboardUtils.hideKeyboard(this);
            // Every fragment receives the keyword, not only the visible one, so each tab filters
            // by the same text. Blank or whitespace-only input is sent as null.
            for (int i = 0; i < fragments.size(); i++) {
                ContractFragment fragment = (ContractFragment) fragments.get(i);
                fragment.searchByKeyword(TextUtils.isEmpty(searchOrderEditText.getText().toString().trim()) ? null : searchOrderEditText.getText().toString().trim());
            }
        });

        // The keyboard is hidden for any editor action. Only IME_ACTION_DONE searches and returns
        // true; other actions return false, so their default handling still runs.
        searchOrderEditText.setOnEditorActionListener((v, actionId, e) -> {
            KeyboardUtils.hideKeyboard(this);
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                for (int i = 0; i < fragments.size(); i++) {
                    ContractFragment fragment = (ContractFragment) fragments.get(i);
                    fragment.searchByKeyword(TextUtils.isEmpty(searchOrderEditText.getText().toString().trim()) ? null : searchOrderEditText.getText().toString().trim());
                }
                handled = true;
            }
            return handled;
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A new intent replaces the search text, and an empty or absent keyword clears it. It runs no
     * search and does not change the tab. Focus is requested 200 ms later and the soft keyboard is
     * set to stay visible, so the user can edit at once.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchOrderEditText.setText(keyword);
            searchOrderEditText.setSelection(keyword.length());
        } else {
            searchOrderEditText.setText("");
        }
        searchOrderEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchOrderEditText.requestFocus();
            }
        }, 200);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Applies the same rule as the search handlers: "  abc " gives "abc", while "   " gives null.
     */
    public String getSearchKeyword() {
        return TextUtils.isEmpty(searchOrderEditText.getText().toString().trim()) ? null : searchOrderEditText.getText().toString().trim();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_contract;
    }

    @Override
    public void initView(Bundle bundle) {
        fragments.put(0, new ContractFragment(null));
        fragments.put(1, new ContractFragment(ContractStatusEnum.OnComplete.getId()));
        fragments.put(2, new ContractFragment(ContractStatusEnum.Onsigning.getId()));
        fragments.put(3, new ContractFragment(ContractStatusEnum.Onoverdue.getId()));
        fragments.put(4, new ContractFragment(ContractStatusEnum.Onrefused.getId()));
        fragments.put(5, new ContractFragment(ContractStatusEnum.OnCancel.getId()));

        // behavior 1: only the current fragment is resumed
        ContractPagerAdapter pagerAdapter = new ContractPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all six fragments stay alive and every one can take
        // searchByKeyword calls even when it is off screen.
        mViewPager.setOffscreenPageLimit(fragments.size());

        mTabSegment.setupWithViewPager(mViewPager, false);


        Intent intent = getIntent();
        if (intent != null) {
            String keyword = intent.getStringExtra("keyword");
            if (!TextUtils.isEmpty(keyword)) {
                searchOrderEditText.setText(keyword);
                searchOrderEditText.setSelection(keyword.length());
            }
            // The index defaults to 0, the all-contracts tab. Values outside 0 to 5, the valid
            // page positions, are ignored. The switch is posted so that it runs after the current
            // setup finishes and the adapter is attached.
            int position = intent.getIntExtra("extra_index", 0);
            if (position >= 0 && position <= 5) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(position);
                    }
                });
            }
        }

    }

    @Override
    public AllContractPresenter createPresenter() {
        return new AllContractPresenter(this);
    }


    public boolean enableSwipeBack() {
        return true;
    }


    /**
     * Serves the fragments built in initView instead of creating new ones, so the instances the
     * search loops call are the ones shown in the pager.
     */
    private class ContractPagerAdapter extends FragmentStatePagerAdapter {

        public ContractPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
