/*
 * Hosts the after-sale screen as two swipeable tabs: an application page and a records page. Each
 * page is a fragment built with the order number from the launching Intent. initView builds the
 * two tabs; initData creates both fragments, attaches the pager adapter and links the tab segment
 * to the pager without replacing those tabs. An "extra_index" extra of 0 or 1 picks the starting
 * page.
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

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.model.event.AfterSuccessEvent;
import com.obvator.mall.mvp.presenter.AfterOrderPresenter;
import com.obvator.mall.mvp.ui.fragment.AfterSaleOrderFragment;
import com.obvator.mall.mvp.ui.fragment.AfterSaleOrderRecordFragment;

import org.simple.eventbus.Subscriber;

public class AfterOrderActivity extends LoadingMvpActivity<AfterOrderPresenter> implements MvpView {
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.mTabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * Page fragments keyed by position; the adapter reads this array directly, so its keys must
     * run 0 to size minus one with no gaps.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_after;
    }

    public boolean useFragment() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initTabs() {
        // One builder is reused for both tabs, with text and colors set again before each build.
        // The tabs are added in the same order as fragment positions 0 and 1.
        QMUITabBuilder tabBuilder = mTabSegment.tabBuilder();
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setText("售后申请 ");
        tabBuilder.setColor(getResources().getColor(R.color.tab_normal), getResources().getColor(R.color.tab_selected));
        QMUITab tab_no = tabBuilder.build(this);
        tabBuilder.setText(" 申请记录 ");
        tabBuilder.setColor(getResources().getColor(R.color.tab_normal), getResources().getColor(R.color.tab_selected));
        QMUITab tab = tabBuilder.build(this);
        mTabSegment.addTab(tab_no)
                .addTab(tab);
        //设置可滑动
        mViewPager.setSwipeable(true);
        //设置模式
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
         .keyboardEnable(false)
         .statusBarDarkFont(true)
         .navigationBarColor(R.color.colorNavigationBar)
         .init();
        // The tabs must exist before setupWithViewPager in initData links them to the pager, since
        // that call keeps the existing tabs.
        initTabs();
        tv_toolbar_title.setText("售后服务");
        img_toolbar_left.setOnClickListener(v -> {
            finish();
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without an Intent, the first page is shown and both fragments get a null order number.
        String orderNo = null;
        Intent intent = getIntent();
        int index = 0;
        if (intent != null) {
            index = intent.getIntExtra("extra_index", 0);
            orderNo = intent.getStringExtra("order_no");
            // An index outside 0..1 returns here, before any fragment is created or the adapter is
            // set, so the pager is left without pages.
            if (index < 0 || index > 1){
                return;
            }
            // post defers the page switch until after the adapter is set further down this method;
            // until then the pager has no pages to select. For example, extra_index 1 opens on the
            // records tab.
            final int finalIndex = index;
            mViewPager.post(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(finalIndex);
                }
            });
        }
        // Both fragments receive the same order number, which is null when the extra is absent.
        fragments.put(0, new AfterSaleOrderFragment(orderNo));
        fragments.put(1, new AfterSaleOrderRecordFragment(orderNo));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the others stop at started.
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 2, so both fragments stay attached while swiping
        // between them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // false keeps the tabs built in initTabs instead of replacing them with adapter page
        // titles.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    @Subscriber
    public void afterSuccessEventResult(AfterSuccessEvent event){
    }

    @Override
    public AfterOrderPresenter createPresenter() {
        return new AfterOrderPresenter(this);
    }

    /**
     * An inner class so it can read the activity's fragments array; getItem hands back the stored
     * instance for a position rather than creating a new one.
     */
    private class OrderPagerAdapter extends FragmentStatePagerAdapter {

        public OrderPagerAdapter(FragmentManager fm, int behavior) {
            super(fm ,behavior);
        }

        // page count
        @Override
        public int getCount() {
            // fragments is assigned at its declaration; this yields 2 once initData has filled it,
            // and 0 before.
            return fragments == null ? 0 : fragments.size();
        }

        // fragment for the page at this position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
