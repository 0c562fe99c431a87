/*
 * Cancel only dismisses the dialog. The width is capped at 84% of the window width, the same as
 * the other centered popups here.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.ToastUtils;

/**
 * Centered popup with cancel and confirm. Confirm copies a fixed string to the clipboard, shows a
 * toast, then calls dismiss().
 */
public class RechangeReceiptPopup extends CenterPopupView {

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    public RechangeReceiptPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Delegates to super, so the default animation is kept.
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            // getSystemService returns Object, so the result is cast to ClipboardManager.
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip replaces the current primary clip. "text" is only its description label.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("text", "https://corp.bank.ecitic.com/cotb/m000A0100.html"));
            // The toast is shown before the dialog starts dismissing.
            ToastUtils.show("复制成功");
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.rechange_receipt_layout;
    }
}
