/*
 * Collects a real name and ID number, lets the user pick an authentication mode in
 * UserCheckTypePopup, and submits all three through ApplyUserCheckPresenter. A reply in
 * onPersonalAuthResponse opens Alipay or a web page and sets needRecheck, so onResume asks for the
 * auth result once when the user returns. onAuthResult then stores the chosen mode and moves on to
 * the result page. The chosen mode is kept only in identityFaceRequest, so a submit cannot pass
 * until onSelect has filled it. Any UserCheckResultEvent closes the screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.AuthResultResponse;
import com.obvator.mall.mvp.model.entity.user.EIdentityFaceRequest;
import com.obvator.mall.mvp.model.entity.user.EPersonalAuthResponse;
import com.obvator.mall.mvp.model.event.UserCheckResultEvent;
import com.obvator.mall.mvp.popupwindo.UserCheckTypePopup;
import com.obvator.mall.mvp.presenter.ApplyUserCheckPresenter;

import org.simple.eventbus.Subscriber;

/**
 * 个人实名认证：填写姓名、证件号并选择认证方式后提交，
 * 支付宝认证时调起支付宝，其它方式打开网页，返回页面时重新拉取认证结果。
 */
public class ApplyUserCheckActivity extends BaseMvpActivity<ApplyUserCheckPresenter> implements ProgressView, UserCheckTypePopup.OnCheckTypeSelectedListener {
  private QMUITipDialog loadingDialog;
  /**
   * Read from the "is_con_to" extra. When true, the progress image is hidden and the personal
   * title is kept. The value is also passed on to the result page.
   */
  private boolean isContinue;
  //上级页面传递下来的参数
  private String checkType;// 认证类型
  /**
   * checkType, idNo and userName come from the intent extras. initData prefills the form only when
   * all three are non-empty.
   */
  private String idNo;// 证件号码
  private String userName;// 真实姓名


  /**
   * Set just before leaving for Alipay or the browser, and cleared after one reload so later
   * resumes do not fetch the result again.
   */
  private boolean needRecheck = false;//跳转认证后回到页面时重新拉取一次认证结果

  @BindView(R.id.ic_rn_pg2)
  ImageView ic_rn_pg2;
  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;
  @BindView(R.id.tv_toolbar_right)
  AppCompatTextView tv_toolbar_right;
  @BindView(R.id.btn_button)
  AppCompatButton btn_button;
  @BindView(R.id.ed_name)
  AppCompatEditText ed_name;
  @BindView(R.id.ed_idno)
  AppCompatEditText ed_idno;
  @BindView(R.id.tv_type)
  AppCompatTextView tv_type;
  /**
   * One request object shared across steps: onSelect fills faceauthMode, the submit click fills
   * name and idNo, and onAuthResult reads faceauthMode back.
   */
  private EIdentityFaceRequest identityFaceRequest = new EIdentityFaceRequest();//提交参数

  /**
   * Shows the non-cancelable loading dialog built in initView.
   */
  public void showLoading(String s) {
    loadingDialog.show();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (needRecheck) {
      presenter.loadAuthResult();
      needRecheck = false;
    }
  }

  public void hideLoading() {
    loadingDialog.dismiss();
  }

