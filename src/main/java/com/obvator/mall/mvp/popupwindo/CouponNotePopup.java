/*
 * Centered popup, at most 84% of the window width, for entering a contact phone for a coupon. It
 * prefills the field with the current user's mobile and opens the keyboard. On confirm it rejects
 * an empty or invalid trimmed number with a toast, otherwise passes couponId and the number to the
 * listener and dismisses. Dismissing posts a HideKeywordEvent.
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
import com.obvator.mall.common.util.KeyboardUtils;
import com.obvator.mall.mvp.model.event.HideKeywordEvent;
import com.obvator.mall.user.UserManager;
import com.obvator.mall.util.PhoneUtils;
import com.obvator.mall.util.ToastUtils;

import org.simple.eventbus.EventBus;

public class CouponNotePopup extends CenterPopupView {
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;

    @BindView(R.id.ed_ll)
    AppCompatEditText ed_ll;

    /**
     * setCouponNote must be called before confirm is tapped, because the click handler calls this
     * listener directly.
     */
    private CouponNoteListener noteListener;
    /**
     * Passed back to submitNote unchanged.
     */
    private Integer couponId;


    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_coupon_note;
    }

    public interface CouponNoteListener {
        void submitNote(Integer couponId, String mobile);
    }

    public void setCouponNote(CouponNoteListener noteListener) {
        this.noteListener = noteListener;
    }

    public CouponNotePopup(Context context,Integer couponId) {
        super(context);
        this.couponId = couponId;
    }


    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .84f);
    }


    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Reads the mobile from UserManager's user info, so that info must be present when the
        // popup opens.
        ed_ll.setText(UserManager.getInstance().getUserInfo().mobile);
        KeyboardUtils.showKeyboard(ed_ll, getContext());
        tv_sure.setOnClickListener(view -> {

            // Checks emptiness before format, so blank input gets its own message. Both checks and
            // the submitted value use the trimmed text.
            if (TextUtils.isEmpty(ed_ll.getText().toString().trim())) {
                ToastUtils.show("请输入联系电话");
                return;
            }
            if (!PhoneUtils.isPhoneNumber(ed_ll.getText().toString().trim())) {
                ToastUtils.show("请输入正确的联系电话");
                return;
            }
            noteListener.submitNote(couponId,ed_ll.getText().toString().trim());

            dismiss();
        });
    }

    @Override
    protected void onDismiss() {
        // Posted before the base dismiss handling runs.
        EventBus.getDefault().post(new HideKeywordEvent());
        super.onDismiss();
    }
}
