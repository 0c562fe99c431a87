/*
 * A centered dialog that shows a message, given at construction, in tv_errorMsg, with one button
 * that closes it. The constructor stores the message, and onCreate writes it into the view only
 * after ButterKnife.bind has filled the fields.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

/**
 * 支付信息弹框
 */

public class PayErrorMsgPopup extends CenterPopupView {
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_errorMsg)
    AppCompatTextView tv_errorMsg;

    /**
     * Set only by the constructor and copied into the view once, in onCreate.
     */
    private String message;

    public PayErrorMsgPopup(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_pay_error_msg;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 84% of XPopupUtils.getWindowWidth for this context, truncated to int: 1080 gives 907.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Returns whatever animator the base class picks, so this override changes nothing.
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The confirm button only calls dismiss(); no result is reported back.
        tv_sure.setOnClickListener(v -> dismiss());

        // Runs after bind, because tv_errorMsg is unassigned before it.
        tv_errorMsg.setText(message);
    }
}
