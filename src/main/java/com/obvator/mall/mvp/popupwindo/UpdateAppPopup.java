/*
 * A centered upgrade dialog filled from the UpgradeInfo passed to the constructor. onCreate binds
 * the views, writes the version name and description, and wires the two buttons. setUpdateApp must
 * be called before tv_sure is tapped, since the confirm handler calls updateListener directly.
 */
package com.obvator.mall.mvp.popupwindo;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.obvator.mall.R;
import com.obvator.mall.mvp.model.entity.app.UpgradeInfo;

public class UpdateAppPopup extends CenterPopupView {
    private OnUpdateConfirmListener updateListener;
    private UpgradeInfo upgradeInfo;

    public UpdateAppPopup(Context context, UpgradeInfo info) {
        super(context);
        this.upgradeInfo = info;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        tv_new_code.setText("新版本 " + upgradeInfo.versionName);
        tv_new_note.setText(upgradeInfo.upgradeDesc);
        // upgradeSign 2 hides tv_cancel and its tv_line divider, leaving tv_sure as the only
        // button. Any other value keeps both buttons visible.
        if (upgradeInfo.upgradeSign == 2) {
            // 强制更新
            tv_line.setVisibility(GONE);
            tv_cancel.setVisibility(GONE);
        }
        // Cancel dismisses without calling the listener.
        tv_cancel.setOnClickListener(v -> dismiss());
        tv_sure.setOnClickListener(v -> {
            updateListener.onUpdate(upgradeInfo);
            // Only a forced update skips dismiss() after the listener runs.
            if (upgradeInfo.upgradeSign != 2) {
                dismiss();
            }
        });
    }

    @BindView(R.id.tv_cancel)
    AppCompatTextView tv_cancel;
    @BindView(R.id.tv_sure)
    AppCompatTextView tv_sure;
    @BindView(R.id.tv_new_code)
    AppCompatTextView tv_new_code;
    @BindView(R.id.tv_new_note)
    AppCompatTextView tv_new_note;
    @BindView(R.id.tv_line)
    AppCompatTextView tv_line;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_update_app;
    }

    public void setUpdateApp(OnUpdateConfirmListener listener) {
        this.updateListener = listener;
    }

    /**
     * Receives the same UpgradeInfo object the popup was built with.
     */
    public interface OnUpdateConfirmListener {

        void onUpdate(UpgradeInfo upgradeInfo);
    }

}
