/*
 * A full-width pager dialog that previews a gallery of pictures and videos, opening at a one-based
 * index and showing "current/total" in the toolbar. Each constructor fills one set of source
 * lists. onCreate turns the filled lists into a SparseArray of PhotoFragment or VideoFragment
 * pages keyed by page position, and the inner adapter serves those pages to the ViewPager.
 * onDismiss walks the product list again to release the players of the video pages, so product
 * entries and their page keys must still line up when the popup closes.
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
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.product.ProductImage;
import com.obvator.mall.mvp.model.entity.product.ShopImg;
import com.obvator.mall.mvp.model.entity.shop.ImgModel;
import com.obvator.mall.mvp.ui.fragment.PhotoFragment;
import com.obvator.mall.mvp.ui.fragment.VideoFragment;

import java.util.List;

/**
 * 图片 视频预览弹框
 */

public class PhotoVideoPopup extends CenterPopupView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.mViewPager)
    QMUIViewPager mViewPager;
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;

    /**
     * Hosts the page fragments through the pager adapter and comes from the caller.
     */
    private FragmentManager fragmentManager;
    private List<ProductImage> productImages;
    private List<ShopImg> shopImages;
    private List<String> urlList;
    private List<ImgModel> imgModels;
    /**
     * One-based, so 1 selects the first page.
     */
    private int currentIndex;
    /**
     * Maps each page position to its fragment. It is filled in onCreate and read by the adapter
     * and by onDismiss.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    /**
     * Product items, photos or videos, followed by shop images.
     */
    public PhotoVideoPopup(Context context, FragmentManager fragmentManager, List<ProductImage> productImages, List<ShopImg> shopImages, int currentIndex) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.productImages = productImages;
        this.shopImages = shopImages;
        this.currentIndex = currentIndex;
    }

    /**
     * Plain image URLs, each shown as a photo page.
     */
    public PhotoVideoPopup(Context context, FragmentManager fragmentManager, List<String> urlList, int currentIndex) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.urlList = urlList;
        this.currentIndex = currentIndex;
    }


    /**
     * The int comes before the list here because List<String> and List<ImgModel> erase to the same
     * type. Using the URL constructor's argument order would make the two signatures clash.
     */
    public PhotoVideoPopup(Context context, FragmentManager fragmentManager, int currentIndex, List<ImgModel> imgModels) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.imgModels = imgModels;
        this.currentIndex = currentIndex;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_photo_video;
    }

    @Override
    protected int getMaxWidth() {
        // Uses the full window width, unlike PayErrorMsgPopup, which caps its width.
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
        // Gives the tv_view spacer the status bar's height, so a 24 px status bar yields a 24 px
        // spacer.
        int height = ScreenUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams layoutParams = tv_view.getLayoutParams();
        layoutParams.height = height;
        tv_view.setLayoutParams(layoutParams);
        // The toolbar's back arrow closes the dialog.
        img_toolbar_left.setOnClickListener(v -> dismiss());
        mViewPager.setSwipeable(true);//是否有滑动效果

        //传入参数校验
        if ((productImages == null || productImages.isEmpty())
                && (shopImages == null || shopImages.isEmpty())
                && (urlList == null || urlList.isEmpty())
                && (imgModels == null || imgModels.isEmpty())) {
            // When every source list is null or empty there is nothing to page through, so the
            // user is told and the popup is dismissed.
            ToastUtils.show("数据错误");
            dismiss();
        }
        //媒体资源类型及其Url对应集合
        if (productImages != null && !productImages.isEmpty()) {
            for (int i = 0; i < productImages.size(); i++) {
                // Video entries get a VideoFragment and all others a PhotoFragment. The page key
                // equals the item's index in productImages, and onDismiss relies on that.
                if (productImages.get(i).isVideo) {//视频
                    fragments.put(i, new VideoFragment(productImages.get(i).img));
                } else {//图片
                    fragments.put(i, new PhotoFragment(productImages.get(i).img));
                }
            }
        }
        //媒体资源类型及其Url对应集合
        if (shopImages != null && !shopImages.isEmpty()) {
            // Shop images follow the slots already filled. With 4 product items and 2 shop images
            // there are 6 pages, and the last 2 come from the shop list.
            int offset = fragments.size();
            for (int i = 0; i < shopImages.size(); i++) {
                fragments.put(offset + i, new PhotoFragment(shopImages.get(i).img));
            }
        }

        // Each image model becomes a photo page keyed by its own index, starting at 0.
        if (imgModels != null && !imgModels.isEmpty()) {
            for (int i = 0; i < imgModels.size(); i++) {
                fragments.put(i, new PhotoFragment(imgModels.get(i).img));
            }
        }

        if (urlList != null && !urlList.isEmpty()) {
            for (int i = 0; i < urlList.size(); i++) {
                fragments.put(i, new PhotoFragment(urlList.get(i)));
            }
        }

        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the page on screen and leaves the
        // other pages merely started.
        MediaPagerAdapter pagerAdapter = new MediaPagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mViewPager.setAdapter(pagerAdapter);
        // An offscreen limit equal to the page count keeps every page's fragment alive instead of
        // destroying distant ones. With 6 pages, up to 6 neighbours on each side are retained.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Converts the one-based index to the pager's zero-based position, so currentIndex 3 opens
        // position 2.
        mViewPager.setCurrentItem(currentIndex - 1);
        // The title uses the one-based value directly, for example "3/6".
        tv_toolbar_title.setText(currentIndex + "/" + fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions are zero-based, so position 2 of 6 shows "3/6".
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
        // Only product items can be videos, so only this list is walked to stop playback.
        if (productImages != null && !productImages.isEmpty()) {
            //停止播放视频
            for (int i = 0; i < productImages.size(); i++) {
                if (productImages.get(i).isVideo) {//视频
                    // The cast holds because the page at this key was built as a VideoFragment
                    // from the same product entry in onCreate.
                    VideoFragment videoFragment = (VideoFragment) fragments.get(i);
                    // Frees the player of each video page when the dialog closes.
                    videoFragment.releasePlayer();
                }
            }
        }
    }

    /**
     * Reads the outer fragments array, so the pages must be filled before setAdapter is called.
     */
    private class MediaPagerAdapter extends FragmentStatePagerAdapter {

        public MediaPagerAdapter(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Looks up the page by position. The keys are the positions assigned in onCreate.
            return fragments.get(position);
        }
    }
}
