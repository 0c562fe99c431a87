/*
 * Binds and releases the three views that PhotoVideoActivity reads through its @BindView fields.
 * The constructor looks up each id under the given root view and casts it to the field's type,
 * failing if a view is missing. unbind clears the same fields and may be called only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.obvator.mall.R;

public class PhotoVideoActivity_ViewBinding implements Unbinder {
  private PhotoVideoActivity activity;

  public PhotoVideoActivity_ViewBinding(PhotoVideoActivity activity,
      View source) {
    this.activity = activity;
    activity.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left,
        "field 'img_toolbar_left'", ImageView.class);
    activity.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title,
        "field 'tv_toolbar_title'", AppCompatTextView.class);
    activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager,
        "field 'mViewPager'", QMUIViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoVideoActivity target = this.activity;
    if (target == null) {
      // A second unbind finds the reference already cleared and throws instead of doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the reference first is what makes any later unbind call fail the check above.
    this.activity = null;
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.mViewPager = null;
  }
}
