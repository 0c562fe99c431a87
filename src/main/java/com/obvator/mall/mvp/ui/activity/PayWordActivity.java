/*
 * Collects a six-digit payment password from a PassWordPopup keypad and submits it either as an
 * order payment or as a cash-out request, chosen by the "code_type" intent extra. onSelect and
 * onDelete keep passwordList and the six digit views in step: each added digit fills the next slot
 * and starts that slot's presenter countdown, and each deletion clears the last slot and stops its
 * countdown. The sure button joins the digits into one string and hands it to the presenter.
 * Results return through the public methods: loading dialog show and hide, an error popup, the
 * pay-success page, or onCashOutSuccess.
 */
package com.obvator.mall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.user.CashOutRequest;
import com.obvator.mall.mvp.model.entity.user.CashoutResponse;
import com.obvator.mall.mvp.model.event.SubCashOutEvent;
import com.obvator.mall.mvp.popupwindo.PassWordPopup;
import com.obvator.mall.mvp.popupwindo.PayErrorMsgPopup;
import com.obvator.mall.mvp.presenter.PayWordPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.simple.eventbus.EventBus;

/**
 * 支付密码
 */
public class PayWordActivity extends BaseMvpActivity<PayWordPresenter> implements ProgressView, PassWordPopup.DeleteListener, PassWordPopup.SelectListener {

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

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

    /**
     * Digits in entry order; its size runs from 0 to 6 and a size of n means slots 1 to n are
     * filled.
     */
    private List<Integer> passwordList = new ArrayList<>();
    private PassWordPopup passWordPopup;
    private QMUITipDialog mLoadingDialog;
    /**
     * Read from the "cash_out_request" extra and used only when codeType is not 1.
     */
    private CashOutRequest cashOutRequest;
    private String orderNo;
    private String smsCode;
    /**
     * 0 means the extra was missing, 1 means an order payment, and any other value means a
     * cash-out.
     */
    private Integer codeType;

