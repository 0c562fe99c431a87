/*
 * Draws a text label on a rounded fill framed by a border ring, with an optional blurred shadow
 * around the border. init reads the styled attributes once into fields and paints. onDraw derives
 * two nested rectangles from the current size, paints the border shape, then a smaller fill over
 * it, then the text. setBgColor and setRadius change the fill color and corner radius after
 * creation and request a redraw.
 */
package com.obvator.mall.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.obvator.mall.R;

public class RoundTextView extends AppCompatTextView {

    private Paint bgPaint;

    private Paint borderPaint;

    private RectF borderRectF;

    private int backgroundColor;

    private float radius;

    private int borderColor;

    private int borderWidth;

    private float shadowRadius;

    /**
     * Inner rectangle for the fill, recomputed in onDraw by shrinking borderRectF by borderWidth
     * on each side.
     */
    private RectF backgroundRect;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundTextView, defStyleAttr, 0);
        backgroundColor = array.getColor(R.styleable.RoundTextView_round_backgroundColor, ContextCompat.getColor(getContext(), R.color.colorNavigationBar));
        radius = array.getDimensionPixelSize(R.styleable.RoundTextView_round_radius, 0);
        borderColor = array.getColor(R.styleable.RoundTextView_round_borderColor, ContextCompat.getColor(getContext(), R.color.colorRoundBorder));
        borderWidth = array.getDimensionPixelSize(R.styleable.RoundTextView_round_borderWidth, 0);
        shadowRadius = array.getDimensionPixelSize(R.styleable.RoundTextView_round_shadowRadius, 0);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(backgroundColor);

        borderRectF = new RectF();
        backgroundRect = new RectF();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // The shadow depends on a border: with borderWidth 0, a positive shadowRadius adds no blur
        // and no software layer, yet onDraw still insets both rectangles by it.
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            if (shadowRadius > 0.0F) {
                borderPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.SOLID));
                setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
            }
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // The outer shape is inset by shadowRadius so the blur stays within the view.
        borderRectF.left = shadowRadius;
        borderRectF.right = viewWidth - shadowRadius;
        borderRectF.top = shadowRadius;
        borderRectF.bottom = viewHeight - shadowRadius;
        if (borderWidth > 0) {
            canvas.drawRoundRect(borderRectF, radius, radius, borderPaint);
        }
        // The fill is shrunk by borderWidth on each side and its corner radius by the same amount,
        // so an even border ring shows around it: 200×60 with shadowRadius 4, borderWidth 2 and
        // radius 10 gives outer (4, 4, 196, 56) and inner (6, 6, 194, 54) with radius 8.
        backgroundRect.left = borderRectF.left + borderWidth;
        backgroundRect.right = borderRectF.right - borderWidth;
        backgroundRect.top = borderRectF.top + borderWidth;
        backgroundRect.bottom = borderRectF.bottom - borderWidth;
        canvas.drawRoundRect(backgroundRect, radius - borderWidth, radius - borderWidth, bgPaint);
        super.onDraw(canvas);
    }

    public void setBgColor(int bgColor) {
        this.backgroundColor = bgColor;
        bgPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }
}
