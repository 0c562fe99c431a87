/*
 * Centered dialog for editing a note, pre-filled from initialNote, with a live character counter
 * shown as length/200. Confirm passes the trimmed text to the NoteCallback registered through
 * setAfterNotes and then closes, and setAfterNotes must be called before confirming with non-blank
 * text.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

public class ReportNotePopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;

    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;

    private String initialNote;
    private NoteCallback callback;

    public ReportNotePopup(Context context, String initialNote) {
        super(context);
        this.initialNote = initialNote;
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

        // The watcher is added before the prefill, so the setText below also updates the counter
        // through onTextChanged.
        ed_ll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text, spaces included, while the callback gets the trimmed text.
                // For example, "  hi " shows 5/200 but sends "hi".
                tv_num.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (!TextUtils.isEmpty(initialNote)) {
            ed_ll.setText(initialNote);
            // Sets the same value the watcher has just written through setText.
            tv_num.setText(initialNote.length() + "/200");
        }

        tv_sure.setOnClickListener(v -> {
            // Blank or whitespace-only text calls dismiss() without calling back, so an existing note
            // cannot be cleared here.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                dismiss();
                return;
            }
            // Reads and trims the text again. The result equals the value checked above because
            // nothing changes between the two reads.
            callback.onNoteConfirmed(ed_ll.getText().toString().trim());
            dismiss();
        });
    }

    public void setAfterNotes(NoteCallback noteCallback) {
        this.callback = noteCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.report_note_layout;
    }

    public interface NoteCallback {
        void onNoteConfirmed(String note);
    }
}
