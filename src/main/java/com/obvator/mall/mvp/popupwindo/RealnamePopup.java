package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.b.c_2;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.e_2;
import com.obvator.mall.R;
import com.obvator.mall.util.Navigator;

/**
 * Centered popup, at most 84% of e_2.d wide. Tapping tv_to_argument opens the user check screen
 * through Navigator, then calls g().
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
        return (int) (e_2.d(getContext()) * .84f);
    }

    @Override
    protected c_2 getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void r() {
        super.r();
        ButterKnife.bind(this);

        tv_to_argument.setOnClickListener(v -> {
            // The navigation is started before g() runs.
            Navigator.openUserCheck(getContext(), true);
            g();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.real_name_check_layout;
    }
}
