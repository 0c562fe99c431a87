/*
 * Centered single-button notice that shows the text given to its constructor in tv_errorMsg. On
 * sure, it notifies OnCancellationNoteListener before closing. The text is set in onCreate after
 * binding, so it appears once the popup's content is created.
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
 * 取消提示
 */
public class CancellationNotePopup extends CenterPopupView {
    /**
     * Single-button note. Sure notifies this listener and then calls dismiss(); there is no cancel path.
     */
    public interface OnCancellationNoteListener {
        void onConfirm();
    }
    private OnCancellationNoteListener callback;
    public void setCancellation(OnCancellationNoteListener callback) {
        this.callback = callback;
    }

    @BindView(R.id.tv_sure) AppCompatTextView tv_sure;
    @BindView(R.id.tv_errorMsg) AppCompatTextView tv_errorMsg;

    /**
     * Set once in the constructor and copied into tv_errorMsg by onCreate.
     */
    private String noteText;
    public CancellationNotePopup(Context context, String noteText) {
        super(context);
        this.noteText = noteText;
    }

    @Override protected int getImplLayoutId() {
        return R.layout.popup_cancellation_note;
    }

    @Override
    protected int getMaxWidth() {
        // 84 percent of the window width, truncated: 1440 gives 1209 (1209.6).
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

        tv_sure.setOnClickListener(view -> {
            // setCancellation must be called beforehand, because the listener runs before
            // dismiss().
            callback.onConfirm();
            dismiss();
        });
        tv_errorMsg.setText(noteText);
    }
}
