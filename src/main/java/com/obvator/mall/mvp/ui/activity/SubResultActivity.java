/*
 * Shows search results for a keyword on two swipeable tabs, each backed by a fragment built with
 * that keyword. initView reads the "keyword" extra, builds SearchSubjectFragment and
 * SearchArtFragment, and attaches ResultPagerAdapter to the pager. The tab bar takes its labels
 * from the adapter's page titles. initData sets up the bar styling, tab layout and click handlers:
 * the back arrow and search text finish the screen, and the keyword areas reopen the search
 * screen. onNewIntent updates only the displayed keyword; the fragments keep the keyword they were
 * built with.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.mvp.ui.fragment.SearchArtFragment;
import com.obvator.mall.mvp.ui.fragment.SearchSubjectFragment;
import com.obvator.mall.util.Navigator;

public class SubResultActivity extends LoadingMvpActivity {

    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;

    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.layout_search)
    LinearLayout layout_search;

    @BindView(R.id.mTabSegment)
    TabLayout mTabSegment;
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;


    /**
     * Keyed by page position 0 and 1; getCount uses size() and getItem uses get(position), so keys
     * must run from 0 without gaps.
     */
    private SparseArray<Fragment> fragments = new SparseArray();
    /**
     * Indexed by the same positions as fragments; it must have at least as many entries, or
     * getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"专题","文章"};

    private void initTabs() {
        // Only sets up the tab layout and enables swiping.
        mTabSegment.setTabMode(TabLayout.MODE_FIXED);
        mTabSegment.setTabGravity(TabLayout.GRAVITY_FILL);
        // Swiping is enabled so pages change by gesture as well as by tapping tabs.
        mViewPager.setSwipeable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the text and visibility change; when the new keyword is empty, the previous text
        // stays but is hidden.
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setVisibility(View.VISIBLE);
        } else
            searchProEditText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        initTabs();
        img_toolbar_left.setOnClickListener(v->{
            finish();
        });
        tv_search.setOnClickListener(v->{
            finish();
        });
        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with an empty query.
                Navigator.openSubSearch(SubResultActivity.this, "");
            }
        });
        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen pre-filled with the keyword currently shown.
                Navigator.openSubSearch(SubResultActivity.this, searchProEditText.getText().toString());
            }
        });
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword))
            searchProEditText.setText(keyword);
        else
            searchProEditText.setVisibility(View.INVISIBLE);
        // The keyword may be null here; it goes to both fragments unchanged.
        fragments.put(0,new SearchSubjectFragment(keyword));
        fragments.put(1,new SearchArtFragment(keyword));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
        // the other page stays no further than STARTED.
        ResultPagerAdapter resultPagerAdapter = new ResultPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(resultPagerAdapter);
        // A limit equal to the page count, which is 2, keeps both fragments alive while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Passing false stops the tabs from being rebuilt automatically when the adapter's data
        // changes; labels come from getPageTitle.
        mTabSegment.setupWithViewPager(mViewPager,false);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_result_layout;
    }

    @Nullable
    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    private class ResultPagerAdapter extends FragmentStatePagerAdapter {

        public ResultPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        // page count
        @Override
        public int getCount() {
            // Returns 0 when fragments is null, which yields an empty pager instead of an
            // exception.
            return null==fragments?0:fragments.size();
        }

        // page title
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        // page fragment
        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initView; FragmentStatePagerAdapter calls this only
            // when it has no existing fragment for that position.
            return fragments.get(position);
        }
    }

}
