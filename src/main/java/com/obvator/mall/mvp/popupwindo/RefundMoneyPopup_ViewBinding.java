/*
 * Binds RefundMoneyPopup's confirm view and amount field by id from the source view, and clears
 * them again in unbind.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class RefundMoneyPopup_ViewBinding implements Unbinder {
	private RefundMoneyPopup target;

	public RefundMoneyPopup_ViewBinding(RefundMoneyPopup target, View source) {
		this.target = target;

		// Throws if either id is missing from source or has the wrong view type.
		target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", AppCompatTextView.class);
		target.ed_ll = Utils.findRequiredViewAsType(source, R.id.ed_ll, "field 'ed_ll'", AppCompatEditText.class);
	}

	@Override
	public void unbind() {
		RefundMoneyPopup target = this.target;
		// unbind can run only once: a second call finds target null and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv_sure = null;
		target.ed_ll = null;
	}
}
