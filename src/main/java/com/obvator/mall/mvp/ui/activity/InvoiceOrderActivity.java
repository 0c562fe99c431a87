/*
 * Invoice list screen with three tabs: all invoices, ordinary VAT invoices and special VAT
 * invoices. initData creates an AllOrderInvoiceFragment for each tab and stores them by position
 * in a SparseArray. TabPagerAdapter reads both that array and tabTitles by the same position. The
 * ViewPager and TabLayout are then linked, and an optional "extra_index" intent value picks the
 * starting tab. The two collections must keep the same length and order.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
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
import com.obvator.mall.mvp.presenter.InvoiceOrderPresenter;
import com.obvator.mall.mvp.ui.fragment.AllOrderInvoiceFragment;

public class InvoiceOrderActivity extends BaseMvpActivity<InvoiceOrderPresenter> implements ProgressView {

    /**
     * Keys are tab positions 0 to 2. getItem looks fragments up by position, so every key below
     * size() must be present.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Each index matches the fragment key at the same position. Adding a tab means extending both.
     */
    private String[] tabTitles = new String[]{"全部", "增值税(普通)发票", "增值税(专用)发票"};

    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.mTabSegment)
    TabLayout mTabSegment;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    private void setupViewPager() {
        // Lets the user swipe between the invoice tabs as well as tap them.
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
    public boolean isImmersive() {
        return true;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_invoice_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        setupViewPager();
        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_toolbar_title.setText("发票列表");
    }


    @Override
    public InvoiceOrderPresenter createPresenter() {
        return new InvoiceOrderPresenter(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Tab 0 gets a null argument, and tabs 1 and 2 get 1 and 2, matching the order of
        // tabTitles.
        fragments.put(0, new AllOrderInvoiceFragment(null));
        fragments.put(1, new AllOrderInvoiceFragment(1));
        fragments.put(2, new AllOrderInvoiceFragment(2));

        // Behavior 1 is FragmentStatePagerAdapter's resume-only-current-fragment mode.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 1);
        mViewPager.setAdapter(adapter);
        // A limit of 3 keeps every page alive, so switching tabs never recreates a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Tabs take their labels from getPageTitle. Passing false means the tabs are not rebuilt
        // automatically when the adapter changes.
        mTabSegment.setupWithViewPager(mViewPager, false);

        Intent intent = getIntent();
        if (intent != null) {
            int index = intent.getIntExtra("extra_index", 0);
            // An out-of-range index is ignored and the first tab stays selected. A missing extra
            // defaults to 0.
            if (index < 0 || index > 2) {
                return;
            }
            // Posting defers the switch until the pager has processed its new adapter. For
            // example, extra_index 2 opens the special VAT tab.
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(index);
                }
            });
        }
    }

    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes the title array directly, so positions beyond it would throw.
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
