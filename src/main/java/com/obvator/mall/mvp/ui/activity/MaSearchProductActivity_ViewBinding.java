/*
 * Binds the activity's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each id in source and checks the view's type; unbind nulls the same eleven
 * fields. Calling unbind a second time throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RefreshRecyclerView;

public class MaSearchProductActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind, which marks the binding as already cleared.
	 */
	private MaSearchProductActivity target;

	public MaSearchProductActivity_ViewBinding(MaSearchProductActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails, naming the quoted field in its message, when the id is
		// absent or the view has another type.
		target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
		target.searchProEditText = Utils.findRequiredViewAsType(source, R.id.searchProEditText, "field 'searchProEditText'", AppCompatEditText.class);
		target.img_toolbar_right = Utils.findRequiredViewAsType(source, R.id.img_toolbar_right, "field 'img_toolbar_right'", ImageView.class);
		target.img_table = Utils.findRequiredViewAsType(source, R.id.img_table, "field 'img_table'", ImageView.class);
		target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", AppCompatTextView.class);
		target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", AppCompatTextView.class);
		target.tv_new = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tv_new'", AppCompatTextView.class);
		target.tv_c = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tv_c'", AppCompatTextView.class);
		target.tv_filt = Utils.findRequiredViewAsType(source, R.id.tv_filt, "field 'tv_filt'", AppCompatTextView.class);
		target.rc_c = Utils.findRequiredViewAsType(source, R.id.rc_c, "field 'rc_c'", RecyclerView.class);
		// Bound with the raw RefreshRecyclerView class, so the field's PageProductResponse type
		// argument is not checked here.
		target.refreshRecyclerView = Utils.findRequiredViewAsType(source, R.id.refreshRecyclerView, "field 'refreshRecyclerView'", RefreshRecyclerView.class);
	}

	@Override
	public void unbind() {
		MaSearchProductActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Cleared before the fields, so a repeated unbind hits the check above instead of nulling
		// the fields again.
		this.target = null;

		target.img_toolbar_left = null;
		target.searchProEditText = null;
		target.img_toolbar_right = null;
		target.img_table = null;
		target.tv_all = null;
		target.tv_price = null;
		target.tv_new = null;
		target.tv_c = null;
		target.tv_filt = null;
		target.rc_c = null;
		target.refreshRecyclerView = null;
	}
}
