/*
 * Shows search results for a keyword in two swipeable tabs: a SearchProductFragment under key 0
 * and a SearchShopFragment under key 1, both built with the keyword from the launching intent.
 * initView fills the fragments map and hands it through TabPagerAdapter to the pager and the tab
 * bar. initData styles the bars and sets click handlers that lead to the main screen or to the
 * search screen. When the activity is reused with a new intent, onNewIntent refreshes the keyword
 * label and passes the new keyword only to the product fragment.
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
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.index.ComboDataModel;
import com.obvator.mall.mvp.model.entity.product.BrandInfoResponse;
import com.obvator.mall.mvp.model.entity.product.PageProductRequest;
import com.obvator.mall.mvp.popupwindo.FilterPopup;
import com.obvator.mall.mvp.presenter.AbstractPresenter;
import com.obvator.mall.mvp.ui.fragment.SearchProductFragment;
import com.obvator.mall.mvp.ui.fragment.SearchShopFragment;

import java.util.List;

public class ResultActivity extends BaseMvpActivity {

    @BindView(R.id.layout_search)
    LinearLayout layout_search;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.searchProEditText)
    AppCompatTextView searchProEditText;

    @BindView(R.id.tv_search)
    AppCompatTextView tv_search;

    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;

    @BindView(R.id.mTabSegment)
    TabLayout mTabSegment;

    /**
     * Pages keyed by tab position. TabPagerAdapter reads entries with get(position) and counts
     * them with size(), so the keys must run 0, 1, … with no gaps.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Labels indexed by page position, so their order must match the fragment keys. The array also
     * needs at least as many entries as there are fragments, or getPageTitle goes out of bounds.
     */
    private String[] tabTitles = new String[]{"商品", "商家"};

    /**
     * Fixed mode with fill gravity splits the bar evenly between the tabs instead of scrolling
     * them.
     */
    private void initTabs() {
        mTabSegment.setTabMode(TabLayout.MODE_FIXED);
        mTabSegment.setTabGravity(TabLayout.GRAVITY_FILL);
        mViewPager.setSwipeable(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.openMainAtIndex(this, 0);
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

        // A null or empty keyword hides the label. A non-empty one makes it visible again, because
        // an earlier empty keyword may have hidden it. The keyword, even when null, is then passed
        // as is to the fragment under key 0, which must already exist from initView.
        String keyword = intent.getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
            searchProEditText.setVisibility(View.VISIBLE);
        } else {
            searchProEditText.setVisibility(View.INVISIBLE);
        }
        ((SearchProductFragment) fragments.get(0)).searchByKeyword(keyword);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Unlike onNewIntent, this only hides the label and never sets it visible. Both fragments
        // get the keyword, even when null, through their constructors.
        String keyword = getIntent().getStringExtra("keyword");
        if (!TextUtils.isEmpty(keyword)) {
            searchProEditText.setText(keyword);
        } else {
            searchProEditText.setVisibility(View.INVISIBLE);
        }
        fragments.put(0, new SearchProductFragment(keyword));
        fragments.put(1, new SearchShopFragment(keyword));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        mViewPager.setAdapter(adapter);
        // A limit equal to the page count (2) keeps both fragments alive while switching tabs, so
        // neither is torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // Tabs take their labels from getPageTitle. Passing false means the tab bar is not rebuilt
        // when the adapter's data changes.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.nav_bar_color)
                .init();
        initTabs();
        // The back arrow and the search button both open the main screen at index 0 instead of
        // just finishing.
        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMainAtIndex(ResultActivity.this, 0);
            }
        });

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openMainAtIndex(ResultActivity.this, 0);
            }
        });

        // Tapping the keyword label opens the search screen with empty text. Tapping the
        // surrounding bar prefills it with the current keyword.
        searchProEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openSearch(ResultActivity.this, "");
            }
        });

        layout_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openSearch(ResultActivity.this, searchProEditText.getText().toString());
            }
        });
    }

    /**
     * The builder's options (drag, no automatic edit-text focus, status bar shadow, right-side
     * position) apply only because asCustom attaches them to the FilterPopup before show is
     * called.
     */
    public void showFilterPopup(PageProductRequest searchCriteria, List<BrandInfoResponse> brandList, List<ComboDataModel> categoryList) {
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.enableDrag(true);
        builder.autoFocusEditText(false);
        builder.hasStatusBarShadow(true);
        builder.popupPosition(PopupPosition.Right);

        BasePopupView popupView = new FilterPopup(this, searchCriteria, brandList, categoryList, false);
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.zt_activity_result;
    }

    @Override
    public AbstractPresenter createPresenter() {
        return null;
    }

    public boolean hasToolbar() {
        return true;
    }

    /**
     * Serves pages directly from the outer fragments map and labels them from tabTitles, so a new
     * page needs both a fragment entry and a title.
     */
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

            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
