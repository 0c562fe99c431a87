/*
 * Binds CitySelectPopup's three level lists, its three level tabs and the close icon by id and
 * type. unbind nulls the same seven fields. The popup's onCreate code reads these fields, so they
 * must be bound before it runs. unbind works once per binding.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class CitySelectPopup_ViewBinding implements Unbinder {
  private CitySelectPopup target;
  @UiThread
  public CitySelectPopup_ViewBinding(CitySelectPopup target, View source) {
    this.target = target;
    // Every id must exist in source with the given type, otherwise the lookup fails with the
    // quoted field description.
    target.provinceRecyclerView = Utils.findRequiredViewAsType(source, R.id.provinceRecyclerView, "field 'provinceRecyclerView'",RecyclerView.class);
    target.cityRecyclerView = Utils.findRequiredViewAsType(source, R.id.cityRecyclerView, "field 'cityRecyclerView'",RecyclerView.class);
    target.areaRecyclerView = Utils.findRequiredViewAsType(source, R.id.areaRecyclerView, "field 'areaRecyclerView'",RecyclerView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'",AppCompatTextView.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'",AppCompatTextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'",AppCompatTextView.class);
    target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'",ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectPopup target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Setting target to null first makes a repeated unbind throw IllegalStateException instead of
    // clearing the fields again.
    this.target = null;
    target.provinceRecyclerView = null;
    target.cityRecyclerView = null;
    target.areaRecyclerView = null;
    target.tv_province = null;
    target.tv_city = null;
    target.tv_area = null;
    target.img_close = null;
  }
}
