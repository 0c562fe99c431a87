/*
 * Shows coupons in three swipeable tabs. Each tab is a MyCouponFragment built with 1, 2 or 3 and
 * titled from tabTitles by its position. initView sets up the status bar, swipe and toolbar.
 * initData then fills the fragment array, attaches the pager adapter and links the tab strip. An
 * intent extra can choose the starting tab.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;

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
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.presenter.MyACouponPresenter;
import com.obvator.mall.mvp.ui.fragment.MyCouponFragment;

public class MyCouponActivity extends BaseMvpActivity<MyACouponPresenter> implements ProgressView {
    @BindView(R.id.qovp_tab)
    QMUIViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout mTabSegment;
    @BindView(R.id.image_view_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.text_view_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.text_view_toolbar_right)
    AppCompatTextView tv_toolbar_right;


    /**
     * Filled once in initData at keys 0 to 2. The adapter returns these same instances, so getItem
     * never builds a new fragment.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Its order and length must match the fragment keys, because getPageTitle indexes it directly
     * by position.
     */
    private String[] tabTitles = new String[]{"未使用", "已使用", "已过期"};

    public boolean isSwipeBackEnabled() {
        return true;
    }

    private void enableSwipe() {
        // 开启手势滑动切换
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
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_mvp_my_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.colorNavigationBar).init();
        enableSwipe();
        img_toolbar_left.setOnClickListener(v -> {
            this.finish();
        });
        tv_toolbar_title.setText("优惠券");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_common_warn, 0, 0, 0);
        tv_toolbar_right.setOnClickListener(v -> {
            Navigator.openWeb(this, "https://m.shop.example/common/policy?type=16");
        });
    }

    @Override
    public MyACouponPresenter createPresenter() {
        return new MyACouponPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fragments.put(0, new MyCouponFragment(1));
        fragments.put(1, new MyCouponFragment(2));
        fragments.put(2, new MyCouponFragment(3));
        // Behaviour 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode, so only
        // the visible tab's fragment reaches the resumed state.
        CouponPagerAdapter couponPagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(), 1);
        mViewPager.setAdapter(couponPagerAdapter);
        // A limit equal to the page count (3) keeps every tab's fragment alive while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // false stops the tab strip from rebuilding its tabs when the adapter's data changes. The
        // tab titles are taken from getPageTitle here.
        mTabSegment.setupWithViewPager(mViewPager, false);


        // 切换到传入的标签页
        Intent intent = getIntent();
        if (intent != null) {
            int index = intent.getIntExtra("extra_index", 0);
            // Only 0, 1 or 2 are accepted. Any other value leaves the first tab, and a missing
            // extra defaults to 0. setCurrentItem is posted so it runs on a later pass of the main
            // thread, after this setup finishes; for example, extra_index 2 opens the third tab.
            if (index >= 0 && index <= 2) {
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(index);
                    }
                });
            }
        }

    }

    private class CouponPagerAdapter extends FragmentStatePagerAdapter {

        public CouponPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position] ;
        }
    }
}
