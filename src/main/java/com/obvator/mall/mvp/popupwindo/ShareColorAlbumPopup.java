/*
 * Bottom sheet that offers three share choices. Tapping one reports a numeric type (1, 2 or 3) to
 * the listener set by setShareType and then closes the sheet. The close icon only dismisses. Views
 * are bound in onCreate, so the click wiring happens only after the layout is inflated.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.obvator.mall.R;

public class ShareColorAlbumPopup extends BottomPopupView {
    @BindView(R.id.img_close)
    ImageView img_close;
    @BindView(R.id.img_share_weixin)
    ImageView img_share_weixin;
    @BindView(R.id.img_share_wechart)
    ImageView img_share_wechart;
    @BindView(R.id.img_share_url)
    ImageView img_share_url;

    private ShareTypeListener shareTypeListener;

    public ShareColorAlbumPopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 90% of the window height, truncated to int; a 2000 px window gives
        // 1800 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.90f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share_color_select;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        // bind must run before the listeners below, since it fills the image fields they use.
        ButterKnife.bind(this);
        img_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img_share_weixin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setShareType must be called
                // before the user can tap any share icon.
                shareTypeListener.onShareTypeSelected(1);
                dismiss();
            }
        });
        img_share_wechart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTypeListener.onShareTypeSelected(2);
                dismiss();
            }
        });
        img_share_url.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTypeListener.onShareTypeSelected(3);
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setShareType(ShareTypeListener listener){
        this.shareTypeListener = listener;
    }
    public interface ShareTypeListener {
        void onShareTypeSelected(int type);
    }
}
