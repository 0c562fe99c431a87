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
 * 售后取消申请
 */
public class CancelAfterPopup extends CenterPopupView {
    /**
     * Confirm callback that gets back the refund id given to the constructor.
     */
    public interface OnCancelAfterConfirmListener {
        void onConfirm(Integer refundId);
    }
    private OnCancelAfterConfirmListener callback;
    public void setCancelOrder(OnCancelAfterConfirmListener callback) {
        this.callback = callback;
    }

    private Integer selectedId;

    @BindView(R.id.tv_cancel) AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure) AppCompatTextView tv_sure;

    protected CancelAfterPopup() {
        super(null);
    }

    public CancelAfterPopup(Context context, Integer refundId) {
        super(context);
        this.selectedId = refundId;
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancelafter;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 84% of XPopupUtils.getWindowWidth(getContext()), truncated: 1080 gives 907 (907.2).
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

        // Cancel only calls dismiss(); the listener is not told.
        tv_cancel.setOnClickListener(view -> dismiss());
        // The listener runs before dismiss(), so setCancelOrder must be called before sure can be
        // tapped.
        tv_sure.setOnClickListener(view -> {
            callback.onConfirm(selectedId);
            dismiss();
        });
    }
}
