/*
 * Shows a centered popup where the user types a note, with a live character counter, and hands the
 * trimmed text to a NoteSubmitListener. The caller passes any existing note to the constructor and
 * sets the listener through setAfterNotes. onCreate then binds the views and wires the counter and
 * the confirm view. Confirming blank text only closes the popup; 1 to 9 characters show a toast
 * and keep it open; longer text goes to the listener before closing. Closing also hides the
 * keyboard.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.util.ToastUtils;
import com.obvator.mall.mvp.ui.activity.AfterReturnActivity;

public class AfterNotePopup extends CenterPopupView {
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;
    @BindView(R.id.sr_note)
    LinearLayout sr_note;
    /**
     * The listener is called without a null check once a note of 10 or more characters is
     * confirmed, so setAfterNotes must run before that.
     */
    private NoteSubmitListener noteListener;
    /**
     * May be null or empty; either way onCreate leaves the input and counter as the layout defines
     * them.
     */
    private String initialNote;

    public AfterNotePopup(Context context, String initialNote) {
        super(context);
        this.initialNote = initialNote;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_after_note;
    }

    @Override
    protected int getMaxWidth() {
        // Takes 84% of XPopupUtils.getWindowWidth(getContext()), cut to int; for example, 1080 gives 907.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84F);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        //绑定控件视图
        ButterKnife.bind(this);

        //ed_ll 输入监听
        ed_ll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the untrimmed text, so spaces are included. For example, 12 typed
                // characters show 12/500.
                tv_num.setText(s.length() + "/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //有 初始内容 就显示
        if (!TextUtils.isEmpty(initialNote)) {
            // Runs after the watcher is added, so setting the text also updates tv_num through
            // onTextChanged.
            ed_ll.setText(initialNote);
            tv_num.setText(initialNote.length() + "/500");
        }
        //确定点击回调处理
        tv_sure.setOnClickListener(v -> {
            // Blank or whitespace-only input calls dismiss() without calling the listener.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                dismiss();
            } else if (ed_ll.getText().toString().trim().length() < 10) {
                // Reached when the trimmed text has 1 to 9 characters; "abc" gives 3. The return
                // leaves the popup open for editing.
                ToastUtils.show("问题描述，不得少于10个字");
                return;
            } else {
                // Length is checked after trim, so "  abcdefghij  " passes with 10 characters and
                // is sent without its spaces.
                noteListener.submitNote(ed_ll.getText().toString().trim());
                dismiss();
            }
        });

    }

    @Override
    protected void onDismiss() {
        // The cast requires the popup's context to be an AfterReturnActivity. Any other context
        // throws ClassCastException here, before super.onDismiss() runs.
        KeyboardUtils.hideKeyboard((AfterReturnActivity) getContext());
        super.onDismiss();
    }

    //设置 备注信息  回调接口
    public void setAfterNotes(NoteSubmitListener listener) {
        this.noteListener = listener;
    }


    public interface NoteSubmitListener {
        void submitNote(String note);
    }
}
