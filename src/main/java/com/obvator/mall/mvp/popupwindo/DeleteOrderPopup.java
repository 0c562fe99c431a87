/*
 * Shows a centered confirmation dialog for one order. The order number given to the constructor is
 * kept and handed to onDeleteOrder when tv_sure is tapped, after which the popup closes; tv_cancel
 * only closes it. The width is capped the same way as in the other popups.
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
 * Carries orderNo from the constructor to onDeleteOrder when tv_sure is tapped. tv_cancel only
 * calls dismiss().
 */
public class DeleteOrderPopup extends CenterPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    private OnOrderDeleteListener listener;

    /**
     * Fixed at construction and changed by no setter, so each popup serves one order.
     */
    private String  orderNo;

    public DeleteOrderPopup(Context context, String orderNo) {
        super(context);
        this.orderNo = orderNo;
    }

    @Override
    protected int getMaxWidth() {
        // 84% of XPopupUtils.getWindowWidth(getContext()), truncated. For example, 1080 gives 907.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ButterKnife.bind(this);

        tv_cancel.setOnClickListener(v -> dismiss());

        // setDeleteOrder must be called before this tap. The listener receives orderNo before
        // dismiss() runs.
        tv_sure.setOnClickListener(v -> {
            listener.onDeleteOrder(orderNo);
            dismiss();
        });
    }

    public void setDeleteOrder(OnOrderDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delete_order;
    }

    public interface OnOrderDeleteListener{
        void onDeleteOrder(String orderNo);
    }

}
