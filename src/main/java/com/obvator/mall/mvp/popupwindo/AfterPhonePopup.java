/*
 * Shows a centered popup for entering a phone number, filled in from the constructor argument, and
 * passes the trimmed entry to a PhoneSubmitListener. The listener is set through setAfterPhone;
 * onCreate binds the views and attaches the confirm handler. Blank input closes with no callback.
 * Text that PhoneUtils.isPhoneNumber rejects shows a toast and keeps the popup open. Accepted text
 * reaches the listener, and then the popup closes.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

/**
 * 退货退款申请中---》 联系电话 弹窗  中间位置
 */
public class AfterPhonePopup extends CenterPopupView {
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    /**
     * Used without a null check once a number passes the check, so setAfterPhone must be called
     * beforehand.
     */
    private PhoneSubmitListener phoneListener;
    private String initialPhone;
    public AfterPhonePopup(Context context, String initialPhone) {
        super(context);
        this.initialPhone=initialPhone;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_after_phone;
    }

    @Override
    protected int getMaxWidth() {
        // Uses the same width rule as the other center popups: 84% of XPopupUtils.getWindowWidth(getContext()), so 1080
        // gives 907.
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
        //有 初始内容 就显示
        if(!TextUtils.isEmpty(initialPhone)){
            ed_ll.setText(initialPhone);
        }
        //确定点击回调处理
        tv_sure.setOnClickListener(v -> {
            // Empty input calls dismiss() without a callback. Only text that PhoneUtils.isValidPhone
            // accepts reaches the listener.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                dismiss();
            }else if(!PhoneUtils.isPhoneNumber(ed_ll.getText().toString().trim())){
                // Shown when PhoneUtils.isPhoneNumber returns false for the trimmed text. The
                // return keeps the popup open so the number can be corrected.
                ToastUtils.show("联系电话格式有误");
                return;
            }
            else {
                phoneListener.onPhoneSubmit(ed_ll.getText().toString().trim());
                dismiss();
            }
        });

    }

    //设置 联系电话  回调接口
    public void setAfterPhone(PhoneSubmitListener listener)
    {
        this.phoneListener=listener;
    }

    public interface PhoneSubmitListener {
        void onPhoneSubmit(String phone);
    }


}
