/*
 * Lets the user edit a user name and sends it through UserNamePresenter. initView reads a
 * UserDetailInfo from the launching intent's "data" extra and pre-fills its current name. initData
 * styles the status bar, sets a title and a red Save action in the toolbar, builds a
 * non-cancelable loading dialog, and wires the save handler and a length counter. Saving validates
 * the text, writes it into that same UserDetailInfo object and passes the object to
 * presenter.updateUserName. showLoading and hideLoading act on the dialog built in initData, so
 * they depend on initData having run.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.UserDetailInfo;
import com.obvator.mall.mvp.presenter.UserNamePresenter;

public class UserNameActivity extends LoadingMvpActivity<UserNamePresenter> implements ProgressView {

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

    /**
     * Built once in initData and null before that.
     */
    private QMUITipDialog loadingDialog;

    /**
     * Set from the intent in initView. The save handler changes only its userName and hands the
     * whole object to the presenter, so its other fields go along as received.
     */
    private UserDetailInfo userDetailInfo;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_username;
    }

    @Override
    public UserNamePresenter createPresenter() {
        return new UserNamePresenter(this);
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white_color)
                .init();

        img_toolbar_left.setOnClickListener((view -> {
            finish();
        }));
        tv_toolbar_title.setText("用户名");
        tv_toolbar_right.setText("保存");
        tv_toolbar_right.setTextColor(Color.parseColor("#D2000F"));

        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        setSaveClickListener();

        ed_ll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 15, for example "abc" gives "3/15". It only
                // displays the count and does not cut the text. length() counts UTF-16 chars, so
                // an emoji outside the basic plane counts as 2.
                tv_num.setText(s.length()+"/15");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setSaveClickListener() {
        tv_toolbar_right.setOnClickListener(this::setSaveClickListenerResult);
    }

    /**
     * Validation stops at the first failing rule and shows a toast: first an empty field, then any
     * special character or emoji as judged by PhoneUtils. Only text that passes both checks
     * reaches the presenter.
     */
    private void setSaveClickListenerResult(View v) {
        String userName = ed_ll.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show("请填写用户名");
            return;
        }
        if (PhoneUtils.containsSpecialChar(userName) || PhoneUtils.containsEmoji(userName)) {
            ToastUtils.show("不可使用空格等特殊符号，不支持emoj表情");
            return;
        }
        // The new name is written into the shared record before the call, so the presenter
        // receives the full record with the name replaced.
        userDetailInfo.userName = userName;
        presenter.updateUserName(userDetailInfo);
        // The keyboard is hidden after the request is handed off. The activity itself stays open
        // here.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 关闭软键盘
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * The message argument is ignored. The dialog always shows the tip word set in initData.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Intent intent = getIntent();
        // The cast requires the extra to be a UserDetailInfo. A non-null extra of another type
        // throws ClassCastException here.
        userDetailInfo = (UserDetailInfo) intent.getSerializableExtra("data");
        // A null or empty stored name leaves the field blank. Otherwise the field is pre-filled
        // and then loses focus.
        if (!TextUtils.isEmpty(userDetailInfo.userName)) {
            ed_ll.setText(userDetailInfo.userName);
            ed_ll.clearFocus();
        }
    }
}
