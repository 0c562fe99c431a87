/*
 * Shows the outcome of enterprise certification and routes to the next screen. On creation it
 * posts SubOrgSuccessEvent so subscribers such as OrgAgentCheckActivity can close, and each
 * onResume asks the presenter to reload the result, which comes back through showAuthResult. That
 * method stores the response in authResult, picks the image, texts and button label, and reveals
 * the button row. The tv_com_check handler then applies the same decision again to navigate. Back
 * navigation is disabled, so the user leaves through the two buttons, each of which finishes the
 * activity.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.presenter.OrgCheckResultPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;

import org.simple.eventbus.EventBus;

/**
 * 类描述：认证结果
 */
public class OrgCheckResultActivity extends BaseMvpActivity<OrgCheckResultPresenter>
        implements ProgressView {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.img_result)
    AppCompatImageView img_result;/*图片*/
    @BindView(R.id.tv_notice)
    AppCompatTextView tv_notice;/*通知*/
    @BindView(R.id.tv_check_type)
    AppCompatTextView tv_check_type;/*审核类型描述*/

    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;/*底部按钮*/
    @BindView(R.id.tv_check_detail)
    AppCompatTextView tv_check_detail;/*查看认证信息*/
    @BindView(R.id.tv_com_check)
    AppCompatTextView tv_com_check;/*认证流程*/

    private QMUITipDialog loadingDialog;
    private AuthResultResponse authResult;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_check_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();

        // The back arrow is hidden rather than wired, in line with the empty onBackPressed.
        img_toolbar_left.setVisibility(View.INVISIBLE);
        tv_toolbar_title.setText("认证结果");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so it stays up until hideLoading dismisses it.
        loadingDialog.setCancelable(false);

        tv_check_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMainAtIndex(OrgCheckResultActivity.this, 3);
                finish();
            }
        });
        tv_com_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // authResult is set only by showAuthResult, the same call that reveals layout_btn,
                // so this handler relies on a result having arrived. The branch mirrors
                // showAuthResult: success opens the success screen; type status 6 with process
                // INIT or PAID_FAILED, or any other type status, opens the type choice to restart;
                // type status 6 with any other process opens the in-progress screen.
                if (!authResult.orgAuthStatus) {
                    if (authResult.orgAuthTypeStatus.intValue() == 6) {

                        if ("INIT".equals(authResult.process.process)
                                || "PAID_FAILED".equals(authResult.process.process)) {
                            Navigator.openOrgCheckType(getContext());
                        } else {
                            Navigator.openOrgCheckResultIng(getContext());
                        }
                    } else {
                        Navigator.openOrgCheckType(getContext());
                    }
                } else {
                    Navigator.openOrgCheckSuccess(getContext());
                }
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the result when the user comes back from another
        // screen, not only on first display.
        presenter.loadAuthResult();
    }

    @Override
    public OrgCheckResultPresenter createPresenter() {
        return new OrgCheckResultPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Posted once per creation; OrgAgentCheckActivity's subscriber finishes on it, so the
        // signing screen does not stay underneath this one.
        EventBus.getDefault().post(new SubOrgSuccessEvent());
    }

    /**
     * Left empty so the back key does nothing; the toolbar back arrow is hidden as well.
     */
    @Override
    public void onBackPressed() {
    }

    public Context getContext() {
        return OrgCheckResultActivity.this;
    }

    /**
     * The message argument is not used; the fixed wording from initView is shown.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public void showAuthResult(AuthResultResponse response) {

        // A null response only shows a toast and leaves authResult and the button row as they
        // were.
        if (response == null) {
            ToastUtils.show("获取认证信息错误");
            return;
        }
        authResult = response;

        if (response.orgAuthStatus) {
            /*认证成功*/
            img_result.setImageResource(R.mipmap.ic_check_suc);
            tv_notice.setText("企业认证已通过");
            tv_check_type.setText("");
            tv_com_check.setText("认证信息");

        } else {
            /*认证失败或者审核中*/
            if (response.orgAuthTypeStatus.intValue() == 6) {
                // Example: orgAuthStatus false, type status 6 and process "PAID_FAILED" lands here
                // with the fail image and the re-certify label, and "INIT" does the same. Any
                // other process with status 6 shows the in-review state. Keep these conditions
                // identical to the tv_com_check handler.
                if ("INIT".equals(response.process.process)
                        || "PAID_FAILED".equals(response.process.process)) {
                    img_result.setImageResource(R.mipmap.ic_check_fail);
                    tv_notice.setText("认证失败");

                    tv_check_type.setText("抱歉！您的企业认证失败，您可重新认证或联系客服处理。");
                    tv_com_check.setText("重新认证");
                } else {
                    img_result.setImageResource(R.mipmap.ic_check_ing);
                    tv_notice.setText("审核中");

                    tv_check_type.setText("后台将进行确认您方打款信息，\n 通过后企业认证流程即将完成。");
                    tv_com_check.setText("认证信息");
                }
            } else {
                // Any type status other than 6 counts as failure, whatever the process.
                img_result.setImageResource(R.mipmap.ic_check_fail);
                tv_notice.setText("认证失败");

                tv_check_type.setText("抱歉！您的企业认证失败，您可重新认证或联系客服处理。");
                tv_com_check.setText("重新认证");
            }
        }

        // Revealed only here, after authResult holds a non-null result, so tv_com_check only
        // becomes reachable once there is a result to read.
        layout_btn.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

}
