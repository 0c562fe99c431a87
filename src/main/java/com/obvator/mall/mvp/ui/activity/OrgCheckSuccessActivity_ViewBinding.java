/*
 * Binds the seven view fields of OrgCheckSuccessActivity from its layout in the constructor and
 * clears them in unbind. Each lookup requires its id to exist with the stated view class. unbind
 * can run only once, since it clears target first and throws on a second call.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class OrgCheckSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; its null state is what the guard in unbind
     * checks.
     */
    private OrgCheckSuccessActivity target;

    public OrgCheckSuccessActivity_ViewBinding(OrgCheckSuccessActivity target, View source) {
        this.target = target;

        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", AppCompatTextView.class);
        target.tv_company_code = Utils.findRequiredViewAsType(source, R.id.tv_company_code, "field 'tv_company_code'", AppCompatTextView.class);
        target.tv_type1_note = Utils.findRequiredViewAsType(source, R.id.tv_type1_note, "field 'tv_type1_note'", AppCompatTextView.class);
        // layout_type2 is bound as a QMUI round linear layout, so the view under that id in the
        // layout must be of that class.
        target.layout_type2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'layout_type2'", QMUIRoundLinearLayout.class);
        target.tv_type2_note = Utils.findRequiredViewAsType(source, R.id.tv_type2_note, "field 'tv_type2_note'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgCheckSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each of the seven bound fields is reset to null here.
        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.tv_company_name = null;
        target.tv_company_code = null;
        target.tv_type1_note = null;
        target.layout_type2 = null;
        target.tv_type2_note = null;
    }
}
