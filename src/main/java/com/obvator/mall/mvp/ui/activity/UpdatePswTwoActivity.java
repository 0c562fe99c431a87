/*
 * Runs the second step of changing the payment password: the user enters a six-digit password on a
 * popup keypad, then enters it again to confirm. The PassWordPopup reports key presses to onSelect
 * and onDelete, which keep the digits list and the six digit views in step. firstInput being empty
 * means the first entry is still in progress; once it is set, the same button and digits list
 * serve the confirmation entry. Each digit position starts or cancels a presenter timer, and the
 * maskDotN methods let the presenter replace a shown digit with an asterisk. When the presenter
 * reports success, onPasswordUpdated records it, broadcasts UpadtePswEvent and opens the success
 * screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.mvp.model.entity.user.LoginUserInfo;
import com.obvator.mall.mvp.model.event.UpadtePswEvent;
import com.obvator.mall.mvp.popupwindo.PassWordPopup;
import com.obvator.mall.mvp.presenter.UpdatePswTwoPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * <pre>
 *     desc  : 设置新的支付密码页面
 * </pre>
 */
public class UpdatePswTwoActivity extends BaseMvpActivity<UpdatePswTwoPresenter>
        implements ProgressView, PassWordPopup.DeleteListener , PassWordPopup.SelectListener{

    @BindView(R.id.btn_button)
    AppCompatButton btn_button;
    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;

    @BindView(R.id.tv_pw_title)
    AppCompatTextView tv_pw_title;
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
    @BindView(R.id.layout_pw)
    LinearLayout layout_pw;

    private QMUITipDialog loadingDialog;

    /**
     * Created once in initView and reused for both entries; layout_pw shows it again whenever the
     * user taps the digit row.
     */
    private PassWordPopup passwordPopup;

    /**
     * Holds the digits typed so far, in order. onSelect caps it at six, and it is cleared between
     * the first and the confirming entry.
     */
    private List<Integer> digits = new ArrayList<>();

    /**
     * Holds the accepted first entry; an empty string means the screen is still on the first
     * entry.
     */
    private String firstInput = "";

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_updatepsw_two;
    }

    @Override
    public UpdatePswTwoPresenter createPresenter() {
        return new UpdatePswTwoPresenter(this);
    }

    public Context asContext() {
        return this;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white).init();
        tv_toolbar_title.setText("修改支付密码");
        img_toolbar_left.setOnClickListener(v -> handleBack());
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        passwordPopup = new PassWordPopup(asContext());
        // The popup calls back onDelete for its delete key and onSelect with the digit for the
        // other keys.
        passwordPopup.setDelNum(this::onDelete);
        passwordPopup.setSelectNum(this::onSelect);

        bindListeners();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * On the confirming entry, back returns to the first entry and resets titles, the button,
     * digits, timers and digit views instead of closing. An empty firstInput means there is
     * nothing to undo, so the screen closes.
     */
    private void handleBack() {
        if (TextUtils.isEmpty(firstInput)) {
            this.finish();
        } else {
            tv_pw_title.setText("设置新的支付密码");
            tv_pw_note.setText("支付密码不能是重复、连续的数字（如123456、111111），不能与旧的密码一致");
            btn_button.setEnabled(false);
            btn_button.setBackgroundResource(R.drawable.shape_gradient_top_false);
            digits.clear();
            firstInput = "";
            resetDots();
            clearDots();
        }
    }

    /**
     * Routes the system back key through handleBack, so it behaves the same as the toolbar back
     * arrow.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void bindListeners() {
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(firstInput)) {
                    // Joins the digits into one string, for example [1,3,5,2,7,9] becomes
                    // "135279". With only four digits the result "1352" is shorter than six, so it
                    // is rejected and firstInput is reset to "", which keeps the screen on the
                    // first entry.
                    firstInput = digits.stream()
                            .map(String::valueOf)
                            .collect(Collectors.joining(""));
                    if(TextUtils.isEmpty(firstInput) || firstInput.length()<6) {
                        ToastUtils.show("请输入完整密码");
                        firstInput = "";
                    } else {
                        boolean pswResult = PhoneUtils.isWeakPassword(firstInput);
                        if(pswResult) {
                            ToastUtils.show("密码过于简单，请重新输入");
                            firstInput = "";
                        }  else {
                            // The first entry has been accepted: the digits are cleared for the
                            // second entry, and the button stays disabled until six new digits
                            // arrive in onSelect.
                            digits.clear();
                            tv_pw_title.setText("请再输入一次");
                            tv_pw_note.setText("请输入与上一步一样的支付密码");
                            btn_button.setEnabled(false);
                            btn_button.setBackgroundResource(R.drawable.shape_gradient_top_false);
                            resetDots();
                            clearDots();
                        }
                    }
                } else {

                    // Errors here show a toast but keep firstInput and the typed digits; only a
                    // match with the first entry is sent to the presenter.
                    String confirm = digits.stream()
                            .map(String::valueOf)
                            .collect(Collectors.joining(""));
                    if(TextUtils.isEmpty(confirm) || confirm.length()<6) {
                        ToastUtils.show("请输入完整密码");
                    } else {
                        boolean pswResult = PhoneUtils.isWeakPassword(confirm);
                        if(pswResult) {
                            ToastUtils.show("密码过于简单，请重新输入");
                        }  else {
                            if (firstInput.equals(confirm)) {
                                presenter.submitPayPassword(confirm);
                            } else {
                                ToastUtils.show("密码不一致，请重新输入");
                            }

                        }
                    }
                }
            }
        });

        layout_pw.setOnClickListener(v -> {
            // Builds an XPopup builder with dragging enabled, attaches the popup to it, and then
            // shows the popup.
            XPopup.Builder builder = new XPopup.Builder(asContext());
            builder.enableDrag(true);
            builder.asCustom(passwordPopup);
            passwordPopup.show();
        });
    }

    public void showLoading(String message) {
        loadingDialog.show();
    }

    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Subscriber
    public void upadtePswEvent(UpadtePswEvent event) {
        finish();
    }

    @Override
    public void onSelect(Integer number) {
        // Extra key presses after six digits are ignored, so the list never holds more than six
        // entries.
        if (digits.size() >= 6) return;

        // The switch uses the size before the new digit is added. For example, with two digits
        // already typed, size 2 writes to tv_pw3 and starts the third timer, and the add below
        // then makes the size 3.
        switch (digits.size()) {
            case 0:
                tv_pw1.setText(String.valueOf(number));
                presenter.startFirstTimer();
                break;
            case 1:
                tv_pw2.setText(String.valueOf(number));
                presenter.startSecondTimer();
                break;
            case 2:
                tv_pw3.setText(String.valueOf(number));
                presenter.startThirdTimer();
                break;
            case 3:
                tv_pw4.setText(String.valueOf(number));
                presenter.startFourthTimer();
                break;
            case 4:
                tv_pw5.setText(String.valueOf(number));
                presenter.startFifthTimer();
                break;
            case 5:
                tv_pw6.setText(String.valueOf(number));
                presenter.startSixthTimer();
                break;
        }

        digits.add(number);


        // Six digits complete an entry: the keypad closes and the submit button becomes active.
        if(digits.size()>=6) {
            if(null != passwordPopup) {
                passwordPopup.dismiss();
                btn_button.setEnabled(true);
                btn_button.setBackgroundResource(R.drawable.shape_gradient_top);
            }
        }
    }


    @Override
    public void onDelete() {
        // Nothing happens on an empty list. Otherwise the size picks the last filled position:
        // size 4 clears tv_pw4, cancels the fourth timer, and then the fourth digit is removed.
        if (digits.size() <= 0) return;

        switch (digits.size()) {
            case 1:
                tv_pw1.setText("");
                presenter.cancelFirstTimer();
                break;
            case 2:
                tv_pw2.setText("");
                presenter.cancelSecondTimer();
                break;
            case 3:
                tv_pw3.setText("");
                presenter.cancelThirdTimer();
                break;
            case 4:
                tv_pw4.setText("");
                presenter.cancelFourthTimer();
                break;
            case 5:
                tv_pw5.setText("");
                presenter.cancelFifthTimer();
                break;
            case 6:
                tv_pw6.setText("");
                presenter.cancelSixthTimer();
                break;
        }

        digits.remove(digits.size() - 1);
    }

    /**
     * Replaces the shown first digit with an asterisk; maskDot2 to maskDot6 do the same for the
     * other positions.
     */
    public void maskDot1() {
        tv_pw1.setText("*");
    }

    public void maskDot2() {
       tv_pw2.setText("*");
    }

    public void maskDot3() {
        tv_pw3.setText("*");
    }

    public void maskDot4() {
        tv_pw4.setText("*");
    }

    public void maskDot5() {
        tv_pw5.setText("*");
    }

    public void maskDot6() {
        tv_pw6.setText("*");
    }

    public void onHookReserved() {
    }

    /**
     * Dismisses the popup and cancels all six timers before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (null != passwordPopup) {
            passwordPopup.dismiss();
        }

        resetDots();
        super.onDestroy();
    }

    /**
     * Cancels every position's timer but leaves the text alone; clearDots empties the views.
     */
    private void resetDots() {
        presenter.cancelFirstTimer();
        presenter.cancelSecondTimer();
        presenter.cancelThirdTimer();
        presenter.cancelFourthTimer();
        presenter.cancelFifthTimer();
        presenter.cancelSixthTimer();
    }

    private void clearDots() {

        tv_pw1.setText("");
        tv_pw2.setText("");
        tv_pw3.setText("");
        tv_pw4.setText("");
        tv_pw5.setText("");
        tv_pw6.setText("");
    }

    /**
     * Marks the cached user as having a payment password and saves it. It then posts
     * UpadtePswEvent, which both steps receive and finish on, and opens the success screen with
     * false as its flag.
     */
    public void onPasswordUpdated() {
        LoginUserInfo loginUserInfo = UserManager.getInstance().getUserInfo();
        loginUserInfo.hasPayPassword = true;
        UserManager.getInstance().saveUserInfo(loginUserInfo);

        EventBus.getDefault().post(new UpadtePswEvent());

        Navigator.openSetPayWordSuccess(asContext(), false);
        finish();
    }
}
