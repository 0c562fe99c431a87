/*
 * Fills SubjectArtileHolder's image view and four text fields from its row layout when
 * ButterKnife.bind runs. On unbind it sets all five back to null, so the holder no longer
 * references the views.
 */
package com.obvator.mall.mvp.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubjectArtileHolder_ViewBinding implements Unbinder {
  private SubjectArtileHolder target;

  /**
   * Each lookup throws if its ID is missing under source or the view found is not of the given
   * class, and names the field in the message. The lookups run in declaration order, so the first
   * missing ID stops the rest.
   */
  public SubjectArtileHolder_ViewBinding(SubjectArtileHolder target, View source) {
    this.target = target;

    target.subjectImageView = Utils.findRequiredViewAsType(source, R.id.subjectImageView, "field 'subjectImageView'", AppCompatImageView.class);
    target.tv_artile_company = Utils.findRequiredViewAsType(source, R.id.tv_artile_company, "field 'tv_artile_company'", AppCompatTextView.class);
    target.tv_artile_time = Utils.findRequiredViewAsType(source, R.id.tv_artile_time, "field 'tv_artile_time'", AppCompatTextView.class);
    target.tv_artile_name = Utils.findRequiredViewAsType(source, R.id.tv_artile_name, "field 'tv_artile_name'", AppCompatTextView.class);
    target.tv_artile_detail = Utils.findRequiredViewAsType(source, R.id.tv_artile_detail, "field 'tv_artile_detail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubjectArtileHolder target = this.target;
    // Only one unbind is permitted: target is nulled right after this check, so a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectImageView = null;
    target.tv_artile_company = null;
    target.tv_artile_time = null;
    target.tv_artile_name = null;
    target.tv_artile_detail = null;
  }
}
