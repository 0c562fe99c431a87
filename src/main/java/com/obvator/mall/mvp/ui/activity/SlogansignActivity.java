/*
 * Edits the user's signature text. initView reads a UserDetailInfo from the "data" extra and
 * pre-fills the edit field, and initData sets up the toolbar, a non-cancelable loading dialog, the
 * save action and a live character counter. Saving checks the trimmed text, writes it into the
 * same UserDetailInfo and sends that whole object to the presenter.
 */
package com.obvator.mall.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.presenter.SlogansignPresenter;

/**
 * 个性签名编辑
 */
public class SlogansignActivity extends LoadingMvpActivity<SlogansignPresenter> implements ProgressView {
  @BindView(R.id.img_toolbar_left)
  ImageView img_toolbar_left;
  @BindView(R.id.tv_toolbar_title)
  AppCompatTextView tv_toolbar_title;
  @BindView(R.id.tv_toolbar_right)
  AppCompatTextView tv_toolbar_right;
  @BindView(R.id.ed_ll)
  AppCompatEditText ed_ll;
  @BindView(R.id.tv_num)
  AppCompatTextView tv_num;
  private QMUITipDialog progressDialog;
  /**
   * Comes from the intent and is changed in place on save. The save handler and initView both
   * assume it is not null.
   */
  private UserDetailInfo userDetail;

  /**
   * Validation runs on the trimmed text: "   " is rejected as empty, and "  abcdefg  " trims to 7
   * characters and is rejected as shorter than 10. Only text that passes both checks is written to
   * userDetail.slogansign before updateUserInfo is called.
   */
  private void bindSaveAction() {
    tv_toolbar_right.setOnClickListener(view -> {
      if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
        ToastUtils.show("请填写个性签名");
        return;
      }
      if (ed_ll.getText().toString().trim().length()<10) {
        ToastUtils.show("请填写不少于10个字");
        return;
      }

      userDetail.slogansign = ed_ll.getText().toString().trim();
      presenter.updateUserInfo(userDetail);
      KeyboardUtils.hideKeyboard(this);

    });
  }

  @Override
  public SlogansignPresenter createPresenter() {
    return new SlogansignPresenter(this);
  }

  @Override
  public int getLayoutId(Bundle savedInstanceState) {
    return R.layout.activity_user_slogansign;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.colorNavigationBar)
            .init();

    img_toolbar_left.setOnClickListener(view -> finish());
    tv_toolbar_title.setText("个性签名");
    tv_toolbar_right.setText("保存");
    tv_toolbar_right.setTextColor(Color.parseColor("#D2000F"));

    // 自定义"加载,请等候..."对话框
    QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
    builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
    builder.setTipWord("请稍候...");
    progressDialog = builder.create();
    progressDialog.setCancelable(false);


    bindSaveAction();

    ed_ll.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The counter uses the untrimmed length, so "  hi" shows 4/30 while the save check would
        // count 2.
        tv_num.setText(charSequence.length()+"/"+30);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    KeyboardUtils.hideKeyboard(this);
  }

  /**
   * progressDialog is created in initData, so this method and hideLoading need initData to have
   * run. The message argument is not shown; the dialog keeps its fixed tip.
   */
  public void showLoading(String message) {
    progressDialog.show();
  }

  /**
   * Dismisses the loading dialog.
   */
  public void hideLoading() {
    progressDialog.dismiss();
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);

    userDetail = (UserDetailInfo) getIntent().getSerializableExtra("data");

    // An empty or null signature leaves the field blank. Calling clearFocus after setText keeps
    // the pre-filled field from holding focus.
    if (!TextUtils.isEmpty(userDetail.slogansign)) {
      ed_ll.setText(userDetail.slogansign);
      ed_ll.clearFocus();
    }
  }

}
