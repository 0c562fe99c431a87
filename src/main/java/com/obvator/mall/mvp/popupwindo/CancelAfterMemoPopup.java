/*
 * Centered dialog for editing a memo, with an edit box, a live length/500 counter and a confirm
 * button. onCreate binds the views, attaches the counter watcher and then preloads any existing
 * memo. Confirm passes the trimmed text to the listener set through setCancelAfterMemo and closes
 * the dialog. Blank or whitespace-only text closes it without calling the listener. On dismissal,
 * the keyboard is hidden through the hosting CancelAfterActivity.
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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.ui.activity.CancelAfterActivity;

public class CancelAfterMemoPopup extends CenterPopupView {
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;

    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    private String memo;
    private CancelMemoListener memoListener;

    public CancelAfterMemoPopup(Context context,String memo) {
        super(context);
        this.memo=memo;
    }

    @Override
    protected int getMaxWidth() {
        // The width cap is 84% of the value from XPopupUtils.getWindowWidth, truncated. For example, 1080 gives 907.
        return (int) (XPopupUtils.getWindowWidth(getContext())*0.84f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.po_cancel_after_memo;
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
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the length after every change, counting spaces too. For example, 12 typed
                // characters show "12/500".
                tv_num.setText(s.length() + "/500");
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        // A null or empty memo leaves the box and the counter at their layout defaults.
        if (!TextUtils.isEmpty(memo)){
            ed_ll.setText(memo);
            tv_num.setText(memo.length()+"/500");
        }
        tv_sure.setOnClickListener(view->{
            // The check uses trimmed text, so "   " counts as empty and the listener only ever
            // gets non-blank, trimmed text.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())){
                dismiss();
                return;
            }
            // memoListener must be set through setCancelAfterMemo before a non-blank confirm.
            memoListener.onMemoConfirmed(ed_ll.getText().toString().trim());
            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        // The cast needs the dialog's context to be a CancelAfterActivity; any other host throws
        // ClassCastException here.
        KeyboardUtils.hideKeyboard((CancelAfterActivity) getContext());
        super.onDismiss();
    }

    public void setCancelAfterMemo(CancelMemoListener memoListener){
        this.memoListener=memoListener;
    }


    public interface CancelMemoListener{
        void onMemoConfirmed(String memo);
    }

}
