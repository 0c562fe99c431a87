/*
 * Shows one shop's detail page. initData reads the shop id from the launching intent and asks the
 * presenter to load it, and the result comes back through showShopDetail. showShopDetail stores it
 * in shopDetail, fills the header, contacts, image grids, optional video and map, then reveals the
 * scroll view. The click handlers read shopDetail for customer service, the VR link and following.
 * updateCollectionState and showQidianInfo take the follow and chat results back, so shopDetail
 * must be loaded before any of these run.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.adapter.ZiZhiAdapter;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.shop.ImgModel;
import com.obvator.mall.mvp.model.entity.shop.ShopDetailResponse;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.popupwindo.CallPhonePopup;
import com.obvator.mall.mvp.popupwindo.KefuPopup;
import com.obvator.mall.mvp.popupwindo.PhotoVideoPopup;
import com.obvator.mall.mvp.presenter.ShopInfoPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.list.BaseAdapter;
import com.obvator.mall.widget.list.RadiuRectangleImageView;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

/**
 * Screen for a single shop. It implements ProgressView so the presenter can show and hide the
 * blocking loading dialog. It implements CallPhonePopup.CallPhoneListener so the call-confirmation
 * popup can hand control back here to dial.
 */
public class ShopInfoActivity extends BaseMvpActivity<ShopInfoPresenter> implements ProgressView, CallPhonePopup.CallPhoneListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * 展开/收起公司介绍
     */
    @BindView(R.id.tv_more)
    AppCompatTextView tv_more;
    /**
     * 联系客服
     */
    @BindView(R.id.tv_kefu)
    AppCompatTextView tv_kefu;
    /**
     * 复制qq
     */
    @BindView(R.id.tv_copy_qq)
    AppCompatTextView tv_copy_qq;
    /**
     * 复制email
     */
    @BindView(R.id.tv_copy_email)
    AppCompatTextView tv_copy_email;
    /**
     * 拨打电话
     */
    @BindView(R.id.tv_copy_phone)
    AppCompatTextView tv_copy_phone;
    /**
     * vr
     */
    @BindView(R.id.img_vr)
    ImageView img_vr;
    /**
     * 收藏
     */
    @BindView(R.id.tv_collection)
    AppCompatTextView tv_collection;
    /**
     * 店铺图标
     */
    @BindView(R.id.img_shop)
    QMUIRadiusImageView2 img_shop;
     /***店铺图片*/
    @BindView(R.id.img_shopImg)
    RadiuRectangleImageView img_shopImg;
    @BindView(R.id.fl_vr)
    FrameLayout fl_vr;
    /**
     * 店铺标签
     */
    @BindView(R.id.img_tag_shop)
    ImageView img_tag_shop;
    /**
     * vr标签
     */
    @BindView(R.id.img_tag_vr)
    ImageView img_tag_vr;
    /**
     * 店铺名称
     */
    @BindView(R.id.tv_pro_shop_name)
    AppCompatTextView tv_pro_shop_name;
    /**
     * 店铺标题
     */
    @BindView(R.id.tv_pro_shop_title)
    AppCompatTextView tv_pro_shop_title;
    /**
     * 店铺所在地
     */
    @BindView(R.id.tv_shop_local)
    AppCompatTextView tv_shop_local;
    /**
     * 收藏数量
     */
    @BindView(R.id.tv_shop_collection_num)
    AppCompatTextView tv_shop_collection_num;

    /**
     * 公司介绍
     */
    @BindView(R.id.tv_content)
    AppCompatTextView tv_content;

    /**
     * 地址
     */
    @BindView(R.id.tv_address)
    AppCompatTextView tv_address;

    /**
     * server_time
     */
    @BindView(R.id.tv_server_time)
    AppCompatTextView tv_server_time;
    /**
     * phone
     */
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    /**
     * qq
     */
    @BindView(R.id.tv_qq)
    AppCompatTextView tv_qq;
    /**
     * email
     */
    @BindView(R.id.tv_email)
    AppCompatTextView tv_email;
    /**
     * 公司图片
     */
    @BindView(R.id.rc_shop_img)
    RecyclerView rc_shop_img;
    /**
     * 资质图片
     */
    @BindView(R.id.rc_zizhi_img)
    RecyclerView rc_zizhi_img;
    /**
     * sr_shop
     */
    @BindView(R.id.sr_shop)
    NestedScrollView sr_shop;

    /**
     *资质的liner
     */
    @BindView(R.id.layout_zizhi)
    QMUIRoundLinearLayout layout_zizhi;


    /**
     * 链接视频显示
     */
    @BindView(R.id.ly_video)
    QMUIRoundLinearLayout ly_video;
    /**
     * 直接播放的
     */
    @BindView(R.id.jzvdStd)
    JzvdStd jzvdStd;

    /**
     * 地图图片
     */
    @BindView(R.id.img_kc)
    AppCompatImageView img_kc;

    /**
     * 地图区域
     */
    @BindView(R.id.ly_kc)
    QMUIRoundLinearLayout ly_kc;

    /**
     * 地图提示区域
     */
    @BindView(R.id.ly_kc_kh)
    QMUIRoundLinearLayout ly_kc_kh;

    /**
     * tv_sc
     */
    @BindView(R.id.tv_sc)
    AppCompatTextView tv_sc;

    /**
     * sc_p
     */
    @BindView(R.id.sc_p)
    HorizontalScrollView sc_p;

    /**
     * Holds the most recently opened image viewer so onDestroy and the PopupDismissEvent
     * subscriber can close it. Each tap in either image grid replaces it, so only the latest one
     * is tracked.
     */
    private PhotoVideoPopup photoVideoPopup;


    /**
     * Null until showShopDetail receives a non-null response. Every click handler and the follow
     * and chat callbacks dereference it, so they rely on the detail having loaded first.
     */
    public ShopDetailResponse shopDetail;
    /**
     * Taken from the "shop_id" intent extra. A missing extra defaults to 0, which initData treats
     * as invalid. It is the id passed to the follow and unfollow calls.
     */
    public Integer shopId;

    /**
     * Built once in initView as a non-cancelable loading tip, so showLoading and hideLoading must
     * not be called before initView.
     */
    private QMUITipDialog loadingDialog;
    private ImageLoader imageLoader;

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * Returns the activity itself so lambdas and popups can get a Context without qualifying this.
     */
    public Context getContext() {
        return this;
    }
    @Override
    public void onCallPhone(String phone) {
        Navigator.callPhoneWithPermission(this, tv_phone.getText().toString().replaceAll("-", ""));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any image viewer still open so it does not outlive the activity.
        if (photoVideoPopup != null) photoVideoPopup.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases all video players whenever the screen leaves the foreground, so the
        // shop video does not keep playing in the background.
        Jzvd.releaseAllVideos();
    }

    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event) {
        // Event bus subscriber; a PopupDismissEvent closes the tracked image viewer if one has
        // been opened.
        if (photoVideoPopup != null) photoVideoPopup.dismiss();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the status bar to dark font and colors the navigation bar, matching isImmersive
        // returning true.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorPrimary)
                .init();
        // Shared image loader from the app component, used for the logo, home image and video
        // poster.
        imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...")
                .create();
        // Not cancelable, so the user cannot dismiss it with back; only hideLoading closes it.
        loadingDialog.setCancelable(false);
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("商家详情");
        setClickListeners();
    }

    public void showLoading(String message) {
        // The message argument is ignored; the dialog always shows the fixed text it was built
        // with.
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    private void setClickListeners() {
        tv_more.setOnClickListener(v -> {
            // The label itself holds the state. "展开" means collapsed, so a tap expands the intro
            // to 100 lines and relabels it "收起". Any other text collapses it back to 3 lines.
            // Changing these label strings elsewhere would break the toggle.
            if (tv_more.getText().equals("展开")) {
                tv_content.setMaxLines(100);
                tv_more.setText("收起");
                tv_more.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_shouqi, 0, 0, 0);
            } else {
                tv_content.setMaxLines(3);
                tv_more.setText("展开");
                tv_more.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_zhankai, 0, 0, 0);
            }
        });
        tv_kefu.setOnClickListener(v -> {
            // Shops with the chat service ask the presenter for chat info, and the answer arrives
            // in showQidianInfo. Other shops go straight to the local fallback popup.
            if (shopDetail.hasQidian) {
                presenter.loadQidianInfo(shopDetail.id, null, null);
            } else {
                // The contact popup opens when either a QR code or a hotline exists; with neither,
                // only a toast is shown. showQidianInfo uses the same fallback when chat info is
                // unusable.
                if (!TextUtils.isEmpty(shopDetail.qrCode) || !TextUtils.isEmpty(shopDetail.serviceHotline)) {
                    XPopup.Builder builder = new XPopup.Builder(getContext());
                    builder.enableDrag(true).isRequestFocus(true);
                    BasePopupView menu = new KefuPopup(getContext(), this, shopDetail.qrCode, shopDetail.serviceHotline, shopDetail.serviceTime);
                    builder.asCustom(menu);
                    menu.show();
                } else {
                    ToastUtils.show("暂无客服信息");
                }
            }
        });
        tv_copy_qq.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", tv_qq.getText());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });
        tv_copy_email.setOnClickListener(v -> {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", tv_email.getText());
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.show("复制成功");
        });
        tv_copy_phone.setOnClickListener(v -> {
            // Does nothing when the phone number is blank. The number shown in the popup comes from
            // tv_phone, trimmed.
            if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) return;
            CallPhonePopup callPhonePopup = new CallPhonePopup(getContext(), tv_phone.getText().toString().trim());
            // Routes the popup's confirm action to onCallPhone on this activity.
            callPhonePopup.setCallPhone(ShopInfoActivity.this);
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.enableDrag(true).isRequestFocus(true);
            builder.asCustom(callPhonePopup);
            callPhonePopup.show();
        });

        img_vr.setOnClickListener(v -> {
            // A shop without a VR URL ignores the tap instead of opening an empty page.
            if (TextUtils.isEmpty(shopDetail.vrUrl)) {
                return;
            }
            Navigator.openWeb(getContext(), shopDetail.vrUrl);
        });

        tv_collection.setOnClickListener(v -> {
            // A logged-out user is sent to login instead. The follow state chosen comes from
            // shopDetail.isCollection, which updateCollectionState keeps in step with the button.
            if (UserManager.getInstance().isLoggedIn()) {
                if (shopDetail.isCollection) {
                    presenter.cancelCollect(shopId, false);
                } else {
                    presenter.addCollect(shopId, true);
                }
            } else {
                UserManager.getInstance().launchLogin(this);
            }
        });

    }


    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_goods_shop_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getIntExtra returns 0 when "shop_id" is absent. Boxing into the Integer field lets the
        // equality check against 0 unbox safely.
        shopId = getIntent().getIntExtra("shop_id", 0);
        if (shopId == 0) {
            ToastUtils.show("参数错误");
            return;
        }
        // The load result arrives later in showShopDetail.
        presenter.loadShopDetail(shopId);
    }

    public void showShopDetail(ShopDetailResponse response) {
        // A null response leaves shopDetail unset and the scroll view hidden, so the page stays
        // blank apart from the toast.
        if (response == null) {
            ToastUtils.show("店铺信息获取失败");
            return;
        }
        // Stored before any view work so later click handlers and callbacks see this response.
        shopDetail = response;

        if (response.isVr) {
            fl_vr.setVisibility(View.VISIBLE);
        } else {
            fl_vr.setVisibility(View.GONE);
        }

        // 是视频与不是视频
        if (response.shopType == 1) {
            // The video block shows only for shopType 1 with a non-empty videoUrl. All other cases
            // hide it, and playVideo is never called for them.
            if (!TextUtils.isEmpty(response.videoUrl)) {
                ly_video.setVisibility(View.VISIBLE);

                playVideo(response);

            } else {
                ly_video.setVisibility(View.GONE);
            }
        } else {
            ly_video.setVisibility(View.GONE);
        }
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(response.homeImg)
                .placeholder(R.mipmap.ic_default)
                .errorPic(R.mipmap.ic_default)
                .imageView(img_shopImg)
                .build());

        if (!response.isVr) {
            img_vr.setVisibility(View.GONE);
            img_tag_vr.setVisibility(View.GONE);
        } else {
            img_vr.setVisibility(View.VISIBLE);
            img_tag_vr.setVisibility(View.VISIBLE);
        }
        // shopType 1 gets the video badge, and every other type gets the shop badge.
        img_tag_shop.setImageResource(response.shopType == 1 ? R.mipmap.img_vip_video_tag : R.mipmap.img_vip_shop_tag);
        // Same styling that updateCollectionState applies, so the button starts in sync with
        // isCollection.
        if (!response.isCollection) {
            tv_collection.setText("关注");
            tv_collection.setTextColor(Color.parseColor("#FFFFFF"));
            tv_collection.setBackgroundResource(R.drawable.shape_theme_color_bg);
        } else {
            tv_collection.setText("已关注");
            tv_collection.setTextColor(Color.parseColor("#3C3E40"));
            tv_collection.setBackgroundResource(R.drawable.shape_gary_bg);
        }
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(response.logoSquare)
                .placeholder(R.mipmap.ic_default)
                .errorPic(R.mipmap.ic_default)
                .imageView(img_shop)
                .build());
        tv_pro_shop_name.setText(response.shopName);
        tv_pro_shop_title.setText(response.shopDesc);
        tv_shop_local.setText(response.areaInfo);
        // The follower count is written as plain digits because updateCollectionState parses this
        // text back into a number.
        tv_shop_collection_num.setText(String.valueOf(response.collectCount));
        tv_content.setText(response.companyInfo);
        tv_address.setText(response.address);
        tv_server_time.setText(response.serviceTime);
        tv_phone.setText(response.serviceHotline);
        tv_qq.setText(response.serviceQq);
        tv_email.setText(response.serviceEmail);

        // The company grid is filled only when the list is non-empty. It shows 4 columns with
        // nested scrolling disabled so the outer NestedScrollView scrolls it.
        if (!response.companyImgList.isEmpty()) {
            rc_shop_img.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_shop_img, new GridLayoutManager(getContext(), 4));
            ZiZhiAdapter adapter = new ZiZhiAdapter(response.companyImgList);
            rc_shop_img.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ImgModel>) (itemView, viewType, data, position) -> {
                // The viewer gets the adapter's full list and the tapped zero-based position plus
                // one, so tapping the first image passes 1.
                photoVideoPopup = new PhotoVideoPopup(getContext(), getSupportFragmentManager(), position + 1, adapter.getDataList());
                XPopup.Builder photoVideoPopupBuilder = new XPopup.Builder(getContext())
                        .enableDrag(true)
                        .isRequestFocus(true);
                photoVideoPopupBuilder.asCustom(photoVideoPopup);
                photoVideoPopup.show();
            });
        }

        // Same setup as the company grid, except that an empty certificate list hides the whole
        // certificate section.
        if (!response.certificateImgList.isEmpty()) {
            rc_zizhi_img.setNestedScrollingEnabled(false);
            RecyclerViewUtils.setLayoutManager(rc_zizhi_img, new GridLayoutManager(getContext(), 4));
            ZiZhiAdapter adapter = new ZiZhiAdapter(response.certificateImgList);
            rc_zizhi_img.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener((BaseAdapter.OnRecyclerViewItemClickListener<ImgModel>) (itemView, viewType, data, position) -> {
                photoVideoPopup = new PhotoVideoPopup(getContext(), getSupportFragmentManager(), position + 1, adapter.getDataList());
                XPopup.Builder photoVideoPopupBuilder = new XPopup.Builder(getContext())
                        .enableDrag(true)
                        .isRequestFocus(true);
                photoVideoPopupBuilder.asCustom(photoVideoPopup);
                photoVideoPopup.show();
            });
        } else {
            layout_zizhi.setVisibility(View.GONE);
        }
        // The map section is shown only when the shop name contains this fixed fragment; other
        // shops leave it in its layout default.
        if (response.shopName.contains("坤彩")) {
            ly_kc.setVisibility(View.VISIBLE);
            ly_kc_kh.setVisibility(View.VISIBLE);
            tv_sc.setText("<<左右滑动可查看全地图>>");
            // 等布局完成后将地图横向滚动到中间
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Centers the wide map inside the horizontal scroller. If the map is 2000 px
                    // wide and the container 1000 px, it scrolls to 2000/2 − 1000/2 = 500. Widths
                    // read before layout would be 0, hence the post.
                    sc_p.scrollTo((img_kc.getWidth() / 2) - (ly_kc.getWidth() / 2), 0);
                }
            }, 50);
        }
        // The scroll view is revealed only after a non-null response has filled it.
        sr_shop.setVisibility(View.VISIBLE);

    }

    @SuppressLint("CheckResult")
    private void playVideo(ShopDetailResponse response) {
        // Reads the remote video's dimensions so the player view can be sized before playback.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        int videoWidth;
        int videoHeight;
        try {
            HashMap<String, String> headers = new HashMap<>();
            // Sent with the request for the video metadata, alongside the URL.
            headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
            mmr.setDataSource(response.videoUrl, headers);
            String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Missing width or height metadata abandons sizing and player setup entirely, leaving
            // the video block visible but not set up.
            if (width == null || height == null) return;
            videoWidth = Integer.valueOf(width);
            videoHeight = Integer.valueOf(height);
        } catch (RuntimeException e) {
            return;
        } finally {
            // Runs on every path, including the early returns, so the retriever is always
            // released; errors during release are ignored.
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }


        // Guards the divisions below against a zero dimension.
        if (videoHeight == 0 || videoWidth == 0) return;
        // 竖屏视频按屏幕宽度算高度，横屏视频按固定高度算宽度
        if (videoWidth < videoHeight) {
            int newWidth = ScreenUtils.getScreenWidth(getContext());
            ViewGroup.LayoutParams layoutParams = jzvdStd.getLayoutParams();
            // Portrait video keeps its aspect ratio at full screen width. For 720×1280 on a 1080
            // px screen, the height becomes 1080·1280/720 = 1920. Multiplying before dividing
            // limits integer truncation.
            layoutParams.height = newWidth * videoHeight / videoWidth;
            jzvdStd.setLayoutParams(layoutParams);
        } else {
            int newHeight = ScreenUtils.dp2px(getContext(), 174);
            ViewGroup.LayoutParams layoutParams = jzvdStd.getLayoutParams();
            // Landscape or square video keeps a 174 dp height and derives the width. At 522 px
            // tall, a 1920×1080 video gets 522·1920/1080 = 928 px width.
            layoutParams.width = newHeight * videoWidth / videoHeight;
            jzvdStd.setLayoutParams(layoutParams);
        }
        // Appending "" turns a null URL into the text "null" rather than passing null.
        jzvdStd.setUp(response.videoUrl + "", "", 0);
        new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000).centerCrop();
        // The poster image is loaded from the video URL itself with rounded corners, and falls
        // back to the default image if no frame can be loaded.
        imageLoader.loadImage(getContext(), GlideImageConfig.builder()
                .url(response.videoUrl)
                .imageRadius(8)
                .placeholder(R.mipmap.ic_default)
                .errorPic(R.mipmap.ic_default)
                .imageView(jzvdStd.posterImageView)
                .build());
        Jzvd.setVideoImageDisplayType(1);
    }

    @Override
    public ShopInfoPresenter createPresenter() {
        return new ShopInfoPresenter(this);
    }

    /**
     * 关注重新赋值
     *
     * @param state 是否已关注
     */
    public void updateCollectionState(boolean state) {
        // Stores the new state so the next tap on the button picks the opposite action.
        shopDetail.isCollection = state;
        if (!shopDetail.isCollection) {
            tv_collection.setText("关注");
            tv_collection.setTextColor(Color.parseColor("#FFFFFF"));
            tv_collection.setBackgroundResource(R.drawable.shape_theme_color_bg);
            // Adjusts the shown count by parsing the current text. A count of "12" becomes 11 on
            // unfollow and 13 on follow, without reloading the shop.
            tv_shop_collection_num.setText(String.valueOf(Long.valueOf(tv_shop_collection_num.getText().toString()) - 1));
        } else {
            tv_collection.setText("已关注");
            tv_collection.setTextColor(Color.parseColor("#3C3E40"));
            tv_collection.setBackgroundResource(R.drawable.shape_gary_bg);
            tv_shop_collection_num.setText(String.valueOf(Long.valueOf(tv_shop_collection_num.getText().toString()) + 1));
        }
    }

    public void showQidianInfo(QidianInfoResponse response) {
        // Opens the chat page only for a non-null response whose URL starts with the expected chat
        // host prefix. Anything else falls through to the local contact popup.
        if (response != null && !TextUtils.isEmpty(response.url) && response.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(getContext(), response.url, shopDetail.id, shopDetail.shopName);
        } else {
            // Same fallback as the customer-service click handler: a QR code or hotline opens the
            // popup, otherwise a toast is shown.
            if (!TextUtils.isEmpty(shopDetail.qrCode) || !TextUtils.isEmpty(shopDetail.serviceHotline)) {
                XPopup.Builder builder = new XPopup.Builder(getContext());
                builder.enableDrag(true).isRequestFocus(true);
                BasePopupView menu = new KefuPopup(getContext(), this, shopDetail.qrCode, shopDetail.serviceHotline, shopDetail.serviceTime);
                builder.asCustom(menu);
                menu.show();
            } else {
                ToastUtils.show("暂无客服信息");
            }
        }

    }
}
