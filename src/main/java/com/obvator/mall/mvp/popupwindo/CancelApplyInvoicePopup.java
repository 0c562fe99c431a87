/*
 * Centered two-button confirmation dialog that carries an Integer id from its constructor to
 * OnCancelApplyListener.onConfirm when sure is tapped, then closes. Cancel only closes it.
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
 * 取消开票申请
 */
public class CancelApplyInvoicePopup extends CenterPopupView {
    /**
     * Receives the invoiceId stored at construction, unchanged. It can be null, since the field is
     * a boxed Integer and nothing here checks it.
     */
    public interface OnCancelApplyListener {
        void onConfirm(Integer invoiceId);
    }
    private OnCancelApplyListener callback;
    public void setCancelApply(OnCancelApplyListener callback) {
        this.callback = callback;
    }

    @BindView(R.id.tv_cancel) AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure) AppCompatTextView tv_sure;

    private Integer invoiceId;

    public CancelApplyInvoicePopup(Context context, Integer invoiceId) {
        super(context);
        this.invoiceId = invoiceId;
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancel_apply_invoice;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 84% of XPopupUtils.getWindowWidth, truncated: 720 gives 604 (604.8).
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come before both setOnClickListener calls, because tv_cancel and tv_sure
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this);

        // Cancel only calls dismiss(); onConfirm is not called on this path.
        tv_cancel.setOnClickListener(view -> dismiss());
        // The listener runs before dismiss(), so setCancelApply must come before sure is tapped.
        tv_sure.setOnClickListener(view -> {
            callback.onConfirm(invoiceId);
            dismiss();
        });
    }
}
