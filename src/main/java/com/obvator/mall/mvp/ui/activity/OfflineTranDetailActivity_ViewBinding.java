/*
 * Binds the detail screen's views: the constructor finds each required view in source by its id
 * and stores it in the matching field of the activity. unbind sets those fields back to null and
 * can succeed only once.
 */
package com.obvator.mall.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class OfflineTranDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are bound; set to null by unbind to mark that the bindings are
   * cleared.
   */
  private OfflineTranDetailActivity target;

  /**
   * findRequiredViewAsType throws if a view is missing from source or has another type; the quoted
   * field name goes into that error message.
   */
  public OfflineTranDetailActivity_ViewBinding(OfflineTranDetailActivity target, View source) {
    this.target = target;

    target.img_toolbar_left = Utils.findRequiredViewAsType(source, R.id.img_toolbar_left, "field 'img_toolbar_left'", ImageView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", AppCompatTextView.class);
    target.tv_trandno = Utils.findRequiredViewAsType(source, R.id.tv_trandno, "field 'tv_trandno'", AppCompatTextView.class);
    target.tv_inout = Utils.findRequiredViewAsType(source, R.id.tv_inout, "field 'tv_inout'", AppCompatTextView.class);
    target.tv_trandtime = Utils.findRequiredViewAsType(source, R.id.tv_trandtime, "field 'tv_trandtime'", AppCompatTextView.class);
    target.tv_receive_company = Utils.findRequiredViewAsType(source, R.id.tv_receive_company, "field 'tv_receive_company'", AppCompatTextView.class);
    target.tv_receive_ac = Utils.findRequiredViewAsType(source, R.id.tv_receive_ac, "field 'tv_receive_ac'", AppCompatTextView.class);
    target.tv_receive_mo = Utils.findRequiredViewAsType(source, R.id.tv_receive_mo, "field 'tv_receive_mo'", AppCompatTextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    target.rc_pro = Utils.findRequiredViewAsType(source, R.id.rc_pro, "field 'rc_pro'", RecyclerView.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
    // tv_tag is bound last here, but the order does not matter because each lookup stands alone.
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OfflineTranDetailActivity target = this.target;
    // A second call to unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even a partly finished unbind counts as done.
    this.target = null;

    // Setting each field to null releases the activity's references to the views once unbinding is
    // done.
    target.img_toolbar_left = null;
    target.tv_toolbar_title = null;
    target.tv_money = null;
    target.tv_status = null;
    target.tv_trandno = null;
    target.tv_inout = null;
    target.tv_trandtime = null;
    target.tv_receive_company = null;
    target.tv_receive_ac = null;
    target.tv_receive_mo = null;
    target.tv_orderno = null;
    target.tv_createtime = null;
    target.rc_pro = null;
    target.btn_sure = null;
    target.tv_tag = null;
  }
}
