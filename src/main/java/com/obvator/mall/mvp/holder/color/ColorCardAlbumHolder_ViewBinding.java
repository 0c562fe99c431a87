/*
 * Connects all fifteen view fields of ColorCardAlbumHolder to the views with matching ids under
 * the source view, and nulls them again on unbind. The holder's setData relies on every one of
 * these fields being set, so the layout must contain all the ids.
 */
package com.obvator.mall.mvp.holder.color;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvator.mall.R;

public class ColorCardAlbumHolder_ViewBinding implements Unbinder {
    private ColorCardAlbumHolder target;

    public ColorCardAlbumHolder_ViewBinding(ColorCardAlbumHolder target, View source) {
        this.target = target;

        // Each lookup checks both presence and type. A missing id, or a view of another class,
        // stops construction with an exception naming the quoted field.
        target.colorImg = Utils.findRequiredViewAsType(source, R.id.color_img, "field 'colorImg'", AppCompatImageView.class);

        // The code and description texts get productCode and productName respectively.
        target.tv_color_spc = Utils.findRequiredViewAsType(source, R.id.tv_color_spc, "field 'tv_color_spc'", AppCompatTextView.class);
        target.tv_color_desc = Utils.findRequiredViewAsType(source, R.id.tv_color_desc, "field 'tv_color_desc'", AppCompatTextView.class);

        // The two connector lines are bound as text views; the holder switches their visibility by
        // row position.
        target.tv_line_top = Utils.findRequiredViewAsType(source, R.id.tv_line_top, "field 'tv_line_top'", AppCompatTextView.class);
        target.tv_line_down = Utils.findRequiredViewAsType(source, R.id.tv_line_down, "field 'tv_line_down'", AppCompatTextView.class);

        // Brand, series, range, substrate, color and code texts follow, then the three views that
        // show check or cross marks.
        target.tv_color_brand = Utils.findRequiredViewAsType(source, R.id.tv_color_brand, "field 'tv_color_brand'", AppCompatTextView.class);
        target.tv_color_series = Utils.findRequiredViewAsType(source, R.id.tv_color_series, "field 'tv_color_series'", AppCompatTextView.class);
        target.tv_color_psd = Utils.findRequiredViewAsType(source, R.id.tv_color_psd, "field 'tv_color_psd'", AppCompatTextView.class);
        target.tv_color_mat = Utils.findRequiredViewAsType(source, R.id.tv_color_mat, "field 'tv_color_mat'", AppCompatTextView.class);
        target.tv_color_color = Utils.findRequiredViewAsType(source, R.id.tv_color_color, "field 'tv_color_color'", AppCompatTextView.class);
        target.tv_color_code = Utils.findRequiredViewAsType(source, R.id.tv_color_code, "field 'tv_color_code'", AppCompatTextView.class);
        target.tv_color_issw = Utils.findRequiredViewAsType(source, R.id.tv_color_issw, "field 'tv_color_issw'", AppCompatTextView.class);
        target.tv_color_iswr = Utils.findRequiredViewAsType(source, R.id.tv_color_iswr, "field 'tv_color_iswr'", AppCompatTextView.class);
        target.tv_color_isfc = Utils.findRequiredViewAsType(source, R.id.tv_color_isfc, "field 'tv_color_isfc'", AppCompatTextView.class);
        // This image view receives the QR bitmap with the logo overlaid that setData builds.
        target.img_color_barcode = Utils.findRequiredViewAsType(source, R.id.img_color_barcode, "field 'img_color_barcode'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        // Target is read, then cleared before any field, so unbind is one-shot and a second call
        // throws IllegalStateException.
        ColorCardAlbumHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the holder keeps no view
        // references after unbinding. A field added to one list must be added to the other.
        target.colorImg = null;

        target.tv_color_spc = null;
        target.tv_color_desc = null;

        target.tv_line_top = null;
        target.tv_line_down = null;

        target.tv_color_brand = null;
        target.tv_color_series = null;
        target.tv_color_psd = null;
        target.tv_color_mat = null;
        target.tv_color_color = null;
        target.tv_color_code = null;
        target.tv_color_issw = null;
        target.tv_color_iswr = null;
        target.tv_color_isfc = null;
        target.img_color_barcode = null;
    }
}
