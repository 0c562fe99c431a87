/*
 * Shows the app version, the platform service phone, an online-service entry and the platform
 * licence images. initData asks the presenter for the platform service info, which arrives through
 * setServiceInfo and is kept in serviceInfo. The phone and licence taps do nothing until that has
 * happened. The online-service tap asks the presenter for chat details, which come back through
 * showQidianInfo.
 */
package com.obvator.mall.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.app.QidianInfoResponse;
import com.obvator.mall.mvp.model.entity.index.PlatformServiceResponse;
import com.obvator.mall.mvp.popupwindo.CallPhonePopup;
import com.obvator.mall.mvp.popupwindo.PicPopup;
import com.obvator.mall.mvp.presenter.AboutUsPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.RecyclerViewUtils;
import com.obvator.mall.util.ToastUtils;

/**
 * 关于我们：版本号、平台客服电话、在线客服和平台证照图片。
 */
public class AboutUsActivity extends LoadingMvpActivity<AboutUsPresenter> {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_version)
    AppCompatTextView tv_version;           //版本号
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;             //客服电话
    @BindView(R.id.tv_server)
    AppCompatTextView tv_server;            //在线客服
    @BindView(R.id.layout_zizhi)
    View layout_zizhi;                      //证照信息

    /**
     * Stays null until setServiceInfo runs, and stays null if the response was null.
     */
    private PlatformServiceResponse serviceInfo;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_aboutus;
    }

    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_FFFFFF)
                .init();
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("关于我们");
        // The version name is shown with a "V" prefix.
        tv_version.setText("V" + RecyclerViewUtils.getVersionName(this));

        tv_phone.setOnClickListener(v -> {
            // Taps before the info has loaded, or with no phone number, are ignored.
            if (serviceInfo == null || TextUtils.isEmpty(serviceInfo.phone)) return;
            CallPhonePopup callPhonePopup = new CallPhonePopup(this, serviceInfo.phone);
            // Dashes are removed before dialling, so "12-34" is dialled as "1234".
            callPhonePopup.setCallPhone(phone -> Navigator.callPhoneWithPermission(this, phone.replaceAll("-", "")));
            // The builder applies drag and focus settings to the popup before it is shown.
            new XPopup.Builder(this).enableDrag(true).isRequestFocus(true).asCustom(callPhonePopup);
            callPhonePopup.show();
        });
        // All three arguments are null here.
        tv_server.setOnClickListener(v -> presenter.loadQidianInfo(null, null, null));
        // The images are shown in the preview popup, starting at the first one (1-based).
        layout_zizhi.setOnClickListener(v -> {
            if (serviceInfo == null || serviceInfo.imgList == null || serviceInfo.imgList.isEmpty()) return;
            PicPopup picPopup = new PicPopup(this, getSupportFragmentManager(), serviceInfo.imgList, 1);
            new XPopup.Builder(this).enableDrag(true).isRequestFocus(true).asCustom(picPopup);
            picPopup.show();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter.loadPlatformServiceInfo();
    }

    @Override
    public void showLoading(String message) {
        // The message is ignored, and the same dialog is shown every time.
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void setServiceInfo(PlatformServiceResponse response) {
        serviceInfo = response;
        // A null response blanks the phone text and hides the licence entry, matching the click
        // guards above.
        tv_phone.setText(response == null ? "" : response.phone);
        layout_zizhi.setVisibility(response == null || response.imgList == null || response.imgList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * QQ web chat links open in-app; otherwise the hotline is dialled.
     */
    public void showQidianInfo(QidianInfoResponse info) {
        // The chat link is tried first, the hotline second, and the toast only when neither is
        // present.
        if (info != null && !TextUtils.isEmpty(info.url) && info.url.startsWith("https://wpa1.qq.com")) {
            Navigator.openQdWeb(this, info.url, null, "平台客服");
        } else if (info != null && !TextUtils.isEmpty(info.serviceHotline)) {
            Navigator.callPhoneWithPermission(this, info.serviceHotline.replaceAll("-", ""));
        } else {
            ToastUtils.show("暂无客服");
        }
    }
}
