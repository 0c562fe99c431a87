/*
 * Looks up SeriesSubjectItemHolder's image and text views by ID for ButterKnife.bind, and clears
 * them on unbind.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;
import com.obvator.mall.widget.list.RadiuRectangleImageView;

public class SeriesSubjectItemHolder_ViewBinding implements Unbinder {
  private SeriesSubjectItemHolder target;

  /**
   * findRequiredViewAsType throws when an ID is absent or the view's class does not match, and
   * names the field in the message.
   */
  public SeriesSubjectItemHolder_ViewBinding(SeriesSubjectItemHolder target, View source) {
    this.target = target;

    target.img_pc = Utils.findRequiredViewAsType(source, R.id.img_pc, "field 'img_pc'", RadiuRectangleImageView.class);
    target.tv_txt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tv_txt'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SeriesSubjectItemHolder target = this.target;
    // target is cleared before the fields, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_pc = null;
    target.tv_txt = null;
  }
}
