/*
 * Binds RecordDatePopup's three text views and the picker container by id from the source view,
 * and clears them again in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class RecordDatePopup_ViewBinding implements Unbinder {
	private RecordDatePopup target;

	public RecordDatePopup_ViewBinding(RecordDatePopup target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from source or has the wrong type, and the
		// quoted name identifies the field in that error.
		target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
		target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", AppCompatTextView.class);
		target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_Layout, "field 'mFrameLayout'", FrameLayout.class);
	}

	@Override
	public void unbind() {
		RecordDatePopup target = this.target;
		// unbind can run only once: target is set to null right after this check, so a repeated
		// call throws IllegalStateException.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_sure = null;
		target.tv_cancel = null;
		target.tv_title = null;
		target.mFrameLayout = null;
	}
}
