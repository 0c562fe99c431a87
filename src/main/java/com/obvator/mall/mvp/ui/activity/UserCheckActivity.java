/*
 * Gates a proceed button behind an agreement checkbox. Pressing the button opens the apply screen
 * with the "is_con_to" flag read from the intent and then finishes this screen. The toolbar offers
 * back, a home shortcut that opens the main screen at index 3, and a title that initData switches
 * between two texts by that flag. The agreement link opens a policy page through
 * Navigator.openWeb.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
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
import com.obvator.mall.mvp.presenter.UserCheckPresenter;

public class UserCheckActivity extends BaseMvpActivity<UserCheckPresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.agreeCheckBox)
    AppCompatCheckBox agreeCheckBox;
    @BindView(R.id.tv_rn_xieyi)
    AppCompatTextView tv_rn_xieyi;
    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    private QMUITipDialog loadingDialog;
    /**
     * Read from "is_con_to" in initData, defaulting to false. It picks the toolbar title and is
     * forwarded unchanged to the apply screen.
     */
    private boolean isConTo;

    @Override
    public void initView(Bundle savedInstanceState) {
        //沉浸式设置
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();

        img_toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_toolbar_title.setText("个人实名认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_toolbar_home, 0, 0, 0);
        // getContext() returns this activity, which serves as the Navigator context for the
        // shortcut.
        tv_toolbar_right.setOnClickListener(v -> Navigator.openMainAtIndex(getContext(), 3));

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);


        // Checking swaps in the selector background and enables the button, while unchecking
        // restores the other background and disables it. Until the first toggle, the button keeps
        // the state given by the layout.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btn_button.setBackgroundResource(R.drawable.bg_selector_button);
                    btn_button.setEnabled(true);
                } else {
                    btn_button.setBackgroundResource(R.drawable.bg_button_bule);
                    btn_button.setEnabled(false);
                }
            }
        });
        tv_rn_xieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openWeb(UserCheckActivity.this, "https://m.shop.example/common/policy?type=11");
            }
        });

        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after navigating takes this screen off the back stack, so going back
                // from the apply screen does not return here.
                Navigator.openApplyUserCheck(UserCheckActivity.this, isConTo);
                finish();
            }
        });

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_user_check;
    }

    @Override
    public UserCheckPresenter createPresenter() {
        return new UserCheckPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When true, this keeps the same title initView sets. When false, it replaces that title
        // with the other text.
        isConTo = getIntent().getBooleanExtra("is_con_to", false);
        if (isConTo) {
            tv_toolbar_title.setText("个人实名认证");
        } else {
            tv_toolbar_title.setText("企业认证");
        }
    }

    public Context getContext() {
        return UserCheckActivity.this;
    }

    public boolean isImmersionEnabled() {
        return true;
    }
}
