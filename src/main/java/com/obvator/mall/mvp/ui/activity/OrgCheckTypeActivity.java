/*
 * Shows the company verification screen and offers two verification routes, picked by whether the
 * logged-in user's ID number equals the legal representative's ID number. initData reads the user
 * from UserManager, stores the result in isLegalRep and fills both option cards with matching
 * icons and texts. The card click handlers set up in initView read the same flag when tapped, so
 * each card opens the Navigator screen that its text describes. subOrgSuccessResult closes the
 * screen when a SubOrgSuccessEvent arrives.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.SubOrgSuccessEvent;
import com.obvator.mall.mvp.presenter.OrgCheckTypePresenter;
import com.obvator.mall.user.UserManager;

import org.simple.eventbus.Subscriber;

public class OrgCheckTypeActivity extends BaseMvpActivity<OrgCheckTypePresenter> implements ProgressView {
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    @BindView(R.id.tv_toolbar_right)
    AppCompatTextView tv_toolbar_right;
    @BindView(R.id.tv_type)
    AppCompatTextView tv_type;
    @BindView(R.id.tv_company_name)
    AppCompatTextView tv_company_name;
    @BindView(R.id.tv_type_notes)
    AppCompatTextView tv_type_notes;
    @BindView(R.id.tv_type_choose)
    AppCompatTextView tv_type_choose;
    @BindView(R.id.img_type1)
    ImageView img_type1;
    @BindView(R.id.img_type2)
    ImageView img_type2;
    @BindView(R.id.tv_type1_name)
    AppCompatTextView tv_type1_name;
    @BindView(R.id.tv_type2_name)
    AppCompatTextView tv_type2_name;
    @BindView(R.id.tv_type1_note)
    AppCompatTextView tv_type1_note;
    @BindView(R.id.tv_type2_note)
    AppCompatTextView tv_type2_note;
    @BindView(R.id.layout_type2)
    QMUIRoundLinearLayout layout_type2;
    @BindView(R.id.layout_type1)
    QMUIRoundLinearLayout layout_type1;
    @BindView(R.id.btn_check_again)
    AppCompatTextView btn_check_again;
    /**
     * Decides both the card texts and the card targets: true sends card 1 to the mobile check and
     * card 2 to the face check, false sends them to the agent check and the money check.
     */
    private boolean isLegalRep;
    private LoginUserInfo userInfo;
    private QMUITipDialog loadingDialog;

    /**
     * 初始化视图
     *
     * @param savedInstanceState
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.public_white).init();
        img_toolbar_left.setOnClickListener(view -> {
            finish();
        });
        tv_toolbar_title.setText("企业认证");
        tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_service_black, 0, 0, 0);
        // The right toolbar icon leaves the verification flow and opens the main screen at index
        // 3.
        tv_toolbar_right.setOnClickListener((List) -> Navigator.openMainAtIndex(getContext(), 3));
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        // Not cancelable, so the back key cannot dismiss the dialog while it is shown.
        loadingDialog.setCancelable(false);

        // Opens the company info form again with no company data passed.
        btn_check_again.setOnClickListener((View) -> {
            //重新认证
            Navigator.openOrganizationInfo(getContext(), null);
        });

        // Card 1 is labelled as phone verification for a legal representative and as legal-person
        // authorization for an agent, matching these two targets.
        layout_type1.setOnClickListener(view -> {
            if (isLegalRep) {
                //法人
                Navigator.openOrgLgMobileCheck(getContext());
            } else {
                //经办人
                Navigator.openOrgAgentCheck(getContext());
            }
        });
        // Card 2 is labelled as face verification for a legal representative and as payment
        // verification for an agent.
        layout_type2.setOnClickListener(view -> {
            if (isLegalRep) {
                //法人
                Navigator.openOrgLgFaceCheck(getContext());
            } else {
                //经办人
                Navigator.openOrgMoneyCheck(getContext());
            }
        });
    }

    /**
     * Closes this chooser once a later step posts success, so it does not stay on the back stack
     * behind the result.
     */
    @Subscriber
    public void subOrgSuccessResult(SubOrgSuccessEvent event) {
        finish();
    }


    /**
     * 初始化数据
     *
     * @param savedInstanceState
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        userInfo = UserManager.getInstance().getUserInfo();
        // The comparison uses String.equals, so it is exact and case-sensitive: "A1" against "A1"
        // gives the legal-representative layout, while "A1" against "a1" gives the agent layout.
        isLegalRep = userInfo.getIdNo().equals(userInfo.getLegalRepIdNo());

        tv_company_name.setText(userInfo.getOrgName());
        // Each branch sets the same eight views, so no text from the other route is left behind.
        if (isLegalRep) {
            //法人
            tv_type.setText("法人认证");
            tv_type_notes.setText("请进行法人本人意愿确认即可完成企业实名认证");
            tv_type_choose.setText("法人认证方式（二选一）");

            img_type1.setImageResource(R.mipmap.ic_agent_mobile_check);
            tv_type1_name.setText("手机号认证");
            tv_type1_note.setText("需法定代表人本人身份证办理手机号码，接收短信验证完成认证。");

            img_type2.setImageResource(R.mipmap.ic_lg_faceview_check);
            tv_type2_name.setText("人脸认证");
            tv_type2_note.setText("需法定代表人本人进行活体刷脸完成认证。");
        } else {
            //经办人
            tv_type.setText("经办人认证");
            tv_type_notes.setText("请选择如下方式完成企业实名认证");
            tv_type_choose.setText("经办人认证方式（二选一）");

            img_type1.setImageResource(R.mipmap.ic_agent_check);
            tv_type1_name.setText("法人授权认证");
            tv_type1_note.setText("1、向法定代表人发送二维码，使用e签宝在线签署授权书。\n2、向法定代表人发送短信，使用e签宝在线签署授权书");

            img_type2.setImageResource(R.mipmap.ic_agent_money_check);
            tv_type2_name.setText("打款认证");
            tv_type2_note.setText("通过贵司向e签宝打款或e签宝给贵司打款并上传授权书完成企业实名认证。");
        }
    }

    /**
     * 创建P层实例
     *
     * @return
     */
    @Override
    public OrgCheckTypePresenter createPresenter() {
        return new OrgCheckTypePresenter(this);
    }

    /**
     * 创建布局
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_org_check_type;
    }

    /**
     * 是否使用EventBus
     *
     * @return
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 获取上下文容器
     *
     * @return
     */
    public Context getContext() {
        // Passed to every Navigator call, so each screen opened here is started from this
        // activity.
        return this;
    }
}
