/*
 * Shows a centered login notice containing the message passed to the constructor. Its cancel link
 * notifies the registered CancelListener and then closes the popup, while its confirm link only
 * closes it. The listener is supplied through setOtherLogin() after construction and is read only
 * when cancel is tapped.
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
 * 登录提示
 */
public class OtherLoginPopup extends CenterPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_memo)
    AppCompatTextView tv_memo;//提示文本
    /**
     * Set once by the constructor and copied into tv_memo in onCreate().
     */
    private String message;

    /**
     * Must be set through setOtherLogin() before cancel is tapped, because the cancel handler
     * calls it without a null check.
     */
    private CancelListener listener;

    public OtherLoginPopup(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_order_to_mobile_login;
    }


    /**
     * The width is capped at 84% of XPopupUtils.getWindowWidth, truncated: 1080 gives 907.
     */
    @Override
    protected int getMaxWidth() {
        //体积大小
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        //动画模式
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_memo.setText(message);

        // Cancel runs the callback first and then dismiss(). Confirm only calls dismiss() and fires no
        // callback.
        tv_cancel.setOnClickListener(v -> {
            listener.onCancel();
            dismiss();
        });

        tv_sure.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Implemented by the caller to react when the user picks cancel.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Replaces any earlier listener; it may be set before or after the popup is shown, as long as
     * this happens before a cancel tap.
     */
    public void setOtherLogin(CancelListener listener) {
        this.listener = listener;
    }
}
