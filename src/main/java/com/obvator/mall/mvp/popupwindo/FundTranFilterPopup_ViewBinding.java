/*
 * Connects FundTranFilterPopup's annotated view fields to the views of its inflated layout and
 * later disconnects them. ButterKnife.bind in the popup's onCreate reaches the constructor with
 * the popup itself as the source view, and the constructor looks up each id and assigns the result
 * to the matching field. unbind drops the target reference and then nulls every field, and a
 * second call throws because the target is already null.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class FundTranFilterPopup_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private FundTranFilterPopup target;

  public FundTranFilterPopup_ViewBinding(FundTranFilterPopup target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the stated class; if not, ButterKnife
    // raises an error that names the quoted field.
    target.tv_type_all = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tv_type_all'", AppCompatTextView.class);
    target.tv_type1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tv_type1'", AppCompatTextView.class);
    target.tv_type2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tv_type2'", AppCompatTextView.class);
    target.tv_type3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tv_type3'", AppCompatTextView.class);
    target.tv_type4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tv_type4'", AppCompatTextView.class);
    target.tv_type5 = Utils.findRequiredViewAsType(source, R.id.tv_type5, "field 'tv_type5'", AppCompatTextView.class);
    target.tv_inout_all = Utils.findRequiredViewAsType(source, R.id.tv_inout_all, "field 'tv_inout_all'", AppCompatTextView.class);
    target.tv_inout1 = Utils.findRequiredViewAsType(source, R.id.tv_inout1, "field 'tv_inout1'", AppCompatTextView.class);
    target.tv_inout2 = Utils.findRequiredViewAsType(source, R.id.tv_inout2, "field 'tv_inout2'", AppCompatTextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", AppCompatTextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", AppCompatTextView.class);
    target.btn_clean = Utils.findRequiredViewAsType(source, R.id.btn_clean, "field 'btn_clean'", AppCompatButton.class);
    target.btn_sure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btn_sure'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    FundTranFilterPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind fails at the
    // null check.
    this.target = null;

    target.tv_type_all = null;
    target.tv_type1 = null;
    target.tv_type2 = null;
    target.tv_type3 = null;
    target.tv_type4 = null;
    target.tv_type5 = null;
    target.tv_inout_all = null;
    target.tv_inout1 = null;
    target.tv_inout2 = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.btn_clean = null;
    target.btn_sure = null;
  }
}
