/*
 * Centered, content-only dialog built from popup_cancellation_xieyi and capped at 84 percent of
 * the window in both directions. onCreate binds tv_errorMsg, but this class sets no text and
 * attaches no click listeners.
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
 * 撤销协议
 */
public class CancellationXieyiPopup extends CenterPopupView {
    @BindView(R.id.tv_errorMsg) AppCompatTextView tv_errorMsg;

    public CancellationXieyiPopup(Context context) {
        super(context);
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancellation_xieyi;
    }

    /**
     * Height and width are both capped at 84%, truncated: XPopupUtils.getWindowHeight of 2000 gives 1680.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.84f);
    }

    @Override
    protected int getMaxWidth() {
        // The width uses the same cap: 1080 gives 907 (907.2).
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding fills tv_errorMsg, which is package-visible, so other code in this package can
        // reach it after onCreate.
        ButterKnife.bind(this);
    }
}