  /**
   * Any UserCheckResultEvent delivered on the event bus closes this screen.
   */
  @Subscriber
  public void userCheckResult(UserCheckResultEvent event) {
    finish();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)//用于着色状态栏上的图标字体颜色
            .navigationBarColor(R.color.color_white)//底部导航栏颜色
            .init();
    img_toolbar_left.setOnClickListener((v) -> {
      finish();
    });
    tv_toolbar_title.setText("个人实名认证");
    tv_toolbar_right.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home, 0, 0, 0);
    tv_toolbar_right.setOnClickListener((v) -> {
      // The home icon opens the main screen at index 3.
      Navigator.openMainAtIndex(getContext(), 3);
    });

    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍候...");
    loadingDialog = builder.create();
    // Not cancelable, so the user cannot close it with back while a request runs.
    loadingDialog.setCancelable(false);
    tv_type.setOnClickListener(v -> {
      UserCheckTypePopup popup = new UserCheckTypePopup(getContext());
      popup.setSelectType(ApplyUserCheckActivity.this);
      new XPopup.Builder(getContext()).asCustom(popup);
      popup.show();
    });
    btn_button.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Name, then ID number, then mode are checked in that order. The first empty one shows a
        // toast and stops, so nothing is sent. Input is trimmed, so whitespace alone counts as
        // empty.
        if (TextUtils.isEmpty(ed_name.getText().toString().trim())) {
          ToastUtils.show("请输入姓名");
          return;
        }
        if (TextUtils.isEmpty(ed_idno.getText().toString().trim())) {
          ToastUtils.show("请输入身份证号");
          return;
        }
        if (TextUtils.isEmpty(identityFaceRequest.faceauthMode)) {
          ToastUtils.show("请选择认证方式");
          return;
        }
        // The trimmed values are written into the shared request right before submitting,
        // replacing any values from an earlier attempt.
        identityFaceRequest.name = ed_name.getText().toString().trim();
        identityFaceRequest.idNo = ed_idno.getText().toString().trim();
        presenter.submitIdentityFace(identityFaceRequest);
      }
    });
  }



  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_apply_usercheck;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Intent intent = getIntent();
    checkType = intent.getStringExtra("check_type");
    idNo = intent.getStringExtra("id_no");
    // The extra key is "uesr_ame" exactly as written; the caller must use the same key.
    userName = intent.getStringExtra("uesr_ame");
    isContinue = intent.getBooleanExtra("is_con_to", false);
    if (isContinue) {
      ic_rn_pg2.setVisibility(View.GONE);
    }
    if (isContinue) {
      tv_toolbar_title.setText("个人实名认证");
    } else {
      tv_toolbar_title.setText("企业认证");
    }
    // The prefill also enables the button. Submitting still needs a mode picked through onSelect,
    // because checkType is not copied into identityFaceRequest.
    if (!TextUtils.isEmpty(checkType) && !TextUtils.isEmpty(idNo) && !TextUtils.isEmpty(userName)) {
      ed_idno.setText(idNo);
      ed_name.setText(userName);
      btn_button.setBackgroundResource(R.drawable.bg_btn_can);
      btn_button.setEnabled(true);
    }
  }

  @Override
  public ApplyUserCheckPresenter createPresenter() {
    return new ApplyUserCheckPresenter(this);
  }

  @Override
  public void onSelect(String name, String checkType) {
    btn_button.setBackgroundResource(R.drawable.bg_btn_can);
    btn_button.setEnabled(true);
    tv_type.setText(name);
    identityFaceRequest.faceauthMode = checkType;
  }

  /**
   * Saves the submitted mode through UserManager, opens the result page with isContinue, and
   * closes this screen.
   */
  public void onAuthResult(AuthResultResponse response) {
    //保存认证方式并进入认证结果页
    UserManager.getInstance().saveUserCheckType(identityFaceRequest.faceauthMode);
    Navigator.openUserCheckResult(getContext(), isContinue);
    finish();
  }

  public void onPersonalAuthResponse(EPersonalAuthResponse response) {
    needRecheck = true;
    //支付宝认证调起支付宝，其它方式打开网页
    if ("ZHIMACREDIT".equals(identityFaceRequest.faceauthMode)) {
      Intent intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + Uri.encode(response.authUrl))); // authUrl为接口返回字段
      startActivity(intent);
    } else {
      Navigator.openWeb(getContext(), response.originalUrl);
    }
  }

  @Override
  public boolean useEventBus() {
    return true;
  }

  /**
   * Returns the activity itself as the Context for navigation, popups and toasts.
   */
  public Context getContext() {
    return this;
  }
}
