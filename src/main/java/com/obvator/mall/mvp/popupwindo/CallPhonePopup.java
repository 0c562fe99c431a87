/*
 * Bottom sheet that shows a phone number on its main button. Tapping it passes the same number to
 * the CallPhoneListener and closes the sheet; cancel only closes. The number comes from the
 * constructor and is written to the button in onCreate, after binding.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

public class CallPhonePopup extends BottomPopupView {
    @BindView(R.id.tv_camera)
    AppCompatTextView tv_camera;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    /**
     * Set through setCallPhone; it is needed before the number button is tapped.
     */
    private CallPhoneListener phoneListener;
    private String phone;
    public CallPhonePopup(Context context,String phone) {
        super(context);
        this.phone=phone;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_camera.setText(phone);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //拨打电话
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the constructor's value, not the button's current text.
                phoneListener.onCallPhone(phone);
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.po_call_phone;
    }

    public void setCallPhone(CallPhoneListener listener){
        this.phoneListener=listener;
    }

    public interface CallPhoneListener{
        void onCallPhone(String phone);
    }
}
