/*
 * Runs a six-digit payment-password screen with two flows, chosen by the "code_type" intent extra.
 * Type 1 sets a password by entering it and then confirming it. Any other nonzero type first sends
 * the old password to the presenter for checking, then takes a new password twice. Digits come
 * from a popup keypad through onSelect and onDelete, which keep pressedNumbers and the six boxes
 * in step and start or stop one presenter countdown per box. The confirm button moves between
 * stages using firstPassword, oldPassword and isResettingPassword, and handleBack undoes them;
 * presenter results arrive through onOldPasswordChecked and the two success methods.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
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
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.UpadtePswEvent;
import com.obvator.mall.mvp.popupwindo.PassWordPopup;
import com.obvator.mall.mvp.presenter.PaymentCodePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Implements the popup's delete and select listeners so that keypad presses on passWordPopup are
 * reported to onDelete and onSelect here.
 */
public class PaymentCodeActivity extends BaseMvpActivity<PaymentCodePresenter> implements ProgressView, PassWordPopup.DeleteListener, PassWordPopup.SelectListener {

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;

    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_pw_title)
    AppCompatTextView tv_pw_title;
    @BindView(R.id.tv_pw_forget)
    AppCompatTextView tv_pw_forget;
    @BindView(R.id.tv_pw_note)
    AppCompatTextView tv_pw_note;

    @BindView(R.id.tv_pw1)
    AppCompatTextView tv_pw1;
    @BindView(R.id.tv_pw2)
    AppCompatTextView tv_pw2;
    @BindView(R.id.tv_pw3)
    AppCompatTextView tv_pw3;
    @BindView(R.id.tv_pw4)
    AppCompatTextView tv_pw4;
    @BindView(R.id.tv_pw5)
    AppCompatTextView tv_pw5;
    @BindView(R.id.tv_pw6)
    AppCompatTextView tv_pw6;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    @BindView(R.id.layout_pw)
    LinearLayout layout_pw;

    private QMUITipDialog loadingDialog;
    private PassWordPopup passWordPopup;

    /**
     * Read from the intent in initData: 1 selects the set-password flow, 0 (the default when the
     * extra is missing) closes the screen, and any other value selects the change-password flow.
     */
    private Integer codeType;
    private boolean isAccountTo;
    /**
     * Digits of the current stage, at most six because onSelect ignores further presses; the digit
     * at index i is shown in box tv_pw(i+1).
     */
    private List<Integer> pressedNumbers = new ArrayList<>();
    /**
     * Empty means the first entry of a new password has not been accepted yet, and non-empty means
     * the screen is waiting for the confirmation entry; it is reset to "" whenever the first entry
     * is rejected.
     */
    private String firstPassword = "";
    /**
     * Kept after the old-password check so it can be sent with the new password and compared
     * against it.
     */
    private String oldPassword = "";
    /**
     * Used only when codeType is not 1; it becomes true once onOldPasswordChecked(true) moves the
     * change flow on to the new-password stage.
     */
    private boolean isResettingPassword = false;
    
    /** 清空六个密码显示框 */
    private void clearPwViews() {
        tv_pw1.setText("");
        tv_pw2.setText("");
        tv_pw3.setText("");
        tv_pw4.setText("");
        tv_pw5.setText("");
        tv_pw6.setText("");
    }

    /** 重置所有倒计时 */
    private void resetPwStates() {
        // Stops every per-box countdown; each stage change calls this before clearing the boxes,
        // so countdowns started for the previous digits do not keep running.
        presenter.stopFirstCountdown();
        presenter.stopSecondCountdown();
        presenter.stopThirdCountdown();
        presenter.stopFourthCountdown();
        presenter.stopFifthCountdown();
        presenter.stopSixthCountdown();
    }

    /** 返回上一步输入状态，已在第一步时关闭页面 */
    private void handleBack() {
        // In the set flow, an empty firstPassword means the user is still on the first entry, so
        // back closes the screen; otherwise it returns to the first entry and discards that
        // password.
        if (codeType == 1) {
            if (TextUtils.isEmpty(firstPassword)) {
                finish();
            } else {
                tv_pw_title.setText("设置支付密码");
                tv_pw_note.setVisibility(View.VISIBLE);
                tv_pw_note.setText("支付密码不能是重复、连续的数字（如123456、111111）");
                btn_sure.setEnabled(false);
                // bg_button is the background used while confirm is disabled, and onSelect
                // switches it to bg_button1 once six digits are in.
                btn_sure.setBackgroundResource(R.drawable.bg_button);
                pressedNumbers.clear();
                firstPassword = "";
                resetPwStates();
                clearPwViews();
            }
        } else {
            // In the change flow, back from any new-password step, including the confirmation
            // step, returns to the old-password stage and drops both the old and first passwords.
            if (!isResettingPassword) {
                finish();
            } else {
                isResettingPassword = false;
                oldPassword = "";
                firstPassword = "";
                tv_pw_title.setText("请输入旧的支付密码");
                tv_pw_note.setText("");
                tv_pw_note.setVisibility(View.GONE);
                tv_pw_forget.setVisibility(View.VISIBLE);
                btn_sure.setEnabled(false);
                btn_sure.setBackgroundResource(R.drawable.bg_button);
                pressedNumbers.clear();
                resetPwStates();
                clearPwViews();
            }
        }
    }
    /**
     * 触发第五个数字框的遮罩
     */
    public void setPw5Mask() {
        tv_pw5.setText("*");
    }

    /**
     * 触发第六个数字框的遮罩
     */
    public void setPw6Mask() {
        tv_pw6.setText("*");
    }

    /**
     * 支付密码设置成功
     */
    public void onPayPasswordSuccess() {
        // Marks the stored user as having a payment password so later readers of UserManager see
        // it, then posts UpadtePswEvent, which this activity also receives through upadtePswEvent.
        LoginUserInfo loginUserInfo = UserManager.getInstance().getUserInfo();
        loginUserInfo.hasPayPassword=true;
        UserManager.getInstance().saveUserInfo(loginUserInfo);
        EventBus.getDefault().post(new UpadtePswEvent());
        Navigator.openSetPayWordSuccess(getContext(),isAccountTo);
        finish();
    }

    /**
     * 支付密码修改成功
     */
    public void onPayPasswordForgot() {
        // Opens the update-success screen for the change flow and closes this one.
        Navigator.openUpdatePayWordSuccess(getContext());
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)//导航栏颜色
                .init();
        img_toolbar_left.setOnClickListener(v -> handleBack());
        tv_toolbar_title.setText("支付密码");
        // The loading dialog cannot be cancelled, so it stays up until hideLoading is called.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

