/*
 * Shows the logged-in user's account and security summary and opens the screen for each setting.
 * On every resume it either launches login or asks the presenter to load the user, which calls
 * showUserInfo. That method stores userDetailInfo and hasPayPassword and fills the masked phone,
 * email, real-name and payment rows. Click handlers set up in initData read this stored state when
 * they are clicked, so the email and payment rows follow the latest load.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.core.utils.ScreenUtils;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.presenter.UserInfoPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;

/**
 * 个人信息
 */
public class UserInfoActivity extends LoadingMvpActivity<UserInfoPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;
    @BindView(R.id.layout_change)
    LinearLayout layout_change;
    @BindView(R.id.layout_phone)
    LinearLayout layout_phone;
    @BindView(R.id.layout_pay_word)
    LinearLayout layout_pay_word;
    @BindView(R.id.layout_cancellation)
    LinearLayout layout_cancellation;
    @BindView(R.id.layout_email)
    LinearLayout layout_email;
    @BindView(R.id.headerImageView)
    QMUIRadiusImageView2 headerImageView;
    @BindView(R.id.tv_real_name)
    AppCompatTextView tv_real_name;
    @BindView(R.id.userNameTextView)
    AppCompatTextView userNameTextView;
    @BindView(R.id.tv_phone)
    AppCompatTextView tv_phone;
    @BindView(R.id.tv_email)
    AppCompatTextView tv_email;
    @BindView(R.id.tv_pay_word)
    AppCompatTextView tv_pay_word;
    @BindView(R.id.tv_view)
    AppCompatTextView tv_view;
    private ImageLoader imageLoader;
    private UserDetailInfo userDetailInfo;
    private QMUITipDialog loadingDialog;
    /**
     * False until showUserInfo runs; it decides which mode the payment-code screen opens in.
     */
    private boolean hasPayPassword;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Sets the spacer tv_view to the status bar height, so the content starts below the status
        // bar, which uses light font here.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(this.getContext());
        ViewGroup.LayoutParams layoutParams = this.tv_view.getLayoutParams();
        layoutParams.height = statusBarHeight;
        tv_view.setLayoutParams(layoutParams);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.colorNavigationBar)
                .init();
        this.imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
        img_toolbar_left.setOnClickListener(v -> finish());
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        this.loadingDialog = builder.create();
        this.loadingDialog.setCancelable(false);
        this.layout_user.setOnClickListener(v -> Navigator.openUserDetail(this));
        this.layout_change.setOnClickListener(v -> Navigator.openUpdatePassword(this));
        this.layout_phone.setOnClickListener(v -> Navigator.openUpdatePhoneOne(this));
        this.layout_cancellation.setOnClickListener(v -> Navigator.openCheckUser(this));
        // Does nothing until a load has finished; a validated email leads to the update flow,
        // otherwise to the add flow.
        this.layout_email.setOnClickListener(v -> {
            if (this.userDetailInfo == null) {
                return;
            }
            if (this.userDetailInfo.isEmailValidate) {
                Navigator.openUpdateEmailOne(this);
            } else {
                Navigator.openAddEmailOne(this);
            }
        });
        // Passes 2 when a payment password exists and 1 otherwise, using the value stored at click
        // time.
        this.layout_pay_word.setOnClickListener(v -> Navigator.openPaymentCode(this.getContext(), hasPayPassword ? 2 : 1, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on the child screens show up when the user
        // returns.
        if (!UserManager.getInstance().isLoggedIn()) {
            UserManager.getInstance().launchLogin(this);
        } else {
            this.presenter.loadUserInfo();
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.user_info_layout;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    public void showUserInfo(UserDetailInfo response) {
        this.userDetailInfo = response;
        GlideImageConfig.Builder config = GlideImageConfig.builder();
        config.url(response.headImgUrl);
        config.placeholder(R.mipmap.bd_default_image);
        config.errorPic(R.mipmap.bd_default_image);
        config.imageView(this.headerImageView);
        this.imageLoader.loadImage(this.getContext(), config.build());
        this.userNameTextView.setText(response.userName);
        // Phone, email and name are shown only in masked form; an email that is not validated
        // shows 未绑定 instead.
        this.tv_phone.setText(PhoneUtils.maskPhone(response.mobile));
        if (response.isEmailValidate) {
            this.tv_email.setText(PhoneUtils.maskEmail(response.email));
        } else {
            this.tv_email.setText("未绑定");
        }
        if (response.isIdAuthStatus()) {
            // The masked name is wrapped in full-width parentheses, and the verified icon is
            // placed at the start.
            this.tv_real_name.setText("（" + PhoneUtils.maskName(response.getName()) + "）");
            this.tv_real_name.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.safety_centen_icon_02, 0, 0, 0);
        } else {
            this.tv_real_name.setText("未认证");
        }
        // The payment-password row is visible only for org-authenticated users; GONE also removes
        // its space from the layout.
        if (response.isOrgAuthStatus()) {
            this.layout_pay_word.setVisibility(View.VISIBLE);
        } else {
            this.layout_pay_word.setVisibility(View.GONE);
        }
        this.tv_pay_word.setText(response.hasPayPassword ? "修改" : "未设置");
        // Stored for the payment row's click handler, which reads it when clicked.
        this.hasPayPassword = response.hasPayPassword;
    }

    public Context getContext() {
        return this;
    }
}
