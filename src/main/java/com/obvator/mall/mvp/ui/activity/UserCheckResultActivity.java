/*
 * Shows the outcome of an identity check. initData posts a UserCheckResultEvent on the default
 * EventBus, reads an account value from UserManager and asks the presenter to load the result.
 * showAuthResult stores a response and picks the icon, texts and visible buttons from its
 * idAuthStatus and the "is_con_to" flag. Each button navigates elsewhere and finishes this screen,
 * and the retry button reuses the stored idNo and name. showLoading and hideLoading drive a
 * non-cancelable dialog that initView creates, so they need initView to have run first.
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
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.event.UserCheckResultEvent;
import com.obvator.mall.mvp.presenter.UserCheckResultPresenter;

import org.simple.eventbus.EventBus;

public class UserCheckResultActivity extends BaseMvpActivity<UserCheckResultPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.img_result)
    AppCompatImageView img_result;
    @BindView(R.id.tv_notice)
    AppCompatTextView tv_notice;
    @BindView(R.id.tv_check_type)
    AppCompatTextView tv_check_type;
    @BindView(R.id.layout_btn)
    LinearLayout layout_btn;
    @BindView(R.id.tv_check_detail)
    AppCompatTextView tv_check_detail;
    @BindView(R.id.tv_com_check)
    AppCompatTextView tv_com_check;
    @BindView(R.id.tv_check_again)
    AppCompatTextView tv_check_again;
    @BindView(R.id.tv_check_back)
    AppCompatTextView tv_check_back;

    private QMUITipDialog loadingDialog;
    private boolean isConTo;
    /**
     * Taken from getUserCheckType and passed unchanged to the retry screen.
     */
    private String accountId;
    /**
     * Null until showAuthResult stores a response, and read only by the retry click.
     */
    private AuthResultResponse authResult;

    /**
     * Shows the dialog created in initView. Before initView the field is null.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isConTo = getIntent().getBooleanExtra("is_con_to", false);
        // When the flag is true, the right toolbar view keeps its layout state with no icon or
        // click action.
        if (!isConTo) {
            tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_toolbar_home, 0, 0, 0);
            tv_toolbar_right.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 3));
        }

        //更新用户实名状态
        EventBus.getDefault().post(new UserCheckResultEvent());

        accountId = UserManager.getInstance().getUserCheckType();
        //请求实名认证结果状态
        presenter.loadAuthResult();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //沉浸式设置
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();
        // INVISIBLE rather than GONE keeps the icon's space, so the toolbar offers no back action
        // while the title stays in place.
        img_toolbar_left.setVisibility(View.INVISIBLE);
        tv_toolbar_title.setText("认证结果");

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        tv_check_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openUserInfo(UserCheckResultActivity.this);
                finish();
            }
        });
        tv_com_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openOrganizationInfo(UserCheckResultActivity.this, null);
                finish();
            }
        });
        tv_check_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // authResult is set here because the code makes this button visible only in
                // showAuthResult's failure branch, after storing the response.
                Navigator.openApplyUserCheckWithDetails(UserCheckResultActivity.this, authResult.idNo, authResult.name, accountId, isConTo);
                finish();
            }
        });
        tv_check_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_check_result;
    }

    @Override
    public UserCheckResultPresenter createPresenter() {
        return new UserCheckResultPresenter(this);
    }

    public Context getContext() {
        return UserCheckResultActivity.this;
    }

    public void showAuthResult(AuthResultResponse authResult) {
        this.authResult = authResult;
        // If idAuthStatus is false, the screen shows the error icon, the failure texts and the
        // retry button. If it is true and the flag is false, layout_btn appears. If it is true and
        // the flag is true, only the back button appears. Views not made visible here keep their
        // layout visibility.
        if (!authResult.idAuthStatus) {
            img_result.setImageResource(R.mipmap.img_user_check_step_error_ic);
            tv_notice.setText("抱歉，个人实名认证未通过");
            tv_check_type.setText("人脸认证未通过");

            tv_check_again.setVisibility(View.VISIBLE);

        } else {
            img_result.setImageResource(R.mipmap.img_user_check_step_two_ic);
            tv_notice.setText("恭喜你，个人实名认证成功");
            tv_check_type.setText("人脸认证已通过");
            if (!isConTo) {
                layout_btn.setVisibility(View.VISIBLE);
            } else {
                tv_check_back.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isImmersionEnabled() {
        return true;
    }
}
