/*
 * Shows a swipeable full-screen pager of product photos and videos, or of shop photos, passed in
 * through the launching Intent. initData turns each list entry into a VideoFragment or a
 * PhotoFragment and stores it in a SparseArray under its position. The inner adapter then serves
 * those fragments to the QMUIViewPager by the same position. The toolbar counter starts from the
 * 1-based "index" extra and is rewritten on every page change, while initView only wires the back
 * button and swiping.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.mvp.model.entity.product.ProductImage;
import com.obvator.mall.mvp.model.entity.product.ShopImg;
import com.obvator.mall.mvp.presenter.PhotoVideoPresenter;
import com.obvator.mall.mvp.ui.fragment.PhotoFragment;
import com.obvator.mall.mvp.ui.fragment.VideoFragment;
import com.obvator.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品或店铺的图片、视频大图浏览
 */

public class PhotoVideoActivity extends BaseMvpActivity<PhotoVideoPresenter> implements MvpView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    private List<ProductImage> productImages;//要查看大图的图片
    private List<ShopImg> shopImages;//要查看大图的图片
    /**
     * Keyed by pager position from 0 upward with no gaps, so getCount and getItem can read it
     * directly; both lists fill it starting at key 0.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>();
    /**
     * 1-based position of the page to open first, taken from the "index" extra.
     */
    private int index;

    @Override
    public void initView(Bundle savedInstanceState) {
        img_toolbar_left.setOnClickListener((view) -> {
            finish();
        });
        mViewPager.setSwipeable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.key_white)
                .init();
    }

    @Override
    public PhotoVideoPresenter createPresenter() {
        return new PhotoVideoPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        productImages = (ArrayList<ProductImage>) getIntent().getSerializableExtra("product_img");
        shopImages = (ArrayList<ShopImg>) getIntent().getSerializableExtra("shop_img");
        // A missing extra yields 1, which maps to pager item 0 below.
        index = getIntent().getIntExtra("index", 1);
        // 判断数据
        if ((productImages == null || productImages.isEmpty()) && (shopImages == null || shopImages.isEmpty())) {
            // finish() only schedules the close and the method keeps running; with no data both
            // loops skip and the pager gets an adapter with zero pages.
            ToastUtils.show("数据错误");
            finish();
        }
        // 商品图片和视频
        if (productImages != null && !productImages.isEmpty()) {
            for (int i = 0; i < productImages.size(); i++) {
                // isVideo alone decides the fragment type, and both fragment kinds are built from
                // the entry's img value only.
                if (productImages.get(i).isVideo) {
                    fragments.put(i,new VideoFragment(productImages.get(i).img));
                } else {
                    fragments.put(i,new PhotoFragment(productImages.get(i).img));
                }
            }
        }
        // 店铺图片
        if (shopImages != null && !shopImages.isEmpty()) {
            for (int i = 0; i < shopImages.size(); i++) {
                // Shop entries always become photos and use the same keys 0..n-1 as product
                // entries.
                fragments.put(i,new PhotoFragment(shopImages.get(i).img));
            }
        }

        // With this behavior only the visible page's fragment is resumed, and the other pages stay
        // merely started.
        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive while swiping instead of
        // being rebuilt.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // Converts the 1-based index to a 0-based item: with index 3 and 5 pages, item 2 opens and
        // the title reads "3/5".
        mViewPager.setCurrentItem(index - 1);
        tv_toolbar_title.setText(index + "/" + fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based and is summed as an int before the string concatenation,
                // because evaluation runs left to right; selecting item 0 of 4 shows "1/4".
                tv_toolbar_title.setText(position + 1 + "/" + fragments.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_photo_video;
    }

    /**
     * Hands out the fragments already built in initData rather than creating new ones per
     * position.
     */
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        public PhotoPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Relies on the keys being contiguous from 0; a missing key would return null.
            return fragments.get(position);
        }
    }
}
