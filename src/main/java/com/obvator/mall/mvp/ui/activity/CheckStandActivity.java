/*
 * Runs the checkout screen for one order. initData reads the order number and price from the
 * launching intent and asks CheckStandPresenter for the payment info. The user then picks one of
 * five methods, stored in payType. refreshPayTypeView and the option click listeners keep the
 * check icons, the pay button's label and enabled state, and the SMS row in step with that choice
 * and with the user's fund account state. Public methods such as showPaymentInfo, updateSmsButton
 * and payByAlipay apply results to the screen. Alipay results come back through handler and WeChat
 * results through WxPayedEvent; both end in handlePaySuccess, which posts events and closes the
 * screen.
 */
package com.obvator.mall.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.tencent.cos.xml.utils.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.obvator.mall.R;
import com.obvator.mall.base.mvp.BaseMvpActivity;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.platform.wechat.WxApiManager;
import com.obvator.mall.common.helper.alipay.AlipayResult;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.NumberFormatUtil;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.model.entity.app.AuthResult;
import com.obvator.mall.mvp.model.entity.order.OfflinePaymentInfoResponse;
import com.obvator.mall.mvp.model.entity.user.FundAccountAuthResultResponse;
import com.obvator.mall.mvp.model.event.PaySuccessEvent;
import com.obvator.mall.mvp.model.event.PayedOrderEvent;
import com.obvator.mall.mvp.model.event.WxPayedEvent;
import com.obvator.mall.mvp.presenter.CheckStandPresenter;
import com.obvator.mall.widget.ClearEditText;
import com.obvator.mall.widget.CountDownView;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * desc   : 收银台（支付选择）
 */

public class CheckStandActivity extends BaseMvpActivity<CheckStandPresenter> implements ProgressView {

    /**
     * Message codes that let handler tell a pay result from an auth result. Within this class only
     * payByAlipay posts to handler, and it always uses SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Selected method code, as used by btn_sure's switch: 1 银联, 2 钱包, 3 直通, 4 微信, 5 支付宝. It starts
     * at 3, but refreshPayTypeView resets it to 2 when the 直通 option is hidden.
     */
    private Integer payType = 3;

    @BindView(R.id.actualPrice)
    AppCompatTextView actualPrice;
    @BindView(R.id.actualPriceTextView)
    AppCompatTextView actualPriceTextView;
    @BindView(R.id.actualFenTextView)
    AppCompatTextView actualFenTextView;

    @BindView(R.id.tv_notice)
    LinearLayout tv_notice;
    @BindView(R.id.countDownView)
    CountDownView countDownView;

    @BindView(R.id.btn_sure)
    AppCompatButton btn_sure;

    //账户余额
    @BindView(R.id.tv_pay_account)
    AppCompatTextView tv_pay_account;

    @BindView(R.id.tv_zt_check)
    AppCompatTextView tv_zt_check;
    @BindView(R.id.tv_ali_check)
    AppCompatTextView tv_ali_check;
    @BindView(R.id.tv_wx_check)
    AppCompatTextView tv_wx_check;
    //直通
    @BindView(R.id.layout_zt_pay)
    LinearLayout layout_zt_pay;
    //银联
    @BindView(R.id.tv_yl_check)
    AppCompatTextView tv_yl_check;
    @BindView(R.id.layout_yl_pay)
    LinearLayout layout_yl_pay;
    //钱包余额
    @BindView(R.id.tv_wallet_check)
    AppCompatTextView tv_wallet_check;
    @BindView(R.id.layout_wallet_pay)
    LinearLayout layout_wallet_pay;
    @BindView(R.id.layout_wx_pay)
    LinearLayout layout_wx_pay;
    //支付宝

    @BindView(R.id.layout_ali_pay)
    LinearLayout layout_ali_pay;

    @BindView(R.id.layout_account_mobile)
    QMUIRoundLinearLayout layout_account_mobile;
    @BindView(R.id.tv_account_mobile)
    AppCompatTextView tv_account_mobile;
    @BindView(R.id.verificationCodeEditText)
    ClearEditText verificationCodeEditText;
    @BindView(R.id.btn_sms)
    AppCompatButton btn_sms;

    /**
     * Set only by showPaymentInfo. The pay-option listeners, the pay button, the text watcher and
     * updateSmsButton all read it, so they need the payment info to have been loaded first.
     */
    private OfflinePaymentInfoResponse paymentInfo;