    @Override
    public void initView(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();


        // Closes the screen without submitting anything.
        img_toolbar_left.setOnClickListener(view -> {

            finish();

        });
        tv_toolbar_title.setText("支付密码");
        // create loading dialog
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        mLoadingDialog = builder.create();
        mLoadingDialog.setCancelable(false);

        
        // Created once and reused on every tap; registering this activity as both listeners routes
        // keypad presses to onSelect and onDelete.
        passWordPopup = new PassWordPopup(getContext());
        passWordPopup.setDelNum(this);
        passWordPopup.setSelectNum(this);
        // 监听默认弹出
        layout_pw.setOnClickListener(view -> {

            // asCustom attaches the popup to this builder's settings, so show is then called on
            // the popup itself.
            XPopup.Builder dialogBuilder = new XPopup.Builder(getContext());
            dialogBuilder.enableDrag(true);
            dialogBuilder.asCustom(passWordPopup);
            // 进行显示
            passWordPopup.show();

        });
        btn_sure.setOnClickListener(view -> {
            // Concatenates the digits without a separator, e.g. [1, 2, 3, 4, 5, 6] becomes
            // "123456".
            String joinPw = passwordList.stream().map(String::valueOf).collect(Collectors.joining(""));
            // codeType is unboxed here; a value of 1 pays the order with orderNo and smsCode from
            // the intent.
            if (codeType == 1) {
                presenter.payOrder(orderNo, joinPw, smsCode);
            } else {
                // 密码赋值给请求参数
                cashOutRequest.payPassword = joinPw;
                presenter.cashOut(cashOutRequest);
            }

        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        
        // 0 is the default when "code_type" is absent.
        codeType = intent.getIntExtra("code_type", 0);
        // finish does not stop this method, so the remaining extras are still read before the
        // activity closes.
        if (codeType == 0) {
            ToastUtils.show("数据类型错误");
            finish();
        }
        if (codeType != 1) {
            // INVISIBLE hides the note but keeps its space, so the layout does not shift for
            // cash-outs.
            tv_pw_note.setVisibility(View.INVISIBLE);
        }
        cashOutRequest = (CashOutRequest) intent.getSerializableExtra("cash_out_request");
        this.orderNo = intent.getStringExtra("order_no");
        this.smsCode = intent.getStringExtra("sms_code");
    }

    @Override
    public PayWordPresenter createPresenter() {
        return new PayWordPresenter(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_pay_word;
    }

    /**
     * Shows the non-cancelable dialog built in initView, so initView must already have run.
     */
    public void showLoadingDialog(String message) {
        mLoadingDialog.show();
    }

    public void hideLoadingDialog() {
        mLoadingDialog.dismiss();
    }

    /**
     * Opens the pay-success page with message as its argument and closes this screen so back does
     * not return to the keypad.
     */
    public void showErrorAndFinish(String message) {
        Navigator.openPaySuccess(getContext(), message);
        finish();
    }

    /**
     * Builds a new PayErrorMsgPopup for every call, so each error gets its own popup with its own
     * message.
     */
    public void showErrorPopup(String message) {
        // 弹出
        XPopup.Builder dialogBuilder = new  XPopup.Builder(getContext());
        dialogBuilder.enableDrag(true);
        dialogBuilder.isRequestFocus(true);
        BasePopupView confirmPopupView = new PayErrorMsgPopup(getContext(), message);
        dialogBuilder.asCustom(confirmPopupView);
        // 进行显示
        confirmPopupView.show();
    }

    @Override
    protected void onDestroy() {
        // The keypad popup is dismissed before the activity goes away, then all countdowns are
        // stopped.
        if (passWordPopup != null) {
            passWordPopup.dismiss();
        }
        resetDigitViews();
        super.onDestroy();
    }

    /**
     * Stops all six countdowns whether or not each was started, since any slot may be filled at
     * destroy time.
     */
    private void resetDigitViews() {
        presenter.stopFirstCountdown();
        presenter.stopSecondCountdown();
        presenter.stopThirdCountdown();
        presenter.stopFourthCountdown();
        presenter.stopFifthCountdown();
        presenter.stopSixthCountdown();
    }

    /**
     * Each maskPwN replaces the digit shown in slot N with an asterisk.
     */
    public void maskPw1() {
        tv_pw1.setText("*");
    }

    public void maskPw2() {
        tv_pw2.setText("*");
    }

    public void maskPw3() {
        tv_pw3.setText("*");
    }

    public void maskPw4() {
        tv_pw4.setText("*");
    }

    public void maskPw5() {
        tv_pw5.setText("*");
    }

    public void maskPw6() {
        tv_pw6.setText("*");
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    public Context getContext() {
        return PayWordActivity.this;
    }

    @Override
    public void onSelect(Integer number) {
        // Extra key presses are ignored once six digits are held.
        if (passwordList.size() >= 6) return;

        // The slot is picked by the size before adding, e.g. with two digits held the new digit
        // goes to tv_pw3 and starts the third countdown, then the add makes the size 3.
        int listSize = passwordList.size();
        switch (listSize){
            case 0:
                tv_pw1.setText(String.valueOf(number));
                presenter.startFirstCountdown(); // 用户输入后启动
                break;
            case 1:
                tv_pw2.setText(String.valueOf(number));
                presenter.startSecondCountdown();
                break;
            case 2:
                tv_pw3.setText(String.valueOf(number));
                presenter.startThirdCountdown();
                break;
            case 3:
                tv_pw4.setText(String.valueOf(number));
                presenter.startFourthCountdown();
                break;
            case 4:
                tv_pw5.setText(String.valueOf(number));
                presenter.startFifthCountdown();
                break;
            case 5:
                tv_pw6.setText(String.valueOf(number));
                presenter.startSixthCountdown();
                break;
            default:
                break;
        }
        passwordList.add(number);
        // The sixth digit closes the keypad, enables submit and switches the button background.
        if(passwordList.size() >= 6 && passWordPopup != null){
            passWordPopup.dismiss();
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.btn_corner);
        }
    }

    public void onSixthDigitEntered() {
    }

    @Override
    public void onDelete() {
        // Deleting with nothing entered does nothing.
        if (passwordList.size() <= 0) return;

        // The slot cleared matches the current size, e.g. with three digits held tv_pw3 is emptied
        // and the third countdown stopped, then the removal leaves two.
        switch (passwordList.size()){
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
            default:
                break;
        }
        passwordList.remove(passwordList.size() - 1);
        // Fewer than six digits now remain, so submit is turned off until onSelect fills the last
        // slot again.
        btn_sure.setEnabled(false);
    }


    /**
     * 提现申请
     * @param cashoutResponse 响应参数
     */
    public void onCashOutSuccess(CashoutResponse cashoutResponse) {
        // 提现申请成功，跳转到成功页
        Navigator.openCashOutSuccess(getContext(), cashoutResponse);
        // 发送事件
        EventBus.getDefault().post(new SubCashOutEvent());

        // Closing after navigating and posting the event keeps the password screen out of the back
        // stack.
        finish();
    }


}
