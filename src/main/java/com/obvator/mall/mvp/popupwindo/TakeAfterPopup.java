/*
 * Shows a centred confirm dialog, inflated from popup_take_after, with a cancel and a confirm
 * button. onCreate binds both buttons through ButterKnife. Cancel only closes the popup, while
 * confirm calls the TakeAfterListener passed to setTakeAfter and then closes it.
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
 * @description 申请售后的弹窗
 */
public class TakeAfterPopup extends CenterPopupView {
    /**
     * This is null until setTakeAfter runs and is read only when confirm is tapped.
     */
    private TakeAfterListener listener;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @Override
    protected int getImplLayoutId() {
        // 返回自定义弹窗的布局
        return R.layout.popup_take_after;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 84% of the value from XPopupUtils.getWindowWidth. For 1080 that is 907.2, which is truncated
        // to 907.
        return (int) (XPopupUtils.getWindowWidth(this.getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {

        return super.getPopupAnimator();
    }

    public TakeAfterPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(v -> dismiss());
        // setTakeAfter must be called before confirm is tapped, because confirm() is invoked
        // without a null check. The popup closes only after the listener returns.
        tv_sure.setOnClickListener(v -> {
            listener.confirm();
                dismiss();
        });

    }

    public void setTakeAfter(TakeAfterListener listener) {
        this.listener = listener;
    }

    public interface TakeAfterListener {
        void confirm();
    }
}
