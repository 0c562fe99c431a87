/*
 * Links a MsgHolder's annotated view fields to the views inside its row, and later clears them.
 * The constructor looks up each view by id and type and stores it on the target. unbind releases
 * the target and nulls the same fields, and may run only once.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.obvator.mall.R;

public class MsgHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    private MsgHolder target;

    public MsgHolder_ViewBinding(MsgHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing from
        // source or the view is not of the given class.
        target.layout_sys_msg = Utils.findRequiredViewAsType(source, R.id.layout_sys_msg, "field 'layout_sys_msg'", QMUIRoundLinearLayout.class);
        target.tv_sys_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_num, "field 'tv_sys_msg_num'", AppCompatTextView.class);
        target.img_ic = Utils.findRequiredViewAsType(source, R.id.img_ic, "field 'img_ic'", ImageView.class);
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", AppCompatTextView.class);
        target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", AppCompatTextView.class);
        target.tv_msg_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_msg_time'", AppCompatTextView.class);
        target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    }

    @Override
    public void unbind() {
        MsgHolder target = this.target;
        // A second unbind hits this check and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout_sys_msg = null;
        target.tv_sys_msg_num = null;
        target.img_ic = null;
        target.tv_msg = null;
        target.tv_msg_title = null;
        target.tv_msg_time = null;
        target.img_right = null;
    }
}
