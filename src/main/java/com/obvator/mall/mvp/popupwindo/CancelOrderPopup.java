/*
 * Centered confirmation dialog that holds an order number from its constructor. When sure is
 * tapped it hands that number to OnCancelOrderListener and closes; cancel closes without
 * notifying. Its layout is popup_cancel_order and its width is capped relative to the window.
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
public class CancelOrderPopup extends CenterPopupView {
    /**
     * Callback that receives the order number passed to the constructor.
     */
    public interface OnCancelOrderListener {
        void onCancelConfirmed(String orderNo);
    }
    private OnCancelOrderListener callback;
    public void setCancelOrder(OnCancelOrderListener callback) {
        this.callback = callback;
    }

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    /**
     * Set at construction and never changed here; a null or empty value is passed on as is.
     */
    private String orderNo;

    public CancelOrderPopup(Context context, String orderNo) {
        super(context);
        this.orderNo = orderNo;
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancel_order;
    }

    @Override
    protected int getMaxWidth() {
        // 84 percent of the window width, truncated to int: 1080 gives 907 (907.2).
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override protected void onCreate() {
        super.onCreate();
        // Binding comes first, since both listeners use fields that ButterKnife fills.
        ButterKnife.bind(this);

        // Cancel only calls dismiss() and does not notify the listener.
        tv_cancel.setOnClickListener(view -> dismiss());
        tv_sure.setOnClickListener(view -> {
            // setCancelOrder must have been called first; the listener runs before dismiss().
            callback.onCancelConfirmed(orderNo);
            dismiss();
        });
    }
}
