/*
 * Collects contact details to apply for a fund account for the signed-in company, and shows that
 * company's registered data and document images. initView pre-fills the contact fields from intent
 * extras and reads company details and three image URLs from UserManager's user info. initData
 * sets up the status bar, toolbar, loading dialog, agreement link, image-preview taps and the
 * submit button. The activity implements ProgressView through showLoading, hideLoading, showToast
 * and navigateToHome. It passes itself to SubOpenAccountPresenter, which receives the validated
 * input. The three preview taps share photoPopup, which is dismissed on PopupDismissEvent or when
 * the activity is destroyed.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.base.http.imageloader.glide.GlideImageConfig;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.PopupDismissEvent;
import com.obvator.mall.mvp.popupwindo.PhotoVideoPopup;
import com.obvator.mall.mvp.presenter.SubOpenAccountPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class SubOpenAccountActivity extends BaseMvpActivity<SubOpenAccountPresenter> implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    @BindView(R.id.tv_company_num)
    AppCompatTextView tv_company_num;
    @BindView(R.id.tv_company_legal)
    AppCompatTextView tv_company_legal;
    @BindView(R.id.tv_company_address)
    AppCompatTextView tv_company_address;

    @BindView(R.id.img_id_front)
    QMUIRadiusImageView2 img_id_front;
    @BindView(R.id.img_id_rever)
    QMUIRadiusImageView2 img_id_rever;
    @BindView(R.id.img_license)
    ImageView img_license;

    @BindView(R.id.ed_person)
    AppCompatEditText ed_person;
    @BindView(R.id.ed_phone)
    AppCompatEditText ed_phone;
    @BindView(R.id.ed_email)
    AppCompatEditText ed_email;


    @BindView(R.id.agreeCheckBox)
    AppCompatCheckBox agreeCheckBox;
    @BindView(R.id.protocolTipsTextView)
    AppCompatTextView protocolTipsTextView;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;


    /**
     * Taken from the app component when the activity is constructed; initView uses it to load the
     * license and both ID images.
     */
    private ImageLoader imageLoader = AppComponentHolder.getInstance().getAppComponent().imageLoader();
    // 加载框
    private QMUITipDialog loadingDialog;

    /**
     * Intent extra keys read in initView; a missing or empty value leaves its field untouched, so
     * callers can pre-fill any subset.
     */
    public static String EXTRA_PERSON = "sub_person";
    public static String EXTRA_PHONE = "sub_phone";
    public static String EXTRA_EMAIL = "sub_email";

    //预览弹窗
    private PhotoVideoPopup photoPopup;

    private void setProtocolText() {
        // The font tag, rendered by Html.fromHtml, colours only the bracketed agreement title; the
        // whole text view is the click target set up in initData.
        String content = "我已阅读并同意申请示例商城&中信银行企业资金账户<font color=\"#17A1E6\">《用户服务协议》</font>";
        protocolTipsTextView.setText(Html.fromHtml(content));
    }

    /**
     * Relies on loadingDialog, which is built in initData, so it must not be called before
     * initData has run.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The preview popup is dismissed before super.onDestroy() so that it does not outlive the
        // activity's window.
        if (photoPopup!=null)
            photoPopup.dismiss();
        super.onDestroy();
    }

    /**
     * Lets another component close whichever preview is currently showing by posting a
     * PopupDismissEvent.
     */
    @Subscriber
    public void onPopupDismissEvent(PopupDismissEvent event){
        if (photoPopup!=null)
            photoPopup.dismiss();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public Context getActivityContext() {
        return this;
    }

    /**
     * Opens the account-opening result screen and then finishes this one, so back does not return
     * to the filled form.
     */
    public void navigateToHome() {
        Navigator.openOpenAccountResult(getActivityContext());
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
        img_toolbar_left.setOnClickListener(v->{ finish();
        });
        tv_toolbar_title.setText("开户申请");

        //加载框
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // With cancelable off, the back key cannot dismiss the dialog while a request runs; only
        // hideLoading closes it.
        loadingDialog.setCancelable(false);


        setProtocolText();

        // 打开用户服务协议
        protocolTipsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the service agreement page in the app's web screen.
                Navigator.openWeb(SubOpenAccountActivity.this, "https://m.mall.example/common/policy?type=9");
            }
        });

        //预览
        img_id_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userInfo is read at tap time and was set in initView; an empty URL means there
                // is nothing to preview, so the tap is ignored.
                if (TextUtils.isEmpty(userInfo.esginAuthInfo.company.legalIdFrontImg))
                    return;
                List<String> images = new ArrayList<>();
                images.clear();
                images.add(userInfo.esginAuthInfo.company.legalIdFrontImg);
                // Each tap builds a new popup and overwrites the field, so only the most recent
                // one is dismissed by onDestroy or the event handler.
                photoPopup = new PhotoVideoPopup(getActivityContext(),getSupportFragmentManager(),images,1);
                XPopup.Builder builder = new XPopup.Builder(getActivityContext());
                // The popup is shown through XPopup with drag enabled and focus requested.
                BasePopupView basePopupView = builder
                        .enableDrag(true)
                        .isRequestFocus(true)
                        .asCustom(photoPopup);
                basePopupView.show();
            }
        });

        // Same preview flow as the front image, using the reverse-side ID image URL.
        img_id_rever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userInfo.esginAuthInfo.company.legalIdReverseImg))
                    return;
                List<String> images = new ArrayList<>();
                images.clear();
                images.add(userInfo.esginAuthInfo.company.legalIdReverseImg);
                photoPopup = new PhotoVideoPopup(getActivityContext(),getSupportFragmentManager(),images,1);
                XPopup.Builder builder = new XPopup.Builder(getActivityContext());
                BasePopupView basePopupView = builder
                        .enableDrag(true)
                        .isRequestFocus(true)
                        .asCustom(photoPopup);
                basePopupView.show();
            }
        });

        // Same preview flow, using the business license image URL.
        img_license.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(userInfo.esginAuthInfo.company.businessLicenseImg))
                    return;
                List<String> images = new ArrayList<>();
                images.clear();
                images.add(userInfo.esginAuthInfo.company.businessLicenseImg);
                photoPopup = new PhotoVideoPopup(getActivityContext(),getSupportFragmentManager(),images,1);
                XPopup.Builder builder = new XPopup.Builder(getActivityContext());
                BasePopupView basePopupView = builder
                        .enableDrag(true)
                        .isRequestFocus(true)
                        .asCustom(photoPopup);
                basePopupView.show();
            }
        });

        btn_sure.setOnClickListener(v -> {
            // The checks run in a fixed order and stop at the first failure; for example, with the
            // box unchecked and every field empty, only the agreement toast appears.
            if (!agreeCheckBox.isChecked()) {
                showToast("请先勾选同意《用户服务协议》");
                return;
            }
            // Input is trimmed first, so a name made only of spaces counts as empty.
            String trim = ed_person.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                showToast("请输入联系人");
                return;
            }
            String contact = ed_phone.getText().toString().trim();
            // isEmpty short-circuits, so isPhoneNumber only ever sees non-empty text.
            if (TextUtils.isEmpty(contact) || !PhoneUtils.isPhoneNumber(contact)) {
                showToast("请输入正确的手机号");
                return;
            }
            String email = ed_email.getText().toString().trim();
            // Same pattern as the phone check: empty text short-circuits before PhoneUtils.isEmail
            // is called.
            if (TextUtils.isEmpty(email) || !PhoneUtils.isEmail(email)) {
                showToast("请输入正确的邮箱");
                return;
            }

            // Sends the trimmed values together with user info fetched again from UserManager, not
            // the userInfo field cached in initView.
            presenter.submitFundAccountAuth(trim,contact,email,UserManager.getInstance().getUserInfo());
        });
    }

    @NonNull
    @Override
    public SubOpenAccountPresenter createPresenter() {
        // The presenter gets this activity as its ProgressView, so it can drive the loading
        // dialog, toasts and navigation.
        return new SubOpenAccountPresenter(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sub_open_account_layout;
    }


    /**
     * Cached in initView; the preview handlers and image loads read esginAuthInfo.company from it,
     * so that nested object must be present.
     */
    private LoginUserInfo userInfo;
    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String person = intent.getStringExtra(EXTRA_PERSON);
        String phone = intent.getStringExtra(EXTRA_PHONE);
        String email = intent.getStringExtra(EXTRA_EMAIL);
        // Only non-empty extras overwrite the fields; null and "" are treated alike by
        // TextUtils.isEmpty.
        if (!TextUtils.isEmpty(person))
            ed_person.setText(person);
        if (!TextUtils.isEmpty(phone))
            ed_phone.setText(phone);
        if (!TextUtils.isEmpty(email))
            ed_email.setText(email);

        userInfo = UserManager.getInstance().getUserInfo();
        tv_company_name.setText(userInfo.getOrgName());
        tv_company_num.setText(userInfo.getOrgCode());
        tv_company_legal.setText(userInfo.getLegalRepName());
        tv_company_address.setText(userInfo.esginAuthInfo.company.registeredAddress);


        // The URLs loaded here into each view are the same ones the matching tap handlers open in
        // the preview popup.
        imageLoader.loadImage(getActivityContext(),
                GlideImageConfig
                        .builder()
                        .url(userInfo.esginAuthInfo.company.businessLicenseImg)
                        .imageView(img_license)
                        .build());

        imageLoader.loadImage(getActivityContext(),
                GlideImageConfig
                        .builder()
                        .url(userInfo.esginAuthInfo.company.legalIdFrontImg)
                        .imageView(img_id_front)
                        .build());
        imageLoader.loadImage(getActivityContext(),
                GlideImageConfig
                        .builder()
                        .url(userInfo.esginAuthInfo.company.legalIdReverseImg)
                        .imageView(img_id_rever)
                        .build());

    }
}
