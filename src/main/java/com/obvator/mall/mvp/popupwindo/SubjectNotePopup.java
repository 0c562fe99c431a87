/*
 * Shows a centered popup from pop_subject_note. When onCreate runs, after ButterKnife has bound
 * the views, it puts the constructor's note into tv_notes. getMaxWidth limits the width, and the
 * animator is the parent's.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

/**
 * Centered popup that shows a note; its only action, tv_sure, calls dismiss().
 */
public class SubjectNotePopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_notes)
    AppCompatTextView tv_notes;
    private String note;

    public SubjectNotePopup(Context context, String note) {
        super(context);
        this.note = note;
    }

    @Override
    protected int getMaxWidth() {
        // Width cap is 84% of XPopupUtils.getWindowWidth, truncated: 1080 gives 907.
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
        // TextUtils.isEmpty covers both null and "", so an absent note leaves tv_notes with the
        // text the layout gives it instead of blanking it.
        if (!TextUtils.isEmpty(note)) {
            tv_notes.setText(note);
        }
        // The lambda acts as the OnClickListener; it only closes the popup.
        tv_sure.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_subject_note;
    }
}
