/*
 * Centered dialog inflated from real_name_check_layout, with a note view and one action view. Its
 * views are bound in onCreate, and the only behavior is the action's click, which navigates and
 * then closes.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;

/**
 * Centered popup, at most 84% of XPopupUtils.getWindowWidth wide. Tapping tv_to_argument opens the user check screen
 * through Navigator, then calls dismiss().
 */
public class RealnamePopup extends CenterPopupView {

    @BindView(R.id.tv_to_argument)
    AppCompatTextView tv_to_argument;

    @BindView(R.id.tv_note)
    AppCompatTextView tv_note;

    public RealnamePopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        // Delegates to super, so the default center-popup animation is used.
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding has to follow super.onCreate, which inflates the layout, and has to come before
        // tv_to_argument is used. tv_note is bound but not changed in this class.
        ButterKnife.bind(this);

        tv_to_argument.setOnClickListener(v -> {
            // The navigation is started before dismiss() runs.
            Navigator.openUserCheck(getContext(), true);
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.real_name_check_layout;
    }
}
