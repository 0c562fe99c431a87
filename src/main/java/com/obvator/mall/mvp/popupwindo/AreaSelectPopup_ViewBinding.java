/*
 * Connects AreaSelectPopup's five view fields to views found under a root view, and disconnects
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, asking for a
 * required view of the stated type. unbind nulls every field and the stored target.
 */
package com.obvator.mall.mvp.popupwindo;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class AreaSelectPopup_ViewBinding implements Unbinder {
    private AreaSelectPopup target;

    public AreaSelectPopup_ViewBinding(AreaSelectPopup target, View source) {
        this.target = target;
        target.provinceRecyclerView = Utils.findRequiredViewAsType(source,R.id.rv_province,"field 'provinceRecyclerView'",RecyclerView.class);
        target.cityRecyclerView = Utils.findRequiredViewAsType(source,R.id.rv_city,"field 'cityRecyclerView'",RecyclerView.class);
        target.tv_province = Utils.findRequiredViewAsType(source,R.id.tv_province,"field 'tv_province'",AppCompatTextView.class);
        target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", AppCompatTextView.class);
        target.img_close = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'img_close'", ImageView.class);

    }



    @Override
    public void unbind() {
        AreaSelectPopup target = this.target;
        // Because target is nulled on the first unbind, a second call reaches this check and
        // throws instead of silently clearing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target=null;
        target.provinceRecyclerView = null;
        target.cityRecyclerView = null;
        target.tv_province = null;
        target.tv_city = null;
        target.img_close = null;
    }
}
