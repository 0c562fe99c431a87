/*
 * Fills whatever bounds it is given with one paint colour, and reports the width and height passed
 * to the constructor as its intrinsic size, so a divider decoration can size the gap from them.
 */
package com.obvator.mall.widget.list.decoration;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A solid-colour divider for DividerItemDecoration: width is the screen width and height the
 * divider thickness, both in px.
 */
public class ColorDividerDrawable extends Drawable {

    private final Paint paint = new Paint();
    private final int width;
    private final int height;

    public ColorDividerDrawable(int color, int width, int height) {
        paint.setColor(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws over getBounds, not the intrinsic size, so the caller's bounds decide what is
        // painted.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha is set on the paint, replacing the alpha of the colour given in the constructor.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
