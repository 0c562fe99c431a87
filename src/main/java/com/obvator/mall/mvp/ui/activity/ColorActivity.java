/*
 * Hosts three tabbed pages (home, color library, my color cards) in a pager that cannot be swiped,
 * and picks the starting page from the "extra_index" intent extra. initView builds the tabs
 * through initTabs. initData then fills the fragment map, attaches the pager adapter, links the
 * tab segment and posts the switch to the requested page. Selecting tab 0 opens the main screen
 * through Navigator instead of showing its page, which is only an empty Fragment. showTabImage
 * keeps exactly one of three indicator images visible for the current page.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUIBasicTabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.ColorPresenter;
import com.obvator.mall.mvp.ui.fragment.ColorCardFragment;
import com.obvator.mall.mvp.ui.fragment.ObjectFragment;

/**
 * <p>描述：色彩内容页的容器 extra_index: 0-首页，1-色彩库，2-我的色卡</p>
 */
public class ColorActivity extends LoadingMvpActivity<ColorPresenter> implements MvpView {

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.viewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.img_home)
    ImageView img_home;
    @BindView(R.id.img_obj)
    ImageView img_obj;
    @BindView(R.id.img_card)
    ImageView img_card;
    /**
     * Pages keyed by position 0 to 2; ColorPagerAdapter takes both its items and its count from
     * this map, so the keys must run from 0 with no gaps.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();


    public boolean isTitleBarVisible() {
        return true;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_color;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        initTabs();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Position 0 holds a bare Fragment because selecting that tab leaves for the main screen
        // rather than showing a page.
        fragments.put(0, new Fragment());
        fragments.put(1, new ObjectFragment());
        fragments.put(2, new ColorCardFragment());
        // With this behavior only the visible page is resumed; the other pages stay at a lower
        // lifecycle state.
        ColorActivity.ColorPagerAdapter mPagerAdapter = new ColorActivity.ColorPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mPagerAdapter);
        // The limit equals the page count, 3, so every page is kept alive instead of being
        // destroyed when off screen.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Passing false keeps the tabs added in initTabs rather than taking titles from the
        // adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);
        Intent intent = getIntent();
        if(intent != null) {
            // A missing extra defaults to 0, and any index outside 0 to 2 is ignored, which leaves
            // the pager on its first page.
            int index = intent.getIntExtra("extra_index", 0);
            if(index >= 0 && index <= 2) {
                // The switch is posted so it runs after the pager has laid out with its adapter.
                // For example, extra_index 2 opens the color card page and shows img_card.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(index);
                        showTabImage(index);
                    }
                });
            }
        }
        // Tab 0 leaves for the main screen at index 0; every other tab only moves the indicator
        // image, because the linked pager handles the page change.
        mTabSegment.addOnTabSelectedListener(new QMUIBasicTabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                if (index == 0) {
                    Navigator.openMainAtIndex(ColorActivity.this, 0);
                } else {
                    showTabImage(index);
                }
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });

    }
    @NonNull
    @Override
    public ColorPresenter createPresenter() {
        return new ColorPresenter(this);
    }

    /**
     * Backed by the fragments map: getItem returns the instance stored for a position and getCount
     * returns the map size.
     */
    private class ColorPagerAdapter extends FragmentStatePagerAdapter {

        public ColorPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Called when the already running activity receives a new intent. It checks the same 0 to
        // 2 range, and an index outside it keeps the current page.
        if(intent != null) {
            int index = intent.getIntExtra("extra_index", 0);
            if(index < 0 || index > 2) return;
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(index);
                    showTabImage(index);
                }
            });
        }
    }

    private void showTabImage(int index) {
        // Any index other than 0, 1 or 2 leaves all three images unchanged.
        switch (index) {
            case 0:
                img_home.setVisibility(View.VISIBLE);
                img_obj.setVisibility(View.INVISIBLE);
                img_card.setVisibility(View.INVISIBLE);
                break;
            case 1:
                img_home.setVisibility(View.INVISIBLE);
                img_obj.setVisibility(View.VISIBLE);
                img_card.setVisibility(View.INVISIBLE);
                break;
            case 2:
                img_home.setVisibility(View.INVISIBLE);
                img_obj.setVisibility(View.INVISIBLE);
                img_card.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void initTabs() {
        // One builder is reused for all three tabs, so each tab resets its drawables, text and
        // colors before build. Dynamic icon coloring is off, so the normal and selected drawables
        // are the same and only the text color changes between normal and selected.
        QMUITabBuilder builder = mTabSegment.tabBuilder();
        builder.setDynamicChangeIconColor(false);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_chemistry));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_chemistry));
        builder.setText("示例商城");
        builder.setColor(getResources().getColor(R.color.qmui_config_color_gray_3), getResources().getColor(R.color.qmui_config_color_gray_1));
        QMUITab tab1 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_lib));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_lib));
        builder.setText("色彩库");
        builder.setColor(getResources().getColor(R.color.qmui_config_color_gray_3), getResources().getColor(R.color.qmui_config_color_gray_1));
        QMUITab tab2 = builder.build(this);
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_card));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_tab_card));
        builder.setText("我的色卡");
        builder.setColor(getResources().getColor(R.color.qmui_config_color_gray_3), getResources().getColor(R.color.qmui_config_color_gray_1));
        QMUITab tab3 = builder.build(this);
        mTabSegment.addTab(tab1)
                .addTab(tab2)
                .addTab(tab3);
        // With swiping off, the page changes only through tab selection or the posted
        // setCurrentItem calls.
        mViewPager.setSwipeable(false);

    }

    public boolean isSwipeBackEnabled() {
        return true;
    }
}
