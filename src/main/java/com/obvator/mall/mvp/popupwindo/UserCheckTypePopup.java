/*
 * A bottom sheet offering three verification choices. Each option passes its own displayed text
 * plus a fixed auth code string to the listener set through setSelectType, then dismisses. The
 * listener must be set before any option is tapped, because the option handlers call it directly.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

public class UserCheckTypePopup extends BottomPopupView {
    private OnCheckTypeSelectedListener listener;
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Cancel only calls dismiss() and never notifies the listener, so the listener sees no event for
        // it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is the view's current text, so it follows whatever the layout
                // shows. The second is constant for each view and is what tells the three choices
                // apart.
                listener.onSelect(tv_alipay.getText().toString(), "ZHIMACREDIT");
                dismiss();
            }
        });
        tv_e.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(tv_e.getText().toString(), "ESIGN");
                dismiss();
            }
        });
        tv_t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(tv_t.getText().toString(), "TENCENT");
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @BindView(R.id.tv_alipay)
    AppCompatTextView tv_alipay;
    @BindView(R.id.tv_e)
    AppCompatTextView tv_e;
    @BindView(R.id.tv_t)
    AppCompatTextView tv_t;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_user_check_type;
    }

    public UserCheckTypePopup(Context context) {
        super(context);
    }

    /**
     * selectType is the tapped view's text, and authCode is one of the three constants passed in
     * onCreate.
     */
    public interface OnCheckTypeSelectedListener {
        void onSelect(String selectType, String authCode);
    }

    public void setSelectType(OnCheckTypeSelectedListener listener) {
        this.listener = listener;
    }
}
