/*
 * Bottom sheet that offers camera or album. Each choice posts a CameraPhotoEvent on the default
 * EventBus and closes the sheet; cancel only closes. The event carries the pageType given to the
 * constructor unchanged. It also carries type 1 for the camera button and type 2 for the album
 * button.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.event.CameraPhotoEvent;

import org.simple.eventbus.EventBus;

//拍照或相册
public class CameraPhotoPopup extends BottomPopupView {
    @BindView(R.id.tv_camera)
    AppCompatTextView tv_camera;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_photo)
    AppCompatTextView tv_photo;
    //页面类型
    private int pageType;
    public CameraPhotoPopup(Context context,int pageType) {
        super(context);
        this.pageType=pageType;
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
        //拍照
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh event is made on each tap, so nothing carries over between posts.
                CameraPhotoEvent eventBus=new CameraPhotoEvent();
                eventBus.pageType=pageType;
                eventBus.type=1;
                EventBus.getDefault().post(eventBus);
                dismiss();
            }
        });
        //相册
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the camera handler except that type is 2.
                CameraPhotoEvent eventBus=new CameraPhotoEvent();
                eventBus.pageType=pageType;
                eventBus.type=2;
                EventBus.getDefault().post(eventBus);
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.po_camera_photo;
    }


}
