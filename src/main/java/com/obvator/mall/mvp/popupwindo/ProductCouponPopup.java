/*
 * Bottom sheet that shows two ProCouponFragment pages, built from the same store and product ids,
 * in a view pager that cannot be swiped and is driven by fixed, full-width tabs. The constructor
 * only stores the fragment manager, ids and titles. onCreate binds the views, wires the close icon
 * to dismiss, configures the tabs, creates both fragments, then attaches the adapter and links the
 * tabs to the pager. Page titles are read from the titles array by page index, so the array needs
 * at least two entries. Selecting or unselecting a tab switches its text between the selected and
 * normal styles.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.fragment.ProCouponFragment;

public class ProductCouponPopup extends BottomPopupView {

    @BindView(R.id.img_close)
    ImageView img_close;

    @BindView(R.id.tab_segment)
    TabLayout mTabSegment;

    @BindView(R.id.viewPager)
    QMUIViewPager mViewPager;

    @BindView(R.id.tv_c_q)
    AppCompatTextView tv_c_q;

    private Integer productId;
    private Integer storeId;

    private String[] titles;
    /**
     * Holds the pages keyed by index 0 and 1. The adapter's getItem and getCount read it directly,
     * so it must be filled before the adapter is attached.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Passed to the pager adapter, which adds and removes the page fragments through it.
     */
    private FragmentManager fragmentManager;

    /**
     * Capped at 80% of XPopupUtils.getWindowHeight for this context. The minimum below uses 70%, so the height stays
     * between those two fractions.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    public int getMinimumHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        img_close.setOnClickListener(v -> dismiss());

        // The tab listener is registered before the tabs are created from the adapter at the end
        // of onCreate, so it is already in place when those tabs get selected.
        setupTabs();
        // The two pages differ only in the first constructor argument, 0 or 1.
        fragments.put(0, new ProCouponFragment(0, storeId, productId));
        fragments.put(1, new ProCouponFragment(1, storeId, productId));

        // With this behavior only the visible page's fragment is resumed, and the other page stays
        // at most started.
        TabPagerAdapter adapter = new TabPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count (2), so both pages stay attached and switching tabs does
        // not rebuild either one.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // Passing false means the tabs are not rebuilt automatically when the adapter reports a
        // data change.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private void setupTabs() {
        mTabSegment.setTabMode(TabLayout.MODE_FIXED);
        mTabSegment.setTabGravity(TabLayout.GRAVITY_FILL);
        // With swiping disabled, the page changes only when a tab is tapped.
        mViewPager.setSwipeable(false);
        mTabSegment.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without text are skipped, and their style stays unchanged.
                if (tab == null || tab.getText() == null) {
                    return;
                }
                // The custom view is inflated the first time a tab changes state and reused after
                // that. TabLayout puts the tab text into its android.R.id.text1 view.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_tab_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);

                textView.setTextAppearance(getContext(), R.style.Tab_Selected_Style);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null || tab.getText() == null) {
                    return;
                }
                if (tab.getCustomView() == null) {
                    // Same lazy inflation as in onTabSelected, so whichever callback runs first
                    // creates the view.
                    tab.setCustomView(R.layout.item_tab_layout);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);

                textView.setTextAppearance(getContext(), R.style.Tab_Normal_Style);
            }
        });
    }

    public ProductCouponPopup(Context context, FragmentManager fragmentManager, Integer productId, Integer storeId, String[] titles) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.productId = productId;
        this.storeId = storeId;
        this.titles = titles;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Serves pages from the fragments array, so the page count is the number of entries put there
     * in onCreate.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm, int behavior) {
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
            // Indexes titles directly, so a titles array shorter than the page count throws
            // ArrayIndexOutOfBoundsException here.
            return titles[position];
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.coupon_product_layout;
    }
}
