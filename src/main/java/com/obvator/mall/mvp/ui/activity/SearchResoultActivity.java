/*
 * Shows search results for a keyword taken from the launching intent, in two swipeable tabs that
 * each hold a SearchProductFragment. initData puts the keyword into the search box and fills the
 * fragments array at positions 0 and 1. It then passes the array to an inner pager adapter that
 * reads the same array, so the array's order sets the tab order. When a new intent arrives,
 * onNewIntent reuses fragment 0 and calls its searchByKeyword instead of rebuilding the pager.
 * Taps on the search area reopen the search screen through Navigator, and the back arrow and the
 * search label close this screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.core.view.MvpActivityView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.SearchResoultPresenter;
import com.obvator.mall.mvp.ui.fragment.SearchProductFragment;

public class SearchResoultActivity extends BaseMvpActivity<SearchResoultPresenter> implements MvpActivityView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.mTabSegment)
    TabLayout mTabSegment;

    /**
     * Keyed by tab position. The adapter and onNewIntent both read from it, so its entries must be
     * put before the adapter is set.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * getPageTitle indexes this array by position, so it needs an entry for each key in fragments.
     */
    private String[] tabTitles = {"商品","商家"};
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_search_result;
    }

    public boolean isImmersiveEnabled() {
        return true;
    }

    private void enableViewPagerSwipe() {

        mViewPager.setSwipeable(true);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The keyword may be null or empty; the box then keeps its earlier text, but the search
        // below still runs with that keyword.
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        }
        // Only the first tab is refreshed. The cast relies on position 0 holding the
        // SearchProductFragment put there in initData.
        SearchProductFragment searchProductFragment = (SearchProductFragment) (fragments.get(0));
        searchProductFragment.searchByKeyword(keyword);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)

                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        enableViewPagerSwipe();

        img_toolbar_left.setOnClickListener(view ->
                finish());

        tv_search.setOnClickListener(view ->
                finish());

        // Opens search with an empty keyword, while the surrounding layout passes the current
        // text, so which view gets the tap decides what the search screen starts with.
        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSearch(SearchResoultActivity.this,"");
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSearch(SearchResoultActivity.this,searchProEditText.getText().toString());
            }
        });
    }
    @Override
    public SearchResoultPresenter createPresenter() {
        return new SearchResoultPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        }

        // Both tabs get a SearchProductFragment built with the same keyword, and position 0 is the
        // one onNewIntent later updates.
        fragments.put(0, new SearchProductFragment(keyword));
        fragments.put(1, new SearchProductFragment(keyword));

        // With this behavior only the visible page reaches the resumed state, and the other page
        // stops at started.
        SearchPagerAdapter searchPagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(searchPagerAdapter);
        // A limit equal to the fragment count (2) keeps every page alive while swiping between the
        // two tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Tab titles come from the adapter's getPageTitle, and false stops the tabs from following
        // later adapter changes.
        mTabSegment.setupWithViewPager(mViewPager, false);

    }

    private class SearchPagerAdapter extends FragmentStatePagerAdapter {

        public SearchPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // Tab count follows the array's size, so each entry put in initData becomes a tab.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData rather than creating a new one each time the
            // pager asks for a position.
            return fragments.get(position);
        }
    }
}
