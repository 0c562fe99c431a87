/*
 * A full-width pager dialog that previews a list of image URLs as PhotoFragment pages, opening at
 * a one-based start position and keeping a "current/total" title. onCreate builds one page per URL
 * in a SparseArray keyed by index, hands the pages to the inner adapter through that shared field,
 * and updates the title as pages change. The back arrow only dismisses the dialog, and nothing is
 * reported to the caller.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;
import com.obvator.mall.mvp.ui.fragment.PhotoFragment;

import java.util.List;

/**
 * 媒体预览弹框
 */

public class PicPopup extends CenterPopupView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    private FragmentManager fragmentManager;
    /**
     * Each entry becomes one photo page in list order.
     */
    private List<String> imageUrls;
    /**
     * One-based, so 1 opens the first image.
     */
    private int startPosition;
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public PicPopup(Context context, FragmentManager fragmentManager, List<String> imageUrls, int startPosition) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.imageUrls = imageUrls;
        this.startPosition = startPosition;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_preview_pic;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getWindowWidth(getContext());
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        img_toolbar_left.setOnClickListener(v -> dismiss());
        mViewPager.setSwipeable(true);//是否有滑动效果

        // A null or empty list leaves the array empty, so the pager gets zero pages and the title
        // reads startPosition followed by "/0".
        if (imageUrls != null && !imageUrls.isEmpty()) {
            for (int i = 0; i < imageUrls.size(); i++) {
                // The page key equals the URL's index, which matches adapter positions 0 to n-1.
                fragments.put(i, new PhotoFragment(imageUrls.get(i)));
            }
        }

        PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every page's fragment alive by setting the offscreen limit to the page count.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Converts the one-based start to the pager's zero-based position, so startPosition 1
        // opens position 0.
        mViewPager.setCurrentItem(startPosition - 1);
        tv_toolbar_title.setText(startPosition + "/" + fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 of 5 shows "1/5".
                tv_toolbar_title.setText((position + 1) + "/" + fragments.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Serves pages from the outer fragments array, which onCreate fills before setAdapter.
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
            return fragments.get(position);
        }
    }
}
