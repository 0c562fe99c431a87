/*
 * A bottom sheet with cancel, camera and photo buttons that turns each tap into an integer code
 * for the listener set through setSelectType, then dismisses. The codes are 0 for tv_cancel, 1 for
 * tv_camera and 2 for tv_photo, so a caller can tell an explicit cancel apart from a choice.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

public class WebCameraPhotoPopup extends BottomPopupView {
    private OnPhotoTypeSelectedListener listener;
    public WebCameraPhotoPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Unlike the other popups, cancel also notifies the listener, so every button produces
        // exactly one callback before dismiss().
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectType(0); // 取消选中
                dismiss();
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectType(1); // 拍照
                dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelectType(2); // 选择上传
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @BindView(R.id.tv_photo)
    AppCompatTextView tv_photo;
    @BindView(R.id.tv_camera)
    AppCompatTextView tv_camera;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_webview_photo;
    }

    /**
     * type is 0, 1 or 2, as sent from the click handlers in onCreate.
     */
    public interface OnPhotoTypeSelectedListener {
        void onSelectType(int type);
    }

    public void setSelectType(OnPhotoTypeSelectedListener listener) {
        this.listener = listener;
    }
}
