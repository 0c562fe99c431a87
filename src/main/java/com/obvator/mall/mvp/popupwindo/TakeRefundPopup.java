package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

public class TakeRefundPopup extends CenterPopupView {
    private TakeRefundListener listener;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @Override
    protected int getImplLayoutId() {
        // 返回自定义弹窗的布局
        return R.layout.popup_take_refund;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 84% of the value from XPopupUtils.getWindowWidth. For example, 1080 becomes 907 after
        // truncation.
        return (int) (XPopupUtils.getWindowWidth(this.getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {

        return super.getPopupAnimator();
    }

    public TakeRefundPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(v -> dismiss());
        // setTakeRefund must run before the confirm button is tapped, because onTakeRefundConfirmed is called
        // without a check. The popup closes afterwards.
        tv_sure.setOnClickListener(v -> {
            listener.onTakeRefundConfirmed();
            dismiss();
        });

    }

    public void setTakeRefund(TakeRefundListener listener) {
        this.listener = listener;
    }

    public interface TakeRefundListener {
        void onTakeRefundConfirmed();
    }
}
