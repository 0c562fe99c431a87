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
 * Centered confirm popup whose only callback, onCancelNote, fires from tv_cancel. tv_sure calls
 * dismiss() without notifying the listener.
 */
public class DelCancellationNotePopup extends CenterPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    private OnNoteCancelListener listener;

    public DelCancellationNotePopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the width at 84% of XPopupUtils.getWindowWidth(getContext()), truncated to int. For example, 1080 × 0.84
        // = 907.2, which gives 907.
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

        // setDelCancellationNote must be called before this button is tapped. The listener runs
        // before dismiss().
        tv_cancel.setOnClickListener(v -> {
            listener.onCancelNote();
            dismiss();
        });

        tv_sure.setOnClickListener(v -> dismiss());
    }

    public void setDelCancellationNote(OnNoteCancelListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_del_cancellation_note;
    }

    public interface OnNoteCancelListener{
        void onCancelNote();
    }

}
