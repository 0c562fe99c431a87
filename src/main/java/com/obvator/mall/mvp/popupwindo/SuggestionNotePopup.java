/*
 * Shows a centered popup where the user types a note into ed_ll, while tv_num shows the live
 * character count against 500. onCreate installs the counting watcher, prefills any notes from the
 * constructor, then wires tv_sure. tv_sure checks the trimmed text and passes it to the
 * NotesSubmitListener set through setAfterNotes.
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
import com.obvator.mall.util.ToastUtils;

public class SuggestionNotePopup extends CenterPopupView {

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;
    private String notes;
    private NotesSubmitListener notesListener;

    public SuggestionNotePopup(Context context, String notes) {
        super(context);
        this.notes = notes;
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
        ed_ll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is of untrimmed characters, so "  hello  " shows 9/500, while
                // submission judges it as 5; the 500 is a fixed figure in the label.
                tv_num.setText(s.length() + "/" + 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Prefills only when notes is non-empty; null or empty leaves ed_ll and tv_num as the
        // layout sets them. A 12-character note shows 12/500. Because the watcher is added first,
        // setText also triggers it.
        if (!TextUtils.isEmpty(notes)) {
            ed_ll.setText(notes);
            tv_num.setText(notes.length() + "/" + 500);
        }
        // Judged on trimmed text: empty closes through dismiss() without a callback; 1 to 9 characters
        // shows a toast and keeps the popup open; 10 or more goes to notesListener, which
        // setAfterNotes must have set, then dismiss() runs. For example, "  hello  " trims to 5
        // characters and is rejected.
        tv_sure.setOnClickListener(view -> {
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                dismiss();
            } else {
                if(ed_ll.getText().toString().trim().length() < 10){
                    ToastUtils.show("问题描述，不得少于10个字");
                }else {
                    notesListener.onNotesSubmitted(ed_ll.getText().toString().trim());
                    dismiss();
                }
            }
        });
    }

    /**
     * Must be called before tv_sure is tapped with 10 or more trimmed characters, since that path
     * calls notesListener without a null check.
     */
    public void setAfterNotes(NotesSubmitListener listener) {
        this.notesListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_suggest_notes;
    }

    /**
     * Receives the trimmed text, always at least 10 characters long.
     */
    public interface NotesSubmitListener {
        void onNotesSubmitted(String notes);
    }
}
