/*
 * Shows a centered popup with one text input, filled in from the constructor argument, and hands
 * the trimmed entry to a PersonSubmitListener when the confirm view is tapped. The listener is set
 * through setAfterPerson; onCreate binds the views and attaches the click handler. Blank input
 * closes the popup without a callback. Any other text reaches the listener before the popup
 * closes.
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

/**
 * 退货退款申请中---》申请人 弹窗  中间位置
 */
public class AfterPersonPopup extends CenterPopupView {
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;
    /**
     * Called without a null check when non-blank text is confirmed, so setAfterPerson must run
     * first.
     */
    private PersonSubmitListener personListener;
    private String initialPerson;
    public AfterPersonPopup(Context context, String initialPerson) {
        super(context);
        this.initialPerson=initialPerson;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_after_person;
    }

    @Override
    protected int getMaxWidth() {
        // Takes 84% of XPopupUtils.getWindowWidth(getContext()), truncated; for example, 1080 gives 907.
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
        if(!TextUtils.isEmpty(initialPerson)){
            ed_ll.setText(initialPerson);
        }
        //确定点击回调处理
        tv_sure.setOnClickListener(v -> {
            // There is no length or format check here. Blank input just calls dismiss(); anything else
            // is trimmed and passed on.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                dismiss();
            }
            else {
                // The text is trimmed again before it is sent, so "  ab  " arrives as "ab".
                personListener.onPersonSubmit(ed_ll.getText().toString().trim());
                dismiss();
            }
        });
    }

    //设置 申请人  回调接口
    public void setAfterPerson(PersonSubmitListener listener)
    {
        this.personListener=listener;
    }


    public interface PersonSubmitListener {
        void onPersonSubmit(String name);
    }

}