    /**
     * Filled from intent extras in initData. The wallet option passes all four on to the offline
     * pay screen unchanged.
     */
    public String orderNo;
    public String orderPayment;
    public String deadDate;
    public double orderPrice;

    @BindView(R.id.img_toolbar_left)
    ImageView img_toolbar_left;
    @BindView(R.id.tv_toolbar_title)
    AppCompatTextView tv_toolbar_title;
    /**
     * Built in initView. showLoadingDialog and hideLoadingDialog therefore require initView to
     * have run first.
     */
    private QMUITipDialog loadingDialog;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                    result.parse();
                    String resultStatus = result.getResultStatus();
                    // Only the status string "9000" takes the success path. Any other status,
                    // including null, shows a failure toast and leaves the screen open so the user
                    // can choose again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        handlePaySuccess();
                    } else {
                        ToastUtils.show("付款失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Both branches show the raw status string, so an auth result changes nothing
                    // on screen beyond the toast.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show(resultStatus);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.show(resultStatus);

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void handlePaySuccess() {
        ToastUtils.show("支付成功");

        // Subscribers receive the paid order number; PaySuccessEvent carries no data. This
        // activity also subscribes to PaySuccessEvent, so the post reaches paySuccessEvent here as
        // well.
        PayedOrderEvent event = new PayedOrderEvent();
        event.orderNo = orderNo;
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(new PaySuccessEvent()); // 用于支付完成关闭各个 activity 界面
        Navigator.openPaySuccess(getContext(), orderNo);

        finish();
    }


    /**
     * Each option's listener returns early if that option is already selected. Otherwise it sets
     * payType and swaps the icons so exactly one of the five check views shows ic_select_check. It
     * then sets btn_sure for that method.
     */
    private void bindPayTypeListeners() {
        layout_zt_pay.setOnClickListener(v -> {
            if (payType == 3) {
                return;
            }
            payType = 3;
            tv_zt_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_check,0,0,0);
            tv_yl_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wallet_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wx_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_ali_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            // Unlike the other options, 直通 hands its button and SMS-row state to
            // refreshPayTypeView, because that state depends on account flags and balance rather
            // than on the option alone.
            refreshPayTypeView();
        });

        layout_yl_pay.setOnClickListener(v -> {
            if (payType == 1) {
                return;
            }
            payType = 1;
            // The masked mobile and SMS code row belong only to 直通, so every other option hides
            // it.
            layout_account_mobile.setVisibility(View.GONE);
            tv_zt_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_yl_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_check,0,0,0);
            tv_wallet_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wx_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_ali_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            btn_sure.setText("下一步");
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
        });
        layout_wallet_pay.setOnClickListener(v -> {

            if (payType == 2) {
                return;
            }
            payType = 2;
            layout_account_mobile.setVisibility(View.GONE);
            tv_zt_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_yl_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wallet_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_check,0,0,0);
            tv_wx_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_ali_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            btn_sure.setText("下一步");
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);

        });
        layout_wx_pay.setOnClickListener(v -> {
            if (payType == 4) {
                return;
            }
            payType = 4;
            layout_account_mobile.setVisibility(View.GONE);
            tv_zt_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_yl_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wallet_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wx_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_check,0,0,0);
            tv_ali_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);

            // Shows the raw paymentAmount string. The Alipay option below formats it through
            // formatMoney instead.
            btn_sure.setText("支付￥" + paymentInfo.paymentAmount);
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
        });

        layout_ali_pay.setOnClickListener(v -> {

            if (payType == 5) {
                return;
            }
            payType = 5;
            layout_account_mobile.setVisibility(View.GONE);
            tv_zt_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_yl_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wallet_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wx_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_ali_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_check,0,0,0);

            // Double.valueOf throws NumberFormatException unless paymentAmount is a numeric
            // string.
            btn_sure.setText("支付￥" + PhoneUtils.formatMoney(Double.valueOf(paymentInfo.paymentAmount)));
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);

        });

        btn_sms.setOnClickListener(v -> {
            // Only requests a code. The SMS button's text and enabled state change through
            // setSmsButtonText and updateSmsButton.
            presenter.sendSmsCode();
        });
        btn_sure.setOnClickListener(v -> {
            // Case 1 does nothing. No case exists for other values, so a tap then has no effect.
            switch (payType) {
                case 1://银联
                    break;
                case 2: //钱包
                    // The wallet option needs no account checks here; it hands the order data to
                    // another screen.
                    Navigator.openOfflinePay(getContext(),orderNo,orderPayment,deadDate,orderPrice);
                    break;
                case 3: //直通
                    // Same conditions as the 直通 label in refreshPayTypeView: hasPayPassword,
                    // hasFundAccount and a payAccountNumber.
                    if (!(UserManager.getInstance().getUserInfo().hasPayPassword && UserManager.getInstance().getUserInfo().hasFundAccount)
                            || TextUtils.isEmpty(paymentInfo.accountDetail.payAccountNumber)) {
                        // 未开通资金账户
                        presenter.loadFundAccountAuthResult();
                    } else {
                        // 已开通资金账户
                        BigDecimal balance = new BigDecimal(paymentInfo.accountDetail.balance);
                        // compareTo ignores scale, so a balance of "100.0" against a fee of
                        // "100.00" counts as enough and goes to the SMS step, while "99.99"
                        // against "100.00" opens the account screen.
                        BigDecimal fee = new BigDecimal(paymentInfo.paymentAmount);
                        if (balance.compareTo(fee) < 0) {
                            // 余额不足跳转我的账户
                            Navigator.openMyAccount(getContext());
                        } else {
                            // 余额充足 进行支付操作
                            String smsCode = verificationCodeEditText.getText().toString().trim();
                            if (StringUtils.isEmpty(smsCode)) {
                                ToastUtils.show("请输入验证码");
                                return;
                            }

                            // Only the trimmed code is sent. sendSmsCode later reads the same
                            // field again to pass the code on.
                            presenter.verifySmsCode(smsCode);
                        }
                    }
                    break;
                case 4: //微信
                    // WeChat and Alipay both start by loading order info through the presenter.
                    // payWithWechat and payByAlipay are the methods here that take a prepared
                    // request or order string.
                    presenter.loadWxPayOrderInfo(orderNo);
                    break;
                case 5: //支付宝
                    presenter.loadAliPayOrderInfo(orderNo);
                    break;
            }
        });
    }

    /**
     * Decides the 直通 row, btn_sure and the SMS row from the payment info and the user flags. For
     * example, with both flags set, a pay account number, a balance of "50.00" and a fee of
     * "30.00", it shows "支付￥30.00" and the masked mobile. The button stays disabled until a code
     * of at least 4 characters is entered.
     */
    private void refreshPayTypeView() {
        if (TextUtils.isEmpty(paymentInfo.accountDetail.recieveAccountNumber)) {
            //直通宝收款账户空, 隐藏掉直通宝
            layout_zt_pay.setVisibility(View.GONE);
            // Moves the selection to the wallet option so payType never points at the hidden 直通
            // row.
            payType = 2;
            layout_account_mobile.setVisibility(View.GONE);
            tv_zt_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_yl_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_wallet_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_select_check,0,0,0);
            tv_wx_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            tv_ali_check.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_un_check,0,0,0);
            btn_sure.setText("下一步");
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
        } else {
            layout_zt_pay.setVisibility(View.VISIBLE);
            // Both flags must be true; either one missing gives the "开通账户" label. Pressing the
            // button then takes case 3's branch that loads the fund account auth result.
            if (UserManager.getInstance().getUserInfo().hasPayPassword && UserManager.getInstance().getUserInfo().hasFundAccount) { // 资金账户已开通
                if (TextUtils.isEmpty(paymentInfo.accountDetail.payAccountNumber)) {
                    tv_pay_account.setText("未开通");
                    btn_sure.setText("开通账户");
                    btn_sure.setEnabled(true);
                    btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
                    layout_account_mobile.setVisibility(View.GONE);
                } else {
                    // Both formatMoney and the BigDecimal constructors below need balance and
                    // paymentAmount to be numeric strings; otherwise they throw.
                    tv_pay_account.setText("账户余额：" + PhoneUtils.formatMoney(Double.valueOf(paymentInfo.accountDetail.balance)));
                    // 账户可用余额大于支付金额时账户余额支付可用
                    BigDecimal balance = new BigDecimal(paymentInfo.accountDetail.balance);
                    BigDecimal fee = new BigDecimal(paymentInfo.paymentAmount);
                    if (balance.compareTo(fee) < 0) {
                        // 余额不足
                        btn_sure.setText("余额不足，去充值");
                        btn_sure.setEnabled(true);
                        btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
                        layout_account_mobile.setVisibility(View.GONE);
                    } else {
                        btn_sure.setText("支付￥" + paymentInfo.paymentAmount);
                        String smsCode = verificationCodeEditText.getText().toString().trim();
                        // The pay button is enabled only with at least 4 characters: "123"
                        // disables it, "1234" enables it. Between calls only the text watcher
                        // changes this state, using the same rule.
                        if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
                            btn_sure.setEnabled(false);
                            btn_sure.setBackgroundResource(R.drawable.shape_negative_radius);
                        } else {
                            btn_sure.setEnabled(true);
                            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
                        }
                        layout_account_mobile.setVisibility(View.VISIBLE);
                        // Shows the account mobile in masked form through PhoneUtils.maskPhone.
                        tv_account_mobile.setText(PhoneUtils.maskPhone(paymentInfo.accountDetail.mobile));
                    }
                }
            } else {
                tv_pay_account.setText("未开通");
                btn_sure.setText("开通账户");
                btn_sure.setEnabled(true);
                btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
                layout_account_mobile.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs PayTask.payV2 on a new thread, because the Alipay SDK call blocks until the user
     * finishes. The result map is handed to handler as SDK_PAY_FLAG for parsing.
     */
    public void payByAlipay(String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CheckStandActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the on-screen countdown and then the presenter's SMS countdown, so neither keeps
        // running once the screen is gone.
        if (countDownView != null) {
            countDownView.destroyCountDownView();
        }
        // Assumes presenter is non-null.
        presenter.cancelCountdown();

        // Hides the keyboard before super.onDestroy while the activity is still usable as the
        // argument.
        KeyboardUtils.hideKeyboard(CheckStandActivity.this);
        super.onDestroy();
    }

    /**
     * Shows the dialog built in initView with its fixed "请稍候..." tip.
     */
    public void showLoadingDialog(String msg) {
        loadingDialog.show();
    }

    /**
     * Any PaySuccessEvent closes this screen, including the one this activity posts from
     * handlePaySuccess.
     */
    @Subscriber
    public void paySuccessEvent(PaySuccessEvent event) {
        // 支付成功关闭当前界面
        finish();
    }

    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    public void setSmsButtonText(String text) {
        btn_sms.setText(text);
    }

    /**
     * Called once the SMS code is verified: opens the pay-password screen for this order with
     * voucher type 1 and the verified code.
     */
    public void sendSmsCode() {
        // 打开支付成功密码输入界面
        int voucherType = 1;
        // Reads the code from the field at call time, so it matches the verified code only if the
        // field was not edited in between.
        String smsCode = verificationCodeEditText.getText().toString().trim();
        Navigator.openPayWordWithSms(getContext(), voucherType, smsCode, orderNo);
    }

    public void hideLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Subscriber
    public void wxPayedEvent(WxPayedEvent event) {
        // A WeChat payment reported through this event takes the same success path as an Alipay
        // "9000" result.
        handlePaySuccess();
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_check_stand;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.colorWhite)
                .init();

        // Loading dialog that the user cannot dismiss; only hideLoadingDialog closes it.
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("请稍候...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);

        // 返回
        img_toolbar_left.setOnClickListener(v -> finish());
        tv_toolbar_title.setText("收银台");

        // Listeners are bound before any payment info arrives, so a tap before showPaymentInfo
        // reaches code that reads paymentInfo.
        bindPayTypeListeners();

        // Applies the same length-4 rule as refreshPayTypeView on every edit. It reads
        // paymentAmount, so it also depends on payment info being loaded.
        verificationCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reaching 4 characters re-enables payment with the amount label. Deleting
                // characters below 4 disables it again.
                if (!TextUtils.isEmpty(s) && s.length() >= 4) {
                    btn_sure.setText("支付￥" + paymentInfo.paymentAmount);
                    btn_sure.setEnabled(true);
                    btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
                } else {
                    btn_sure.setEnabled(false);
                    btn_sure.setBackgroundResource(R.drawable.shape_negative_radius);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent orderIntent = getIntent();
        // A missing order_price extra becomes 0.0, which shows as a price of zero.
        orderNo = orderIntent.getStringExtra("order_no");
        orderPayment = orderIntent.getStringExtra("order_payment");
        deadDate = orderIntent.getStringExtra("dead_date");
        orderPrice = orderIntent.getDoubleExtra("order_price", 0.0);

        // An empty or missing order number stops here with a toast. The price views stay unset and
        // no payment info is requested.
        if (TextUtils.isEmpty(orderNo)) {
            ToastUtils.show("订单号错误");
            return;
        }

        // The integer text is everything before the first "." and the fraction text keeps the "."
        // itself. For a formatted string "12.50", the views get "12" and ".50". The formatted
        // string must contain a ".".
        String priceStr = NumberFormatUtil.formatPrice(String.format(Locale.US, "%.2f", orderPrice));
        actualPrice.setText("￥");
        actualPriceTextView.setText(priceStr.substring(0, priceStr.indexOf(".")));
        actualFenTextView.setText(priceStr.substring(priceStr.indexOf(".")));
        // The result is applied by showPaymentInfo, the view method that takes an
        // OfflinePaymentInfoResponse.
        presenter.loadOfflinePaymentInfo(orderNo);
    }

    @Override
    public boolean useEventBus() {
        // Returning true opts this screen into event delivery, which paySuccessEvent and
        // wxPayedEvent rely on.
        return true;
    }

    @Override
    public CheckStandPresenter createPresenter() {
        return new CheckStandPresenter(this);
    }

    /**
     * Stores the response and then calls refreshPayTypeView, so every later handler sees it. A
     * positive deadline shows the notice and starts the countdown; zero or less hides the notice
     * without starting one.
     */
    public void showPaymentInfo(OfflinePaymentInfoResponse response) {
        this.paymentInfo = response;
        if (paymentInfo.deadlineDateSecond > 0) {
            tv_notice.setVisibility(View.VISIBLE);
            countDownView.setVisibility(View.VISIBLE);
            countDownView.setCountTime(paymentInfo.deadlineDateSecond);
            countDownView.setCountDownEndListener(new CountDownView.CountDownListener() {
                @Override
                public void onCountDown(long millisUntilFinished) {
                    // Keeps paymentInfo's deadline field in step with the value the view reports
                    // on each tick.
                    paymentInfo.deadlineDateSecond = (int) millisUntilFinished;
                }

                @Override
                public void onCountDownEnd() {
                    paymentInfo.deadlineDateSecond = 0;
                    // When the countdown reaches its end, the screen closes with no payment made.
                    finish();
                }
            });
            countDownView.startCountDown();
        } else {
            // 倒计时结束
            tv_notice.setVisibility(View.INVISIBLE);
        }
        refreshPayTypeView();
    }

    /**
     * true enables the SMS button and also enables the pay button with the amount label, whatever
     * the code's length. false only disables the SMS button and leaves btn_sure as it was.
     */
    public void updateSmsButton(boolean isCountdown) {
        if (isCountdown) {
            btn_sms.setBackgroundResource(R.drawable.shape_login_sms_bg_selected);
            btn_sms.setEnabled(true);
            btn_sure.setText("支付￥" + paymentInfo.paymentAmount);
            btn_sure.setEnabled(true);
            btn_sure.setBackgroundResource(R.drawable.shape_login_radius_selected);
        } else {
            btn_sms.setBackgroundResource(R.drawable.shape_login_sms_bg);
            btn_sms.setEnabled(false);
        }
    }

    public void handleFundAccountAuth(FundAccountAuthResultResponse response) {
        // A non-empty subAccNo opens the account result page. A null response or empty subAccNo
        // opens the open-account flow, or the sub-account flow if a pay password is already set.
        if (response != null && !TextUtils.isEmpty(response.subAccNo)) {
            // 已有子账户，进入开户结果页
            Navigator.openOpenAccountResult(getContext());
        } else {
            // 未设置支付密码则进入开通资金账户界面
            if (!UserManager.getInstance().getUserInfo().hasPayPassword) {
                Navigator.openOpenAccount(getContext());
            } else {
                // 已设置支付密码则直接开通子账户
                Navigator.openSubOpenAccount(getContext());
            }
        }
    }

    public void payWithWechat(PayReq req) {
        try {
            // A JSONException is only printed to the log; the user sees no message and stays on
            // this screen.
            WxApiManager.getInstance().sendPayReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the activity itself, which serves as the context for all Navigator calls here.
     */
    public Context getContext() {
        return this;
    }
}
