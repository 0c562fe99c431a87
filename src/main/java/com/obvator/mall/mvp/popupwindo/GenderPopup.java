/*
 * Bottom sheet for choosing a gender code: 1 from tv_camera, 2 from tv_photo, while tv_cancel only
 * closes it. The gender passed to the constructor decides whether a choice is reported. Picking
 * the value already held just dismisses; otherwise the GenderSelectListener set through
 * setSelectGender gets the new code before the sheet closes.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

public class GenderPopup extends BottomPopupView {
    @BindView(R.id.tv_camera)
    AppCompatTextView tv_camera;
    @BindView(R.id.tv_photo)
    AppCompatTextView tv_photo;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    /**
     * Currently held value; null means none is set, so either option is then reported.
     */
    private Integer gender;
    private GenderSelectListener listener;
    public GenderPopup(Context context, Integer gender) {
        super(context);
        this.gender = gender;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_gender;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A choice equal to the held value closes without calling the listener. Otherwise
                // the listener must already be set, because it is called without a check.
                if (gender != null && gender.equals(1)) {
                    dismiss();
                }else{
                    listener.onGenderSelected(1);
                    dismiss();
                }
            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gender != null && gender.equals(2)) {
                    dismiss();
                }else{
                    listener.onGenderSelected(2);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setSelectGender(GenderSelectListener selectGender) {
        this.listener = selectGender;
    }

    public interface GenderSelectListener {
        void onGenderSelected(Integer gender);
    }
}
