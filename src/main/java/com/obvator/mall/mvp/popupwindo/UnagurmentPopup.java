/*
 * A centered popup that shows a note and, when tv_to_argument is tapped, sends the user to one of
 * several Navigator screens chosen from the auth flags on UserManager's current user info, then
 * dismisses itself. The note is stored by the constructor and only written in onCreate, once
 * ButterKnife.bind has filled the view fields.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.Navigator;

public class UnagurmentPopup extends CenterPopupView {
    private String noteText;

    public UnagurmentPopup(Context context, String note) {
        super(context);
        this.noteText = note;
    }

    @Override
    protected int getMaxWidth() {
        // Width cap is 84% of XPopupUtils.getWindowWidth's value, truncated toward zero. For example, 1080 gives 907
        // (from 907.2).
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must come before the setText and listener calls below, which would otherwise use fields
        // that are still null.
        ButterKnife.bind(this);
        tv_note.setText(noteText);
        tv_to_argument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tests run in order: identity auth first, then organization auth. Only a user
                // with both flags true reaches openOrgCheckSuccess.
                if (!UserManager.getInstance().getUserInfo().isIdAuthStatus()) {
                    Navigator.openUserCheck(getContext(), false);
                }else if (!UserManager.getInstance().getUserInfo().isOrgAuthStatus()) {
                    // An empty or null org name goes to openOrganizationInfo before the type
                    // status is looked at.
                    if (TextUtils.isEmpty(UserManager.getInstance().getUserInfo().getOrgName())) {
                        Navigator.openOrganizationInfo(getContext(), null);
                    } else if (UserManager.getInstance().getUserInfo().getOrgAuthTypeStatus() != 0) {
                        if (UserManager.getInstance().getUserInfo().getOrgAuthTypeStatus() == 6) {
                            Navigator.openOrgMoneyCheck(getContext());
                        } else if (UserManager.getInstance().getUserInfo().getOrgAuthTypeStatus() == 5) {
                            Navigator.openOrgMoneyReverseCheck(getContext(), null, null,
                                    null, true);
                        } else {
                            Navigator.openOrgCheckType(getContext());
                        }
                    } else {
                        Navigator.openOrgCheckType(getContext());
                    }
                } else {
                    Navigator.openOrgCheckSuccess(getContext());
                }
                // dismiss() is reached on every path, always after the navigation call.
                dismiss();
            }
        });
    }

    /**
     * These fields are package-private so the binding class in this package can assign them.
     */
    @BindView(R.id.tv_to_argument)
    AppCompatTextView tv_to_argument;
    @BindView(R.id.tv_note)
    AppCompatTextView tv_note;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_unargument;
    }
}
