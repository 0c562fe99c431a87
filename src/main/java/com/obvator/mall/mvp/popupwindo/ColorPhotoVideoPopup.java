/*
 * Shows a full-width centred dialog that pages through photoUrls, one PhotoFragment per URL, with
 * a toolbar title of the form current/total. The constructor's position is 1-based: it selects the
 * start page as position - 1 and appears unchanged in the first title. onCreate builds the
 * fragments once into a SparseArray keyed 0..n-1, and the inner adapter reads that array for both
 * the page count and the pages.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;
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
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.mvp.ui.fragment.PhotoFragment;

import java.util.List;

/**
 * 伴侣-展示图片与视频
 */
public class ColorPhotoVideoPopup extends CenterPopupView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;


    /**
     * Keys are page indexes 0..n-1 with no gaps, so the adapter's get(position) finds a fragment
     * for every position below size().
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private FragmentManager fragmentManager;
    private List<String> photoUrls;

    private int position;


    public ColorPhotoVideoPopup(Context context ,FragmentManager fragmentManager, List<String> photoUrls ,int position) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.photoUrls = photoUrls;
        this.position = position;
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

         // tv_view takes the status bar height, so its height follows the device rather than the
         // layout file.
         int height = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = height ;
        tv_view.setLayoutParams(layoutParams);


        img_toolbar_left.setOnClickListener(v -> {
            dismiss();
        });

        mViewPager.setSwipeable(true);

        if (photoUrls != null && !photoUrls.isEmpty()){
            for (int i=0; i< photoUrls.size(); i++){
                fragments.put(i, new PhotoFragment(photoUrls.get(i)));
            }
        }

        // The resume-only-current behaviour keeps PhotoFragments that are not on screen out of the
        // RESUMED state. An offscreen limit equal to the page count keeps every page loaded
        // instead of destroying distant ones.
        PhotoPagerAdapter mAdapter = new PhotoPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(fragments.size());

        // For example, position 3 with five photos opens page index 2 and titles it 3/5.
        mViewPager.setCurrentItem(this.position - 1);

        tv_toolbar_title.setText(position+"/"+fragments.size());



        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                // index is 0-based, so page 0 shows 1/5 when there are five photos.
                tv_toolbar_title.setText((index + 1) +"/"+fragments.size());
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


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_contract_pop;
    }

    /**
     * Serves the pre-built fragments instead of creating them in getItem; the pages come from the
     * SparseArray filled in onCreate.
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