//        密码输入框
        passWordPopup = new PassWordPopup(getContext());
        passWordPopup.setDelNum(this);
        passWordPopup.setSelectNum(this);

        // Tapping the row of boxes opens the keypad popup.
        layout_pw.setOnClickListener(view -> {
            XPopup.Builder popupBuilder = new XPopup.Builder(getContext());
            popupBuilder.enableDrag(true);
            popupBuilder.asCustom(passWordPopup);
            passWordPopup.show();
        });

//        点击忘记密码
        tv_pw_forget.setOnClickListener(view -> {
            Navigator.openUpdatePswOne(getContext());
        });

//        点击确定按钮
        btn_sure.setOnClickListener(view -> {

            //设置支付密码：第一次输入密码，第二次确认密码
            if(codeType == 1){
                //判断是第一次还是第二次输入
                if(TextUtils.isEmpty(firstPassword)){
                    //第一次输入
                    firstPassword = pressedNumbers.stream()
                            .map(String::valueOf)
                            .collect(Collectors.joining());
                    // For example, digits [1,3,5,7,9,2] join to "135792". Fewer than six digits
                    // are rejected, and firstPassword is reset so the next press is again treated
                    // as the first entry; pressedNumbers is kept, so the user can finish typing.
                    if (TextUtils.isEmpty(firstPassword) || firstPassword.length() < 6) {
                        ToastUtils.show("请输入完整密码");
                        firstPassword = "";
                        return;
                    }
                    //检查密码强度 - 不能是重复或连续数字
                    if(PhoneUtils.isWeakPassword(firstPassword)){
                        ToastUtils.show("密码过于简单，请重新输入");
                        firstPassword = "";
                        return;
                    }
                    //切换到第二次输入状态
                    pressedNumbers.clear();
                    // The first entry is accepted, so the digits are cleared and the screen
                    // switches to confirmation; the next confirm press takes the else branch
                    // because firstPassword is now non-empty.
                    tv_pw_title.setText("请再输入一次");
                    tv_pw_note.setText("请输入与上一步一样的支付密码");
                    btn_sure.setEnabled(false);
                    btn_sure.setBackgroundResource(R.drawable.bg_button);
                    //重置倒计时
                    resetPwStates();
                    clearPwViews();
                    //设置第一次找回密码按钮不可见（占位）
                    tv_pw_forget.setVisibility(View.INVISIBLE);
                }else{
                    //第二次输入
                    String secondPassword = pressedNumbers.stream()
                            .map(String::valueOf)
                            .collect(Collectors.joining());
                    // On any failure here firstPassword is kept, so the user only has to retype
                    // the confirmation.
                    if(TextUtils.isEmpty(secondPassword) || secondPassword.length() < 6){
                        ToastUtils.show("请输入完整密码");
                        return;
                    }
                    //检查密码强度
                    if(PhoneUtils.isWeakPassword(secondPassword)){
                        ToastUtils.show("密码过于简单，请重新输入");
                        return;
                    }
                    //对比两次密码是否一致
                    if(!secondPassword.equals(firstPassword)){
                        ToastUtils.show("密码不一致，请重新输入");
                        return;
                    }
                    //两次密码一致，提交
                    presenter.setPayPassword(secondPassword);
                }
            }else{
                //修改/重置支付密码
                if(!isResettingPassword){
                    //验证旧密码一步
                    oldPassword = pressedNumbers.stream()
                            .map(String::valueOf)
                            .collect(Collectors.joining());
                    // The old password is only length-checked here. checkPayPassword decides
                    // whether it is correct, and onOldPasswordChecked(true) moves on to the
                    // new-password stage.
                    if (TextUtils.isEmpty(oldPassword) || oldPassword.length() < 6) {
                        ToastUtils.show("请输入完整密码");
                        oldPassword = "";
                        return;
                    }
                    //验证旧密码
                    presenter.checkPayPassword(oldPassword);
                }else{
                    //第二步：验证旧密码成功后，设置新密码
                    tv_pw_note.setVisibility(View.VISIBLE);
                    if(TextUtils.isEmpty(firstPassword)){
                        //第一次输入
                        firstPassword = pressedNumbers.stream()
                                .map(String::valueOf)
                                .collect(Collectors.joining());
                        if (TextUtils.isEmpty(firstPassword) || firstPassword.length() < 6) {
                            ToastUtils.show("请输入完整密码");
                            firstPassword = "";
                            return;
                        }
                        //检查新密码强度
                        if(PhoneUtils.isWeakPassword(firstPassword)){
                            ToastUtils.show("密码过于简单，请重新输入");
                            firstPassword = "";
                            return;
                        }
                        //切换到第二次输入状态
                        pressedNumbers.clear();
                        tv_pw_title.setText("请再输入一次");
                        tv_pw_note.setText("请输入与上一步一样的支付密码");
                        btn_sure.setEnabled(false);
                        btn_sure.setBackgroundResource(R.drawable.bg_button);
                        //重置倒计时
                        resetPwStates();
                        clearPwViews();
                    }else{
                        //第二次输入
                        String secondPassword = pressedNumbers.stream()
                                .map(String::valueOf)
                                .collect(Collectors.joining());
                        if(TextUtils.isEmpty(secondPassword) || secondPassword.length() < 6){
                            ToastUtils.show("请输入完整密码");
                            return;
                        }
                        //检查密码强度
                        if(PhoneUtils.isWeakPassword(secondPassword)){
                            ToastUtils.show("密码过于简单，请重新输入");
                            return;
                        }
                        //对比新密码是否一致
                        if(!secondPassword.equals(firstPassword)){
                            ToastUtils.show("新密码不一致，请重新输入");
                            return;
                        }
                        //检查新密码与旧密码是否一致
                        if(secondPassword.equals(oldPassword)){
                            ToastUtils.show("新密码不能与旧密码一致");
                            return;
                        }
                        //两次密码一致，提交修改
                        presenter.updatePayPassword(oldPassword, secondPassword);
                    }
                }
            }
        });
    }

    /**
     * The message argument is ignored; the dialog always shows the tip text set in initView.
     */
    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_payment_code1;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A missing extra gives 0, which shows an error and calls finish(); finish() does not
        // return, so the else branch below still sets the change-flow texts.
        codeType = intent.getIntExtra("code_type", 0);
        isAccountTo = intent.getBooleanExtra("is_account_to",false);
        if(codeType==0){
            ToastUtils.show("数据类型错误");
            finish();
        }
        if(codeType == 1){
            tv_pw_title.setText("设置支付密码");
            tv_pw_note.setText("支付密码不能是重复、连续的数字（如123456、111111）");
        }else{
            tv_pw_title.setText("请输入旧的支付密码");
            tv_pw_note.setText("");
            tv_pw_note.setVisibility(View.GONE);
            tv_pw_forget.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PaymentCodePresenter createPresenter() {
        return new PaymentCodePresenter(this);
    }

    @Override
    public void onSelect(Integer num) {
        // Ignores a seventh press, so pressedNumbers never holds more than six digits.
        if (pressedNumbers.size() >= 6) {
            return; // 已经输入了6个密码，忽略新的按键
        }

        // 根据当前密码长度，照猫画虎更新文本视图
        switch (pressedNumbers.size()) {
            case 0:
                tv_pw1.setText(String.valueOf(num));
                presenter.startFirstCountdown();
                break;
            case 1:
                tv_pw2.setText(String.valueOf(num));
                presenter.startSecondCountdown();
                break;
            case 2:
                tv_pw3.setText(String.valueOf(num));
                presenter.startThirdCountdown();
                break;
            case 3:
                tv_pw4.setText(String.valueOf(num));
                presenter.startFourthCountdown();
                break;
            case 4:
                tv_pw5.setText(String.valueOf(num));
                presenter.startFifthCountdown();
                break;
            case 5:
                tv_pw6.setText(String.valueOf(num));
                presenter.startSixthCountdown();
                break;
        }

        pressedNumbers.add(num);

        // 如果密码已经输入了6个，关闭弹出窗口并允许用户继续操作
        if (pressedNumbers.size() >= 6 && passWordPopup != null) {
            passWordPopup.dismiss();
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.bg_button1);
        }
    }
    /**
     * 验证旧密码结果
     */
    public void onOldPasswordChecked(boolean valid) {
        // A wrong old password leaves the digits and the stage as they are, so the user can delete
        // and retype.
        if(!valid){
            ToastUtils.show("密码错误");
            return;
        }
        //密码校验通过，进入第二步（输入新密码）
        isResettingPassword = true;
        tv_pw_forget.setVisibility(View.INVISIBLE); //占位不显示
        tv_pw_title.setText("设置新的支付密码");
        tv_pw_note.setVisibility(View.VISIBLE);
        tv_pw_note.setText("支付密码不能是重复、连续的数字（如123456、111111），不能与旧的密码一致");
        //重置状态
        btn_sure.setEnabled(false);
        btn_sure.setBackgroundResource(R.drawable.bg_button);
        pressedNumbers.clear();
        resetPwStates();
        clearPwViews();
    }

    @Override
    public void onDelete() {
        // A size of n clears box n, which is the last one filled, and stops its countdown before
        // the last digit is removed. Confirm stays enabled after a delete, but the confirm
        // handler's length check refuses entries shorter than six digits.
        if (pressedNumbers.size() <= 0) return; // 如果没有密码，忽略删除按键

        // 根据当前密码长度，照猫画虎更新文本视图
        switch (pressedNumbers.size()) {
            case 1:
                tv_pw1.setText("");
                presenter.stopFirstCountdown();
                break;
            case 2:
                tv_pw2.setText("");
                presenter.stopSecondCountdown();
                break;
            case 3:
                tv_pw3.setText("");
                presenter.stopThirdCountdown();
                break;
            case 4:
                tv_pw4.setText("");
                presenter.stopFourthCountdown();
                break;
            case 5:
                tv_pw5.setText("");
                presenter.stopFifthCountdown();
                break;
            case 6:
                tv_pw6.setText("");
                presenter.stopSixthCountdown();
                break;
        }
        pressedNumbers.remove(pressedNumbers.size() - 1);
    }

    @Override
    public boolean useEventBus() {
        // Registers this activity with the event bus so that the UpadtePswEvent subscriber below
        // receives events.
        return true;
    }

    public void onEmptyHook() {

    }

    /**
     * 触发第一个数字框的遮罩
     */
    public void setPw1Mask() {
        tv_pw1.setText("*");
    }

    /**
     * 触发第二个数字框的遮罩
     */
    public void setPw2Mask() {
        tv_pw2.setText("*");
    }

    /**
     * 触发第三个数字框的遮罩
     */
    public void setPw3Mask() {
        tv_pw3.setText("*");
    }

    /**
     * 触发第四个数字框的遮罩
     */
    public void setPw4Mask() {
        tv_pw4.setText("*");
    }

    @Subscriber
    public void upadtePswEvent(UpadtePswEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back goes through handleBack instead of super, so it steps back one stage before
        // it closes the screen.
        handleBack();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the keypad and stops all countdowns before the activity is torn down.
        if (passWordPopup != null) {
            passWordPopup.dismiss();
        }
        resetPwStates();
        super.onDestroy();
    }
}
