/*
 * Shows a bottom popup of fixed reason choices and reports the chosen one as a string. The caller
 * sets a ReasonSelectListener with setSelectReason, and onCreate binds the four views and gives
 * each one a click handler. Each of the three choice views passes its own fixed text to the
 * listener and then closes the popup. The cancel view closes it without a callback.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

/**
 * 退货原因选择： 质量问题、 包装破损、 其它、 取消
 */
public class AfterReasonPopup extends BottomPopupView {

    /**
     * Tapping tv_camera sends 质量问题 and tv_photo sends 包装破损. This mapping is fixed in onCreate.
     */
    @BindView(R.id.tv_camera)
    AppCompatTextView tv_camera;
    @BindView(R.id.tv_photo)
    AppCompatTextView tv_photo;
    @BindView(R.id.tv_other)
    AppCompatTextView tv_other;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    /**
     * Called on every choice tap with no null check, so setSelectReason must be called before the
     * popup is shown.
     */
    private ReasonSelectListener reasonListener;
    public AfterReasonPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_after_reason;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //绑定控件视图
        ButterKnife.bind(this);
        //取消点击关闭 当前弹窗
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only calls dismiss(); the listener is not called.
                dismiss();
            }
        });
        //选择 质量问题 点击事件回调
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // The listener runs before dismiss(), so it gets the reason while the popup is
                   // still open.
                   reasonListener.onReasonSelected("质量问题");
                   dismiss();
            }
        });
        //选择 包装破损 点击事件回调
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonListener.onReasonSelected("包装破损");
                dismiss();
            }
        });

        //选择 其它 点击事件回调
        tv_other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonListener.onReasonSelected("其它");
                dismiss();
            }
        });

    }

    @Override
    protected void onDismiss() {
        // Adds nothing to the parent's onDismiss().
        super.onDismiss();
    }
    //设置 原因选择 回调接口
    public  void setSelectReason(ReasonSelectListener listener)
    {
        this.reasonListener=listener;
    }


    public interface ReasonSelectListener{
        void onReasonSelected(String reason);
    }

}
