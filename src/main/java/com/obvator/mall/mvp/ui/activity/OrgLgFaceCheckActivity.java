package com.obvator.mall.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.presenter.OrgLgFaceCheckPresenter;
import com.obvator.mall.user.UserManager;

import org.simple.eventbus.Subscriber;

public class OrgLgFaceCheckActivity extends BaseMvpActivity<OrgLgFaceCheckPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.ed_name)
    AppCompatTextView ed_name;
    @BindView(R.id.ed_idno)
    AppCompatTextView ed_idno;
    @BindView(R.id.agreeCheckBox)
    AppCompatCheckBox agreeCheckBox;
    private QMUITipDialog loadingDialog;
    /**
     * True only between launching the external auth link and the following onResume; starting
     * false keeps the first resume from jumping to the result screen.
     */
    private boolean pendingAuthReturn = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.public_white).init();
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_service_black, 0, 0, 0);
        tv_toolbar_right.setOnClickListener((v) -> Navigator.openMainAtIndex(getContext(), 3));
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without consent the presenter is never called, and the toast explains why.
                if (!agreeCheckBox.isChecked()) {
                    showMessage("请先同意人脸照片采集");
                    return;
                }
                // 发起人脸认证
                presenter.submitFaceCheck();
            }
        });
    }

    /**
     * The message argument is not shown; the dialog always displays its fixed tip word, and only
     * hideLoading closes it.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付宝认证回来后自动跳转结果页
        if (pendingAuthReturn) {
            Navigator.openOrgCheckResult(getContext());
            // Cleared after navigating, so coming back later from the result screen does not open
            // it a second time.
            pendingAuthReturn = false;
        }
    }

    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent event) {
        finish();
    }


    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public OrgLgFaceCheckPresenter createPresenter() {
        return new OrgLgFaceCheckPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        LoginUserInfo userInfo = UserManager.getInstance().getUserInfo();
        // Both values come from the stored user's legal-representative fields, not from user
        // input.
        ed_name.setText(userInfo.getLegalRepName());
        ed_idno.setText(userInfo.getLegalRepIdNo());
    }

    /**
     * 打开支付宝进行刷脸认证
     *
     * @param response 人脸认证接口返回
     */
    public void openAlipayAuth(EPersonalAuthResponse response) {
        // Set before startActivity so the onResume that follows the return from the external app
        // sees it.
        pendingAuthReturn = true;
        // authUrl is encoded, so its own query stays inside the url parameter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startapp?appId=20000067&url="
                + Uri.encode(response.authUrl)));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the link, so the flag is reset and the next resume does not open the
            // result screen.
            pendingAuthReturn = false;
            showMessage("请先安装支付宝");
        }
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_face_view_check;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    public Context getContext() {
        return this;
    }
}
