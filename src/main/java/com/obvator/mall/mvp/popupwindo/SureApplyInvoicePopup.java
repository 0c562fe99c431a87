/*
 * Shows a centered confirmation popup from pop_sure_invoice that carries no data of its own. Its
 * only state is the ApplyListener given through setSureApply, which tv_sure invokes. Width is
 * capped at 84% of the window, and the animator is the parent's.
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
 * Confirm dialog: tv_cancel only calls dismiss(), while tv_sure runs the apply callback and then dismiss().
 */
public class SureApplyInvoicePopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    private ApplyListener applyListener;

    public SureApplyInvoicePopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Truncating cast: a window width of 1080 gives 907.2, used as 907.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The click listeners below need the bound tv_cancel and tv_sure, so binding must come
        // first.
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });
        tv_sure.setOnClickListener(view -> {
            // setSureApply must be called before tv_sure is tapped; onApply runs before dismiss().
            applyListener.onApply();
            dismiss();
        });
    }


    /**
     * Replaces any earlier listener; only the one held when tv_sure is tapped runs.
     */
    public void setSureApply(ApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_sure_invoice;
    }

    public interface ApplyListener {
        void onApply();
    }
}
