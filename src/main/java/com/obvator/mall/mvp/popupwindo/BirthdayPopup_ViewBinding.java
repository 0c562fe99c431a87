/*
 * Connects BirthdayPopup's four view fields to views under a root view and later clears them. The
 * constructor fetches each id as a required view of the stated type through
 * Utils.findRequiredViewAsType. unbind nulls the fields and the target, so calling it a second
 * time throws IllegalStateException.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class BirthdayPopup_ViewBinding implements Unbinder {
    private BirthdayPopup target;

    public BirthdayPopup_ViewBinding(BirthdayPopup target, View source) {
        this.target = target;
        target.tv_sure = Utils.findRequiredViewAsType(source,R.id.tv_sure,"field 'tv_sure'",AppCompatTextView.class);
        target.tv_cancel= Utils.findRequiredViewAsType(source,R.id.tv_cancel,"field 'tv_cancel'",AppCompatTextView.class);
        target.tv_title= Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tv_title'",AppCompatTextView.class);
        target.mFrameLayout= Utils.findRequiredViewAsType(source,R.id.fl_pick_view,"field 'mFrameLayout'",FrameLayout.class);

    }

    @Override
    public void unbind() {
        BirthdayPopup target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared; the local copy still reaches the
        // popup's fields.
        this.target=null;
        target.tv_sure=null;
        target.tv_cancel=null;
        target.tv_title=null;
        target.mFrameLayout=null;
    }
}
