/*
 * Centered confirmation dialog whose sure button passes a reason string, given at construction, to
 * OnCancelTrialOrderListener.onConfirm and then closes; cancel only closes. This class never shows
 * or edits the reason, so the listener gets exactly the constructor argument.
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

/***
 * 取消订单
 */
public class CancelTrialOrderPopup extends CenterPopupView {
    public interface OnCancelTrialOrderListener {
        void onConfirm(String cancelReason);
    }
    private OnCancelTrialOrderListener callback;
    public void setCancelOrder(OnCancelTrialOrderListener callback) {
        this.callback = callback;
    }

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    /**
     * Can be null or empty; onConfirm receives it without any check.
     */
    private String cancelReason;

    public CancelTrialOrderPopup(Context context, String reason) {
        super(context);
        this.cancelReason = reason;
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancel_trialorder;
    }

    @Override
    protected int getMaxWidth() {
        // 84 percent of the window width, truncated: 720 gives 604 (604.8).
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override protected void onCreate() {
        super.onCreate();
        // Must run before the listeners are attached, since tv_cancel and tv_sure are null until
        // they are bound.
        ButterKnife.bind(this);

        // Cancel just calls dismiss(); no callback fires.
        tv_cancel.setOnClickListener(view -> dismiss());
        tv_sure.setOnClickListener(view -> {
            // The listener is called before dismiss(), so setCancelOrder must precede any tap on sure.
            callback.onConfirm(cancelReason);
            dismiss();
        });
    }
}
