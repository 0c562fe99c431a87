/*
 * Connects OrgCheckResultActivity to its layout. The constructor looks up eight views by id in the
 * given root view and stores each one in the activity field with the matching name. unbind later
 * sets those same eight fields back to null. The constructor must run after the layout is
 * inflated, because every lookup is required. unbind may be called only once per binding object.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OrgCheckResultActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private OrgCheckResultActivity target;

    public OrgCheckResultActivity_ViewBinding(OrgCheckResultActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class. The quoted text names the field in that error message.
        target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
        target.img_result = Utils.findRequiredViewAsType(source, R.id.img_result, "field 'img_result'", AppCompatImageView.class);
        target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", AppCompatTextView.class);
        target.tv_check_type = Utils.findRequiredViewAsType(source, R.id.tv_check_type, "field 'tv_check_type'", AppCompatTextView.class);
        target.layout_btn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layout_btn'", LinearLayout.class);
        target.tv_check_detail = Utils.findRequiredViewAsType(source, R.id.tv_check_detail, "field 'tv_check_detail'", AppCompatTextView.class);
        target.tv_com_check = Utils.findRequiredViewAsType(source, R.id.tv_com_check, "field 'tv_com_check'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrgCheckResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropped before the fields are cleared, so this object stops referencing the activity and
        // any repeated unbind hits the exception above.
        this.target = null;

        target.img_toolbar_left = null;
        target.tv_toolbar_title = null;
        target.img_result = null;
        target.tv_notice = null;
        target.tv_check_type = null;
        target.layout_btn = null;
        target.tv_check_detail = null;
        target.tv_com_check = null;
    }
}
