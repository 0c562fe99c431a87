/*
 * Shows trial orders in five swipeable tabs: all, awaiting review, awaiting shipment, finished and
 * canceled. initView builds the tab strip and the search listener. initData fills the fragments
 * SparseArray with one TrialOrderFragment per tab, each given a status id or null for all orders,
 * and connects them to the pager through the adapter. The adapter and the search box both read
 * that SparseArray; on the Done key the search box sends the trimmed order number, or null when
 * blank, to every fragment. An extra_index extra picks the tab shown first.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.Nullable;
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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.entity.enums.OrderStatusEnum;
import com.obvator.mall.mvp.presenter.AllTrialOrderPresenter;
import com.obvator.mall.mvp.ui.fragment.TrialOrderFragment;
import com.obvator.mall.widget.ClearEditText;

/**
 * 试用订单列表界面
 */
public class TrialOrderActivity extends LoadingMvpActivity<AllTrialOrderPresenter> implements MvpView {
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;

    @BindView(R.id.tab_segment)
    QMUITabSegment mTabSegment;

    /**
     * Keyed by tab position 0 to 4; the adapter returns these instances, and the search loop casts
     * each one to TrialOrderFragment.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * 订单编号搜索框
     */
    @BindView(R.id.et_search_view)
    ClearEditText searchOrderEditText;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    /**
     * 初始化订单状态标签栏
     */
    private void initTabSegment() {
        // One builder is reused, and each build call takes the text and colors set just before it;
        // the two colors are the normal and the selected state.
        final QMUITabBuilder tabBuilder = mTabSegment.tabBuilder();
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.setText("全部试用 ");
        tabBuilder.setColor(getResources().getColor(R.color.input_text_deep_gray), getResources().getColor(R.color.input_text_selected));
        QMUITab tab = tabBuilder.build(this);

        tabBuilder.setText(" 待审核 ");
        tabBuilder.setColor(getResources().getColor(R.color.input_text_deep_gray), getResources().getColor(R.color.input_text_selected));
        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setText(" 待发货 ");
        tabBuilder.setColor(getResources().getColor(R.color.input_text_deep_gray), getResources().getColor(R.color.input_text_selected));
        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setText(" 已完成 ");
        tabBuilder.setColor(getResources().getColor(R.color.input_text_deep_gray), getResources().getColor(R.color.input_text_selected));
        QMUITab tab4 = tabBuilder.build(this);

        tabBuilder.setText(" 已取消 ");
        tabBuilder.setColor(getResources().getColor(R.color.input_text_deep_gray), getResources().getColor(R.color.input_text_selected));
        QMUITab tab5 = tabBuilder.build(this);

        // The tab order must match the fragment keys in initData, since tabs and pages are paired
        // by position.
        mTabSegment.addTab(tab)
                .addTab(tab1)
                .addTab(tab3)
                .addTab(tab4)
                .addTab(tab5);

        mViewPager.setSwipeable(true);
        // Scrollable mode lets the five tabs extend past the screen width instead of being
        // squeezed.
        mTabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
    }

    private class TrialOrderPagerAdapter extends FragmentStatePagerAdapter {

        public TrialOrderPagerAdapter(FragmentManager fm,
                                      int behavior) {
            super(fm,
                    behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData for that position; the adapter never creates
            // fragments itself.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Five after initData, zero before it.
            return fragments == null ? 0 : fragments.size();
        }


    }

    /**
     * 初始化视图：状态栏、标签栏和搜索框
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        initTabSegment();
        // finish
        img_toolbar_left.setOnClickListener($ -> finish());

        // The keyboard is hidden for any editor action, but only Done triggers a search.
        searchOrderEditText.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;

            KeyboardUtils.hideKeyboard(TrialOrderActivity.this);
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // get(i) looks up by key, which works because the keys are exactly 0 to 4 with no
                // gaps.
                for (int i = 0; i < fragments.size(); i++) {
                    TrialOrderFragment fragment = (TrialOrderFragment) fragments.get(i);
                    String orderNo = null;
                    // Blank or whitespace-only input becomes null; for example "  A1 " sends A1
                    // and "   " sends null.
                    if (!TextUtils.isEmpty(searchOrderEditText.getText().toString().trim())) {
                        orderNo = searchOrderEditText.getText().toString().trim();
                    }

                    fragment.searchOrders(orderNo);
                }

                handled = true;
            }
            // Returning false for other actions leaves them to the default handling.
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
     * Applies the same rule as the search listener: the trimmed text, or null when it is blank.
     */
    public String getKeyword() {
        String orderNo = null;
        if (TextUtils.isEmpty(searchOrderEditText.getText().toString().trim()

        )) {
            orderNo = null;
        } else {
            orderNo = searchOrderEditText.getText().toString().trim();
        }

        return orderNo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A null status id gives the unfiltered all-orders tab at position 0.
        fragments.put(0, new TrialOrderFragment(null));

        fragments.put(1, new TrialOrderFragment(OrderStatusEnum.Unconfirmed.getId()));

        fragments.put(2, new TrialOrderFragment(OrderStatusEnum.Paid.getId()));
        fragments.put(3, new TrialOrderFragment(OrderStatusEnum.Finished.getId()));
        fragments.put(4, new TrialOrderFragment(OrderStatusEnum.Canceled.getId()));

        // With this behavior only the page on screen is moved to the resumed state; the other
        // pages stay started.
        TrialOrderActivity.TrialOrderPagerAdapter mPagerAdapter = new TrialOrderActivity.TrialOrderPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit equal to the page count keeps all five fragments attached instead of destroying
        // pages away from the current one.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Passing false keeps the tabs built in initTabSegment rather than taking titles from the
        // adapter.
        mTabSegment.setupWithViewPager(mViewPager, false);
        // 根据传入的下标切换到对应标签
        Intent intent = getIntent();
        if (intent != null) {
            // Defaults to 0; values outside 0 to 4 are ignored, and the pager stays on its first
            // page.
            int position = intent.getIntExtra("extra_index", 0);
            if (position >= 0 && position <= 4) {
                // Posted so that the page switch runs after the view has handled the adapter and
                // tab setup above.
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
    public boolean useEventBus() {
        return true;
    }

    @Override
    public AllTrialOrderPresenter createPresenter() {
        return new AllTrialOrderPresenter(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_all_trial_order;
    }
}
