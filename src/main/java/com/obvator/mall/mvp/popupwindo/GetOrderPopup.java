/*
 * Centered confirmation dialog that carries one order number. Cancel only closes it. Confirm
 * passes the number given at construction to the GetOrderListener set through setGetOrder, then
 * closes. Its width is capped at a fraction of the window width.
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

public class GetOrderPopup extends CenterPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    private GetOrderListener listener;
    /**
     * Read only on confirm and passed back unchanged, including when it is null.
     */
    private String orderNo;

    public GetOrderPopup(Context context, String orderNo) {
        super(context);
        this.orderNo = orderNo;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 0.84 times the value XPopupUtils.getWindowWidth returns, truncated to int. For example, 1080
        // gives 907.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_pro_get_order;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            // The listener must be set before the user confirms, because it is invoked without a
            // check; it runs before dismiss.
            listener.onConfirm(orderNo);
            dismiss();
        });
    }

    public void setGetOrder(GetOrderListener getOrderListener) {
        this.listener = getOrderListener;
    }

    public interface GetOrderListener {
        void onConfirm(String orderNo);
    }
}
