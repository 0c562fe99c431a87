/*
 * Looks up the four views a ColorQualifyHolder uses in its row view and stores them in the
 * holder's fields, then clears them again on unbind. All lookups happen in the constructor, so
 * binding works only when the layout holds every id with a matching view class. Unbind may run
 * just once per binding.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ColorQualifyHolder_ViewBinding implements Unbinder {
    private ColorQualifyHolder target;

    public ColorQualifyHolder_ViewBinding(ColorQualifyHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class, and the quoted
        // field name appears in that error message.
        target.tv_color_spc_title = Utils.findRequiredViewAsType(source, R.id.tv_color_spc_title, "field 'tv_color_spc_title'", AppCompatTextView.class);
        target.img_color_quality_pfd = Utils.findRequiredViewAsType(source, R.id.img_color_quality_pfd, "field 'img_color_quality_pfd'", ImageView.class);
        target.img_color_quality_lookpdf = Utils.findRequiredViewAsType(source, R.id.img_color_quality_lookpdf, "field 'img_color_quality_lookpdf'", ImageView.class);
        target.img_color_quality_downpdf = Utils.findRequiredViewAsType(source, R.id.img_color_quality_downpdf, "field 'img_color_quality_downpdf'", ImageView.class);
    }

    @Override
    public void unbind() {
        ColorQualifyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_color_spc_title = null;
        target.img_color_quality_pfd = null;
        target.img_color_quality_lookpdf = null;
        target.img_color_quality_downpdf = null;
    }
}
