/*
 * Shows a centred dialog where the user types an amount, checks that it lies between 0.01 and a
 * maximum fixed at construction, and passes it on as a two-decimal string. onCreate binds the
 * views, installs DecimalInputFilter, pre-fills defaultMoney and wires the confirm button. The
 * listener from setCheckMoney receives the result, and then the dialog dismisses. Dismissal also
 * hides the keyboard through the hosting activity.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.ui.activity.OrgMoneyReverseCheckActivity;
import com.obvator.mall.util.DecimalInputFilter;
import com.obvator.mall.util.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class CheckMoneyPopup extends CenterPopupView {

  @BindView(R.id.tv_sure)
  AppCompatTextView tv_sure;
  @BindView(R.id.ed_ll)
  AppCompatEditText ed_ll;
  /**
   * Inclusive upper bound for the confirmed amount. defaultMoney is shown in the field only when
   * it is not empty.
   */
  private double maxMoney;
  private String defaultMoney;

  public void setCheckMoney(MoneyCheckListener moneyCallback) {
    this.moneyCallback = moneyCallback;
  }
  private MoneyCheckListener moneyCallback;

  public CheckMoneyPopup(@NonNull Context context, double maxMonery, String defaultMoney) {
    super(context);
    this.maxMoney = maxMonery;
    this.defaultMoney = defaultMoney;
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.popup_check_money;
  }

  @Override
  protected int getMaxWidth() {
    // Width is capped at 84% of the value XPopupUtils.getWindowWidth returns for this context.
    return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
  }

  @Nullable
  @Override
  protected PopupAnimator getPopupAnimator() {
    return super.getPopupAnimator();
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    ButterKnife.bind(this);

    ed_ll.setFilters(new InputFilter[]{new DecimalInputFilter()});
    if(!TextUtils.isEmpty(defaultMoney)){
      // setText runs the installed filters, so the pre-filled default also passes through
      // DecimalInputFilter.
      ed_ll.setText(defaultMoney);
    }
    tv_sure.setOnClickListener(v->{
      String money = ed_ll.getText().toString().trim();
      // An empty field calls dismiss() and returns without notifying the listener.
      if(TextUtils.isEmpty(money)){
        dismiss();
        return;
      }else {
          BigDecimal minAmount = new BigDecimal(0.01);//传入小数
          BigDecimal amount = new BigDecimal(Double.parseDouble(money));// bigDecimal传入
          // Both sides come from doubles, so "0.01" itself compares equal and passes. "0.005" is
          // rejected with a toast.
          if(minAmount.compareTo(amount) > 0){
            ToastUtils.show("金额需大于0.01");
            return;
          }
      }

      BigDecimal maxAmount = new BigDecimal(maxMoney);//传入小数
      BigDecimal amount = new BigDecimal(Double.parseDouble(money));// bigDecimal传入
      // An amount equal to the maximum passes. With maxMoney 100, "100.01" is rejected, and the
      // toast shows 100.0, the double's string form.
      if(maxAmount.compareTo(amount) < 0){
        ToastUtils.show("金额不允许超出"+ maxMoney);
        return;
      }
      // Locale.US keeps a dot as the separator whatever the device locale, so "7" reaches the
      // listener as "7.00" and "3.1" as "3.10". setCheckMoney must have been called before this
      // point.
      moneyCallback.onMoneyConfirmed(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(money)));
      dismiss();
    });
  }

  @Override
  protected void onDismiss() {
    // getContext() must be an OrgMoneyReverseCheckActivity, because the cast is unconditional.
    KeyboardUtils.hideKeyboard((OrgMoneyReverseCheckActivity) getContext());
    super.onDismiss();
  }
  public interface MoneyCheckListener{
    void onMoneyConfirmed(String money);
  }
}
