/*
 * Shows a centered dialog with three mutually exclusive checkboxes and requires one of them to be
 * checked before it confirms. Each checkbox listener keeps reason in step with the checked box.
 * tv_sure reads reason and either shows a toast or passes bankSubId and reason to the listener,
 * then dismisses.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.ToastUtils;

/**
 * Asks for one of three reasons before passing bankSubId and the chosen reason text to the
 * listener. tv_cancel only calls dismiss().
 */
public class DeleteBankSubPopup extends CenterPopupView {
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.cb1)
    AppCompatCheckBox cb1;
    @BindView(R.id.cb2)
    AppCompatCheckBox cb2;
    @BindView(R.id.cb3)
    AppCompatCheckBox cb3;

    /**
     * Passed unchanged to onDeleteWithReason; as a boxed Integer it may be null.
     */
    private Integer bankSubId;
    private OnBankSubDeleteListener listener;

    /**
     * Starts null, holds the fixed text of the checked box, and becomes empty when a box is
     * unchecked.
     */
    private String reason;

    public DeleteBankSubPopup(Context context, Integer bankSubId) {
        super(context);
        this.bankSubId = bankSubId;
    }

    @Override
    protected int getMaxWidth() {
        // Same width rule as the other popups: 84% of XPopupUtils.getWindowWidth(getContext()). For example, 1080 gives
        // 907.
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

        tv_cancel.setOnClickListener(v -> dismiss());

        tv_sure.setOnClickListener(v -> {
            // TextUtils.isEmpty covers both the initial null and the empty string set on uncheck,
            // so confirming with no box checked only shows a toast and leaves the popup open.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.show("请选择删除原因");
                return;
            }
            // setDeleteBankSub must be called before this tap; the listener runs before dismiss().
            listener.onDeleteWithReason(bankSubId,reason);
            dismiss();
        });

        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The other boxes are cleared before reason is set, because clearing a checked box
                // fires its own listener, which empties reason. Example: with cb2 checked, reason
                // holds cb2's text; tapping cb1 unchecks cb2, whose listener empties reason, and
                // then this branch sets cb1's text.
                if (isChecked){
                    cb2.setChecked(false);
                    cb3.setChecked(false);
                    reason  = "担心资金安全";
                }else {
                    // Runs when the user clears cb1 and also when another box clears it; in the
                    // second case that box's listener sets its own text right after.
                    reason = "";
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cb1.setChecked(false);
                    cb3.setChecked(false);
                    reason = "已添加了其他的充值渠道";
                }else {
                    reason = "";
                }
            }
        });
        cb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cb1.setChecked(false);
                    cb2.setChecked(false);
                    reason = "其他原因";
                }else {
                    reason = "";
                }
            }
        });
    }

    public void setDeleteBankSub(OnBankSubDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delete_bank_sub;
    }

    public interface OnBankSubDeleteListener{
        void onDeleteWithReason(Integer subId,String reason);
    }
}
