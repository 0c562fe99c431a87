/*
 * Shows a centered prompt that sends the user to the real-name check screen. Its one action link
 * calls Navigator.openUserCheck with true and then closes the popup. The popup sets no text of its
 * own, so tv_note shows what the layout defines.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;

/**
 * 实名认证提示
 */
public class OrderRealnamePopup extends CenterPopupView {
    @BindView(R.id.tv_to_argument)
    AppCompatTextView tv_to_argument;
    @BindView(R.id.tv_note)
    AppCompatTextView tv_note;//提示文本

    public OrderRealnamePopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_center_order_to_realname;
    }


    /**
     * Capped at 84% of the window width, cast down to an int, as in KefuPopup.
     */
    @Override
    protected int getMaxWidth() {
        //体积大小
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    /**
     * Returns the default animator unchanged.
     */
    @Override
    protected PopupAnimator getPopupAnimator() {
        //动画模式
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_to_argument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the real-name check with true, then calls dismiss(). This tap is the only action
                // here.
                Navigator.openUserCheck(getContext(), true);
                dismiss();
            }
        });
    }
}
