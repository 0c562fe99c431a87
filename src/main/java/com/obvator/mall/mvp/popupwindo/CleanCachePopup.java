/*
 * Shows a centred confirmation dialog with a cancel and a confirm text button. Confirm calls the
 * registered CleanCacheListener and then dismisses; cancel only dismisses. setCleanCache must be
 * called before the user taps confirm, because the click handler reads cleanListener at tap time.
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

public class CleanCachePopup extends CenterPopupView {


    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;



    public CleanCachePopup(Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the dialog at 84% of the window width, truncated to whole pixels: a 1080 px window
        // gives 907 px.
        return (int)(XPopupUtils.getWindowWidth(getContext()) * .84f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding must come after super.onCreate, which inflates the layout, and before the
        // listener setup that uses the bound views.
        ButterKnife.bind(this);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        tv_sure.setOnClickListener(v -> {
            cleanListener.onCleanCache();
            dismiss();
        });

    }

    private CleanCacheListener cleanListener;

    public void setCleanCache(CleanCacheListener listener){
        this.cleanListener =listener;
    }

    public interface CleanCacheListener{
        void onCleanCache();
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_product_clean_confim;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }
}
