/*
 * Centered editor for the memo of one goods line, identified by a position index. onCreate binds
 * the views, attaches a watcher that keeps the length counter current, then preloads any existing
 * memo. Confirm trims the text and, if anything is left, hands the position and text to the
 * MemoListener set through setGoodsMemo; blank text just closes the dialog.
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
import com.obvator.mall.mvp.ui.activity.NormalOrderActivity;

public class GoodsMemoPopup extends CenterPopupView {
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    @BindView(R.id.tv_num)
    AppCompatTextView tv_num;

    private MemoListener listener;

    /**
     * Index passed back unchanged to the listener, so the caller knows which line the memo belongs
     * to.
     */
    private int position;
    private String memo;

    public GoodsMemoPopup(Context context, int position, String memo) {
        super(context);
        this.position = position;
        this.memo = memo;
    }

    @Override
    protected int getMaxWidth() {
        // Same width cap as GetOrderPopup: 0.84 of the window width, truncated, so 720 gives 604.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_goods_memo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        // The watcher is registered before the preload below, so setText(memo) also fires
        // onTextChanged.
        ed_ll.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The counter shows the untrimmed length over 200, so 12 characters display as
                // 12/200.
                tv_num.setText(charSequence.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if (!TextUtils.isEmpty(memo)) {
            ed_ll.setText(memo);
            tv_num.setText(memo.length() + "/200");
        }

        tv_sure.setOnClickListener(v -> {
            // Text that is empty after trimming closes without a callback, so a memo the caller
            // already holds stays as it is. Otherwise the listener must already be set.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                dismiss();
            } else {
                listener.onMemoSaved(position, ed_ll.getText().toString().trim());
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        // The keyboard is hidden before super.onDismiss(). The context must be a NormalOrderActivity, or
        // the cast throws.
        KeyboardUtils.hideKeyboard((NormalOrderActivity) getContext());
        super.onDismiss();
    }

    public void setGoodsMemo(MemoListener memoListener) {
        this.listener = memoListener;
    }

    public interface MemoListener {
        void onMemoSaved(int position, String memo);
    }
}
