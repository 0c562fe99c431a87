/*
 * Inherits RadiuImageView's clipping unchanged and exposes only the one- and two-argument
 * constructors, which chain to the parent's three-argument one with style 0.
 */
package com.obvator.mall.widget.list;

import android.content.Context;
import android.util.AttributeSet;

import com.obvator.mall.widget.RadiuImageView;

/**
 * Rounded-rectangle ImageView; the same clipping as RadiuImageView.
 */
public class RadiuRectangleImageView extends RadiuImageView {

    public RadiuRectangleImageView(Context context) {
        super(context);
    }

    public RadiuRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
