/*
 * Shows orders in seven swipeable tabs, each an AllOrderFragment built with an order status id
 * (null for the first tab), and lets the user push one search keyword into every tab at once.
 * initView sets up the status bar, pager swiping, the back arrow and the two search triggers (the
 * search text button and the keyboard DONE action). initData fills the fragments SparseArray at
 * keys 0 to 6, gives it to OrderPagerAdapter, links the TabLayout and opens the tab named by the
 * "extra_index" intent extra. The fragments and titles arrays are read by the same position, so
 * their order must stay aligned.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.enums.OrderStatusEnum;
import com.obvator.mall.mvp.popupwindo.OnePhotoPopup;
import com.obvator.mall.mvp.presenter.OrderPresenter;
import com.obvator.mall.mvp.ui.fragment.AllOrderFragment;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.widget.ClearEditText;

/**
 * 全部订单
 */
public class OrderActivity extends BaseMvpActivity<OrderPresenter> implements ProgressView {
    /**
     * Assigned by OrderActivity_ViewBinding from the layout ids and set back to null by its
     * unbind, so these views are only usable while bound.
     */
    @BindView(R.id.viewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.tabSegment)
    TabLayout mTabSegment;
    @BindView(R.id.searchOrderEditText)
    ClearEditText searchOrderEditText;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;

    // 用于记录所有的Fragment对象，
    private SparseArray<Fragment> fragments = new SparseArray<>();

    // 用于展示tab数据
    private String[] titles = {"全部订单", "待确认", "待付款", "待发货", "待收货", "已完成", "已取消"};

    /**
     * 允许分页容器滑动
     */
    private void enableSwipe() {
        // QMUIViewPager has a swipe switch; turning it on lets the user move between status tabs
        // by swiping as well as by tapping a tab.
        mViewPager.setSwipeable(true);
    }

    /**
     * 图片放大弹窗
     */
    public void showPhotoPopup(String url) {
        // asCustom hands the builder's options, here dragging, to the popup, so it has to run
        // before show(); the url goes to OnePhotoPopup unchanged.
        XPopup.Builder builder = new XPopup.Builder(getContext());
        builder.enableDrag(true);
        BasePopupView popupView = new OnePhotoPopup(getContext(), url);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    public boolean useImmersive() {
        return true;
    }

    public Context getContext() {
        return this;
    }

    /**
     * 获取搜索关键字
     */
    public String getSearchKeyword() {
        // Trims before testing, so whitespace-only input counts as blank: "  " gives null, while "
        // A1 " gives "A1". Callers get null, never an empty string.
        if (TextUtils.isEmpty(searchOrderEditText.getText().toString().trim())) {
            return null;
        } else {
            return searchOrderEditText.getText().toString().trim();
        }
    }

    /**
     * 监听
     */
    @Override
    public void initView(Bundle bundle) {

        // keyboardEnable(false) keeps ImmersionBar from adjusting the layout for the soft
        // keyboard; statusBarDarkFont(true) draws dark status bar icons and text.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        enableSwipe();

        img_toolbar_left.setOnClickListener(v -> finish());
        // A TextView holds a single OnEditorActionListener, so the listener set later in this
        // method is the one that stays installed in place of this one.
        searchOrderEditText.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideKeyboard(this);//隐藏键盘
            String keyWord = searchOrderEditText.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (!TextUtils.isEmpty(keyWord)) {
                    Navigator.openSearchOrder(this, keyWord);
                }
                return true;
            }
            return false;
        });
        //搜索
        tv_search.setOnClickListener(v -> {
            // The keyword is trimmed and blank input is sent as null, the same rule as
            // getSearchKeyword; every tab receives the same value.
            KeyboardUtils.hideKeyboard(this);//隐藏键盘
            // Reads keys 0 to size()-1, which relies on initData storing fragments at contiguous
            // keys; before initData runs the size is 0 and the loop does nothing. A missing key
            // would give null and the setKeyword call would throw NullPointerException.
            for (int i = 0; i < fragments.size(); i++) {
                ((AllOrderFragment) fragments.get(i)).setKeyword(TextUtils.isEmpty(searchOrderEditText.getText().toString().trim()) ? null : searchOrderEditText.getText().toString().trim());//点击事件
            }
        });
        // Hides the keyboard for any editor action, but only IME_ACTION_DONE pushes the keyword to
        // every tab and returns true to consume the event; other actions return false so default
        // editor handling still applies.
        searchOrderEditText.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideKeyboard(this);//隐藏键盘
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {//键盘点击事件
                for (int i = 0; i < fragments.size(); i++) {
                    ((AllOrderFragment) fragments.get(i)).setKeyword(TextUtils.isEmpty(searchOrderEditText.getText().toString().trim()) ? null : searchOrderEditText.getText().toString().trim());
                }
                handled = true;
            }
            return handled;
        });
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // 创建Fragment
        fragments.put(0, new AllOrderFragment(null));
        // Keys 1 to 6 pair each status id with titles[1] to titles[6] in the same order; key 0
        // above gets null instead of a status id.
        fragments.put(1, new AllOrderFragment(OrderStatusEnum.Unconfirmed.getId()));
        fragments.put(2, new AllOrderFragment(OrderStatusEnum.Unpaid.getId()));
        fragments.put(3, new AllOrderFragment(OrderStatusEnum.Paid.getId()));
        fragments.put(4, new AllOrderFragment(OrderStatusEnum.Unreceived.getId()));
        fragments.put(5, new AllOrderFragment(OrderStatusEnum.Finished.getId()));
        fragments.put(6, new AllOrderFragment(OrderStatusEnum.Canceled.getId()));

        // 处理ViewPager的逻辑
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(orderPagerAdapter);
        // A limit equal to the page count (7) keeps every created page attached instead of
        // dropping pages far from the current one; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
        // the visible page is resumed.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // autoRefresh false: tabs are built from getPageTitle and are not rebuilt when the adapter
        // reports a data change.
        mTabSegment.setupWithViewPager(mViewPager, false);

        // 判断Intent数据，是否需要跳转到指定页面
        Intent intent = getIntent();
        // extra_index defaults to 0, the unfiltered tab; values outside 0..6, such as 7 or -1, are
        // ignored and the pager keeps its initial page.
        if (intent != null) {
            final int index = intent.getIntExtra("extra_index", 0);
            if (index >= 0 && index <= 6) {
                // Posting defers the switch to a later pass of the main thread, after the adapter
                // and tabs set above are in place.
                mViewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        mViewPager.setCurrentItem(index);
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_order;
    }

    /**
     * Pages come straight from the activity's fragments and titles by position; getItem returns
     * the same prebuilt instance for a position each time rather than creating one.
     */
    private class OrderPagerAdapter extends FragmentStatePagerAdapter {

        public OrderPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions run 0 to 6 while the count comes from fragments; a count above
            // titles.length (7) would throw ArrayIndexOutOfBoundsException here.
            return titles[position];
        }

        @Override
        public Fragment getItem(final int position) {
            return fragments.get(position);
        }
    }
}
