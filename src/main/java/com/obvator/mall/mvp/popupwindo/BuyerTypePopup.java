/*
 * Bottom sheet with two choice buttons and a cancel button. tv_camera reports type 1 and tv_photo
 * reports type 2 to the listener set through setBuyerType, and each then closes the sheet. Cancel
 * closes without reporting anything.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.obvator.mall.R;

//购买人类型选择
public class BuyerTypePopup extends BottomPopupView {
    @BindView(R.id.tv_camera)
    AppCompatTextView tv_camera;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_photo)
    AppCompatTextView tv_photo;
    /**
     * Set through setBuyerType; it is needed before either choice button is tapped.
     */
    private  BuyerTypeListener typeListener;
    public BuyerTypePopup(Context context) {
        super(context);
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
                // The listener is called before dismiss, so it runs while the sheet is still
                // showing.
                typeListener.onBuyerTypeSelected(1);
                dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typeListener.onBuyerTypeSelected(2);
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
        return R.layout.po_buyer_type;
    }

    public void setBuyerType(BuyerTypeListener listener){
        this.typeListener=listener;
    }

    public interface BuyerTypeListener{
        /**
         * Receives 1 from tv_camera and 2 from tv_photo.
         */
        void onBuyerTypeSelected(Integer type);
    }
}
