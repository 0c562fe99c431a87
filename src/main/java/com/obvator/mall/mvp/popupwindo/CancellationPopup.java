package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

public class CancellationPopup extends CenterPopupView {
    /**
     * Fired from tv_cancel, not tv_sure; see the button wiring in onCreate().
     */
    public interface OnCancellationListener {
        void onCancellationConfirmed();
    }
    private OnCancellationListener confirmListener;
    /**
     * Must be set before tv_cancel is tapped, since its handler calls the listener directly.
     */
    public void setCancellationSure(OnCancellationListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @BindView(R.id.tv_sure) AppCompatTextView tv_sure;
    @BindView(R.id.tv_cancel) AppCompatTextView tv_cancel;

    public CancellationPopup(Context context) {
        super(context);
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancellation;
    }

    @Override
    protected int getMaxWidth() {
        // 84% of XPopupUtils.getWindowWidth, truncated: 1440 gives 1209 (1209.6).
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

        // the cancel button carries the confirmation, the sure button only closes
        tv_cancel.setOnClickListener(view -> {
            confirmListener.onCancellationConfirmed();
            dismiss();
        });
        // Sure only calls dismiss(); confirmListener is not called from here.
        tv_sure.setOnClickListener(view -> dismiss());
    }
}
