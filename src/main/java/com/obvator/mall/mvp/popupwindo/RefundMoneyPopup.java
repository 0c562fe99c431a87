/*
 * Centered dialog where the user types a refund amount, pre-filled with initialAmount when that is
 * non-empty, with input passed through DecimalInputFilter. Confirm requires a value of at least
 * 0.01 and no more than maxAmount, and otherwise shows a toast and keeps the dialog open. A valid
 * value goes to the AmountCallback as a two-decimal string, and then the dialog closes. Every
 * dismiss first hides the keyboard through the host activity.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.util.DecimalInputFilter;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.ui.activity.AfterReturnActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RefundMoneyPopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;

    /**
     * Inclusive upper limit for the entered amount.
     */
    private double maxAmount;
    private String initialAmount;

    private AmountCallback callback;

    public RefundMoneyPopup(Context context, double maxAmount, String initialAmount) {
        super(context);
        this.maxAmount = maxAmount;
        this.initialAmount = initialAmount;
    }

    @Override
    public void dismiss() {
        // The popup's context must be an AfterReturnActivity. Any other context throws
        // ClassCastException here, before super.dismiss runs.
        KeyboardUtils.hideKeyboard(((AfterReturnActivity) getContext()));
        super.dismiss();
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // setFilters replaces any input filters set in the layout.
        ed_ll.setFilters(new InputFilter[]{new DecimalInputFilter()});

        if (!TextUtils.isEmpty(initialAmount)) {
            // The filter is installed first, so the prefilled text also passes through it.
            ed_ll.setText(initialAmount);
        }

        tv_sure.setOnClickListener(v -> {
            String s = ed_ll.getText().toString().trim();
            // Empty input calls dismiss() without invoking the callback.
            if (TextUtils.isEmpty(s)) {
                dismiss();
                return;
            }
            // Only values below 0.01 are rejected, so exactly 0.01 is accepted.
            if (new BigDecimal(0.01).compareTo(new BigDecimal(Double.parseDouble(s))) > 0) {
                ToastUtils.show("退款金额需大于0.01");
                return;
            }
            // Example: with maxAmount 50, "50" compares equal and is accepted, while "50.01" is
            // larger and shows the toast.
            if (new BigDecimal(maxAmount).compareTo(new BigDecimal(Double.parseDouble(s))) < 0) {
                ToastUtils.show("退款金额不允许超出" + maxAmount);
                return;
            }
            // Locale.US symbols keep '.' as the decimal separator on any device. For example, "5"
            // becomes "5.00" and "12.3" becomes "12.30".
            callback.onAmountConfirmed(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(s)));
            dismiss();
        });
    }

    public void setRefundMoney(AmountCallback amountConfirmed) {
        this.callback = amountConfirmed;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.refund_money_layout;
    }

    public interface AmountCallback {
        void onAmountConfirmed(String refundMoney);
    }
}
