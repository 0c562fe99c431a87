/*
 * Runs the enterprise certification step where the legal representative signs, through two tabs: a
 * QR code built from a sign URL, and an SMS notice sent to a phone number. initData asks the
 * presenter for the sign URL, which comes back through showSignUrl; the SMS tab calls
 * presenter.sendVerifyCode, and showSmsSent then switches to a waiting panel. Both check buttons
 * ask the presenter for the auth result, and handleAuthResult opens the result screen only on
 * success. checkType, smsSent and signUrl are shared between the click handlers and the presenter
 * callbacks, and a SubOrgSuccessEvent on the event bus closes this screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obvator.mall.R;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.data.media.ImageUtils;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EOrgSignUrlResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.presenter.OrgAgentCheckPresenter;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PermissionHelper;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.QrCodeUtil;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.widget.ClearEditText;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

/**
 * 类描述：法人扫码或短信认证
 */
public class OrgAgentCheckActivity extends BaseMvpActivity<OrgAgentCheckPresenter>
        implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;

    @BindView(R.id.tv_lg_note)
    AppCompatTextView tv_lg_note;

    @BindView(R.id.tv_type_barcode)
    AppCompatTextView tv_type_barcode;
    @BindView(R.id.tv_type_sms)
    AppCompatTextView tv_type_sms;

    @BindView(R.id.layout_sms)
    LinearLayout layout_sms;/*手机验证*/
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;

    @BindView(R.id.layout_barcode)
    LinearLayout layout_barcode;/*二维码*/
    @BindView(R.id.img_barcode)
    AppCompatImageView img_barcode;/*二维码图片*/

    @BindView(R.id.layout_wait_sms)
    LinearLayout layout_wait_sms;/*等待签名*/
    @BindView(R.id.tv_sms_note)
    AppCompatTextView tv_sms_note;/*提示*/
    @BindView(R.id.btn_other_phone)
    AppCompatTextView btn_other_phone;/*换个手机号*/
    @BindView(R.id.btn_sms_again)
    AppCompatTextView btn_sms_again;/*重新发送短信*/

    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;
    @BindView(R.id.btn_copy_url)
    AppCompatTextView btn_copy_url;/*复制链接*/
    @BindView(R.id.btn_barcode_check)
    AppCompatButton btn_barcode_check;/*查看认证信息*/
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;/*底部按钮*/
    @BindView(R.id.btn_save_url)
    AppCompatTextView btn_save_url;/*保存二维码*/

    /**
     * Read once in initData from UserManager; the legal representative name from it fills both the
     * intro note and the SMS waiting message.
     */
    private LoginUserInfo userInfo;

    //区分提交验证手机号还是二维码  1：二维码  2：手机验证（短信）
    private Integer checkType = 1;
    /**
     * Built once in initView and shared by showLoading/hideLoading and the album save in
     * saveBarcode.
     */
    private QMUITipDialog loadingDialog;

    //签署短信是否已发送
    private boolean smsSent;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_agent_check;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("企业认证");

        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_check_help, 0, 0, 0);
        tv_toolbar_right.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 3));

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the back key cannot hide the spinner while a request runs; only
        // hideLoading or the save routine dismisses it.
        loadingDialog.setCancelable(false);

        tv_type_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the tab that is already active returns early and leaves the layouts
                // untouched.
                if (checkType == 1) {
                    return;
                }
                checkType = 1;

                // The active tab is drawn white at size 24 and the other one greyed at 20; the SMS
                // tab handler mirrors this swap.
                tv_type_barcode.setTextColor(Color.parseColor("#FFFFFF"));
                tv_type_barcode.setTextSize(24);
                tv_type_sms.setTextColor(Color.parseColor("#C2C6C5"));
                tv_type_sms.setTextSize(20);

                layout_barcode.setVisibility(View.VISIBLE);
                layout_sms.setVisibility(View.GONE);
                layout_wait_sms.setVisibility(View.GONE);

                // The QR tab shows the copy/save/check row and hides the single bottom button; the
                // SMS tab does the reverse.
                layout_btn.setVisibility(View.VISIBLE);
                btn_button.setVisibility(View.GONE);
            }
        });

        tv_type_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkType == 2) {
                    return;
                }
                checkType = 2;

                tv_type_barcode.setTextColor(Color.parseColor("#C2C6C5"));
                tv_type_barcode.setTextSize(20);
                tv_type_sms.setTextColor(Color.parseColor("#FFFFFF"));
                tv_type_sms.setTextSize(24);

                layout_barcode.setVisibility(View.GONE);
                // Once a notice has been sent (smsSent is set by showSmsSent), coming back to this
                // tab shows the waiting panel rather than the phone input.
                layout_sms.setVisibility(smsSent ? View.GONE : View.VISIBLE);
                layout_wait_sms.setVisibility(smsSent ? View.VISIBLE : View.GONE);

                layout_btn.setVisibility(View.GONE);
                btn_button.setVisibility(View.VISIBLE);
            }
        });

        btn_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed and must pass PhoneUtils.isPhoneNumber before the presenter
                // is asked to send; on failure only a toast is shown.
                String phone = verificationCodeEditText.getText().toString().trim();
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号格式错误");
                    return;
                }
                /*发送短信*/
                presenter.sendVerifyCode(phone);
            }
        });

        // Tapping the QR image requests the sign URL again, which is the retry path the error
        // toast in showSignUrl points the user to.
        img_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*重新获取*/
                presenter.loadOrgSignUrl();
            }
        });
        btn_save_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // signUrl is non-empty only after showSignUrl has drawn a QR bitmap, so this guard
                // also means saveBarcode finds a bitmap in img_barcode.
                if (!TextUtils.isEmpty(signUrl)) {
                    saveBarcode();
                }
            }
        });

        btn_other_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Brings back the phone input in place of the waiting panel so another number can
                // be entered and sent.
                layout_barcode.setVisibility(View.GONE);
                layout_sms.setVisibility(View.VISIBLE);
                layout_wait_sms.setVisibility(View.GONE);
            }
        });
        btn_sms_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resends to whatever number is in the input field now, validated the same way as
                // in the btn_sms handler.
                String phone = verificationCodeEditText.getText().toString().trim();
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    ToastUtils.show("手机号格式错误");
                    return;
                }
                /*发送短信*/
                presenter.sendVerifyCode(phone);
            }
        });

        btn_copy_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying needs a loaded sign URL; the plain-text clip holds the URL itself.
                if (TextUtils.isEmpty(signUrl)) {
                    ToastUtils.show("请先获取认证地址");
                    return;
                }

                ClipboardManager clipboardManager = (ClipboardManager) getContext()
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", signUrl);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.show("复制成功");
            }
        });
        btn_barcode_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both check buttons share one path: presenter.loadAuthResult, answered through
                // handleAuthResult.
                presenter.loadAuthResult();
            }
        });

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadAuthResult();
            }
        });
    }

    @Override
    public OrgAgentCheckPresenter createPresenter() {
        return new OrgAgentCheckPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userInfo = UserManager.getInstance().getUserInfo();
        // The note names the legal representative and states a 7-day validity for QR and SMS; the
        // sign URL is then requested so the default QR tab (checkType 1) has content.
        tv_lg_note.setText("可通过以下两种方式发送给法定代表人（" + userInfo.getLegalRepName() + "）" +
                "进行签署，签署完成后企业认证自动通过，二维码/短信有效期7天。");

        /*进入展示二维码*/
        presenter.loadOrgSignUrl();
    }

    /**
     * Empty until showSignUrl stores a non-empty URL; the copy and save handlers check it before
     * acting.
     */
    private String signUrl = "";

    public Context getContext() {
        return OrgAgentCheckActivity.this;
    }

    /**
     * The message argument is ignored; the dialog keeps the fixed wording set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Hides the button row, the QR panel and the phone input, shows the waiting panel and an
     * enabled bottom check button, and sets smsSent so later tab switches keep this state. The
     * note names the legal representative and shows the phone masked by PhoneUtils.maskPhone.
     */
    public void showSmsSent(String phone) {
        layout_btn.setVisibility(View.GONE);
        layout_barcode.setVisibility(View.GONE);
        layout_sms.setVisibility(View.GONE);
        layout_wait_sms.setVisibility(View.VISIBLE);
        btn_button.setEnabled(true);
        btn_button.setBackgroundResource(R.drawable.bg_selector_blue_corner30);
        btn_button.setVisibility(View.VISIBLE);
        smsSent = true;
        //显示短信发送成功，请等待签名
        tv_sms_note.setText("签署通知已发送给" + userInfo.getLegalRepName() + "(" + PhoneUtils.maskPhone(phone) + ")，请等待法定代表人签署");
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showSignUrl(EOrgSignUrlResponse response) {
        // A null response or an empty signUrl leaves the previous URL and image in place and tells
        // the user to tap the image to retry.
        if (response != null && !TextUtils.isEmpty(response.signUrl)) {
            signUrl = response.signUrl;
            img_barcode.setImageBitmap(QrCodeUtil.encode(signUrl));
        } else {
            ToastUtils.show("获取二维码错误，请点击图片再次获取");
        }
    }

    public void handleAuthResult(AuthResultResponse response) {
        // Only orgAuthStatus true opens the result screen; that screen posts SubOrgSuccessEvent
        // when created, and subOrgSuccessResult below receives it and closes this activity.
        if (response == null || !response.orgAuthStatus) {
            ToastUtils.show("认证失败，请联系法人认证");
            return;
        }
        Navigator.openOrgCheckResult(getContext());
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent resultEvent) {
        finish();
    }

    /**
     * Requests storage permission through PermissionHelper with RxPermissions and the app's
     * RxErrorHandler. On grant it takes the bitmap from img_barcode, where setImageBitmap placed
     * it inside a BitmapDrawable, and saves it to the album as JPEG at quality 100 with the
     * loading dialog shown around the save. A plain denial and never-ask-again each show their own
     * toast.
     */
    private void saveBarcode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        RxErrorHandler errorHandler = AppComponentHolder.getAppComponent()
                .rxErrorHandler();

        PermissionHelper.requestStorage(new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                loadingDialog.show();
                BitmapDrawable bd = (BitmapDrawable) img_barcode.getDrawable();
                Bitmap bitmap = bd.getBitmap();
                ImageUtils.saveBitmapToAlbum(getContext(), bitmap, Bitmap.CompressFormat.JPEG, 100, true);
                ToastUtils.show("保存成功");
                loadingDialog.dismiss();
            }

            @Override
            public void onNeverAskAgain(List<String> deniedPermission) {
                ToastUtils.show("文件访问授权失败");
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                ToastUtils.show("未授权访问文件权限，无法保存");
            }
        }, rxPermissions, errorHandler);
    }


}
