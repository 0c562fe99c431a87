/*
 * Paints a rounded, filled panel with an optional blurred shadow beneath the children of a linear
 * layout. Style values are read from attributes once in init and kept in fields. Each dispatchDraw
 * rebuilds the shape from the current size, draws the shadow and then the fill, and only then lets
 * the children draw over it. setBgColor and setRadius update the panel later and trigger a redraw.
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
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.obvator.mall.R;

public class RoundShadowLinearLayout extends LinearLayout {

    private Paint bgPaint;

    private Paint borderPaint;

    private RectF borderRectF;

    private int backgroundColor;

    private float radius;

    private int borderColor;

    private int borderWidth;

    private float shadowRadius;

    public RoundShadowLinearLayout(Context context) {
        this(context, null);
    }

    public RoundShadowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * Unlike the sibling widgets, this sets the software layer unconditionally, whatever
     * shadowRadius is. The mask filter is set only when shadowRadius is positive.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundShadowLinearLayout, defStyleAttr, 0);
        // Here the fill defaults to the same border color as the shadow, while the sibling widgets
        // default their fill to the navigation bar color.
        backgroundColor = array.getColor(R.styleable.RoundShadowLinearLayout_round_backgroundColor, ContextCompat.getColor(getContext(), R.color.colorRoundBorder));
        radius = array.getDimensionPixelSize(R.styleable.RoundShadowLinearLayout_round_radius, 0);
        borderColor = array.getColor(R.styleable.RoundShadowLinearLayout_round_borderColor, ContextCompat.getColor(getContext(), R.color.colorRoundBorder));
        borderWidth = array.getDimensionPixelSize(R.styleable.RoundShadowLinearLayout_round_borderWidth, 0);
        shadowRadius = array.getDimensionPixelSize(R.styleable.RoundShadowLinearLayout_round_shadowRadius, 0);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(backgroundColor);
        borderRectF = new RectF();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // borderPaint is fully set up whether or not a shadow is wanted, because it also serves as
        // the paint of the software layer set below.
        borderPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        if (shadowRadius > 0) {
            borderPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.SOLID));
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
        array.recycle();
    }


    /**
     * Drawing happens here rather than in onDraw because a ViewGroup calls dispatchDraw to draw
     * its children even when its own onDraw is skipped; painting before super.dispatchDraw keeps
     * the panel beneath every child.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // The shape is inset by shadowRadius so the blur halo fits within the bounds; for example,
        // a 300×120 layout with shadowRadius 8 gives (8, 8, 292, 112).
        borderRectF.left = shadowRadius;
        borderRectF.right = viewWidth - shadowRadius;
        borderRectF.top = shadowRadius;
        borderRectF.bottom = viewHeight - shadowRadius;
        if (shadowRadius > 0) {
            canvas.drawRoundRect(borderRectF, radius, radius, borderPaint);
        }
        canvas.drawRoundRect(borderRectF, radius, radius, bgPaint);
        super.dispatchDraw(canvas);
    }

    /**
     * Only delegates, since the panel is painted in dispatchDraw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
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
