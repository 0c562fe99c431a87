/*
 * Centered confirm dialog, at most 84% of the window width. Cancel only dismisses. Sure dismisses
 * and then calls the listener's onConfirm, so the listener runs after the dismiss has been
 * requested.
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

public class DelCancellationApplyPopup extends CenterPopupView {


    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;


    /**
     * Must be set with setDelCancellationApply before sure is tapped, because the handler calls it
     * directly.
     */
    private DelCancellationListener applyListener;


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_del_cancellation_apply;
    }

    public interface DelCancellationListener {
        void onConfirm();
    }

    public void setDelCancellationApply(DelCancellationListener applyListener) {
        this.applyListener = applyListener;
    }

    public DelCancellationApplyPopup(Context context) {
        super(context);
    }


    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }


    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });
        tv_sure.setOnClickListener(view -> {
            // Dismiss is requested before the callback, so onConfirm runs while the dialog is
            // closing.
            dismiss();
            applyListener.onConfirm();
        });
    }
}
