/*
 * Looks up the thirteen views that SubjectInfoActivity needs inside a given root view and assigns
 * them to the activity's fields. It clears those fields again on unbind. The constructor fills
 * every field in one pass. unbind can succeed only once, because it forgets the stored target and
 * a second call throws.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class SubjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled. It becomes null once unbind has run, which is how
   * a repeated unbind is detected.
   */
  private SubjectInfoActivity target;

  /**
   * Every lookup is required. If source has no view with the id, or the view is not of the given
   * class, the ButterKnife utility throws, and the quoted field name appears in that error. So the
   * layout must contain all thirteen ids with matching types before the activity can bind.
   */
  public SubjectInfoActivity_ViewBinding(SubjectInfoActivity target, View source) {
    this.target = target;

    // The first two fields serve the toolbar. The rest are text, image, list and scroll-container
    // views, each cast to the class named in its call.
    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_sub_view = Utils.findRequiredViewAsType(source, R.id.tv_sub_view, "field 'tv_sub_view'", AppCompatTextView.class);
    target.tv_like = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tv_like'", AppCompatTextView.class);
    target.tv_subject_title = Utils.findRequiredViewAsType(source, R.id.tv_subject_title, "field 'tv_subject_title'", AppCompatTextView.class);
    target.tv_subject_collection = Utils.findRequiredViewAsType(source, R.id.tv_subject_collection, "field 'tv_subject_collection'", AppCompatTextView.class);
    target.tv_subject_all = Utils.findRequiredViewAsType(source, R.id.tv_subject_all, "field 'tv_subject_all'", AppCompatTextView.class);
    target.tv_subject_info = Utils.findRequiredViewAsType(source, R.id.tv_subject_info, "field 'tv_subject_info'", AppCompatTextView.class);
    target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tv_relation'", AppCompatTextView.class);
    target.img_sub = Utils.findRequiredViewAsType(source, R.id.img_sub, "field 'img_sub'", ImageView.class);
    target.rc_artile = Utils.findRequiredViewAsType(source, R.id.rc_artile, "field 'rc_artile'", RecyclerView.class);
    target.rc_relation = Utils.findRequiredViewAsType(source, R.id.rc_relation, "field 'rc_relation'", RecyclerView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled after this binding has forgotten the activity.
    SubjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the view tree. Any later read of
    // these fields in the activity gets null.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_sub_view = null;
    target.tv_like = null;
    target.tv_subject_title = null;
    target.tv_subject_collection = null;
    target.tv_subject_all = null;
    target.tv_subject_info = null;
    target.tv_relation = null;
    target.img_sub = null;
    target.rc_artile = null;
    target.rc_relation = null;
    target.fl_content = null;
  }
}
