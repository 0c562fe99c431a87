/*
 * Draws an edit field on a rounded, filled rectangle with an optional blurred shadow behind it.
 * init reads colors, radius and shadow size once from the styled attributes. onDraw rebuilds the
 * shape from the current view size on each pass and paints the shadow, then the fill, then the
 * text. setBgColor and setRadius change that state later and request a redraw.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.obvator.mall.R;

public class RoundEditText extends AppCompatEditText {

    private Paint bgPaint;

    private Paint borderPaint;

    private RectF borderRectF;

    private int backgroundColor;

    private float radius;

    private int borderColor;

    private int borderWidth;

    private float shadowRadius;

    public RoundEditText(Context context) {
        this(context, null);
    }

    public RoundEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Values missing from both the XML and the default style fall back to each getter's second
        // argument; radius and shadow radius default to 0, and a shadow radius of 0 turns the
        // shadow off.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RoundEditText, defStyleAttr, 0);
        backgroundColor = array.getColor(R.styleable.RoundEditText_round_backgroundColor, ContextCompat.getColor(getContext(), R.color.colorNavigationBar));
        radius = array.getDimensionPixelSize(R.styleable.RoundEditText_round_radius, 0);
        borderColor = array.getColor(R.styleable.RoundEditText_round_borderColor, ContextCompat.getColor(getContext(), R.color.colorRoundBorder));
        borderWidth = array.getDimensionPixelSize(R.styleable.RoundEditText_round_borderWidth, 0);
        shadowRadius = array.getDimensionPixelSize(R.styleable.RoundEditText_round_shadowRadius, 0);
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(backgroundColor);

        borderRectF = new RectF();
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // Blur mask filters need software rendering, so the layer switches to software only when a
        // shadow is wanted; with shadowRadius 0, borderPaint stays unconfigured but is never
        // drawn.
        if (shadowRadius > 0.0F) {
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            borderPaint.setMaskFilter(new BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.SOLID));
            setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
        }
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        // The shape is inset by shadowRadius on every side so the blur, which spreads outward from
        // the edge, stays inside the view: a 200×80 view with shadowRadius 10 gives the rect (10,
        // 10, 190, 70).
        borderRectF.left = shadowRadius;
        borderRectF.right = viewWidth - shadowRadius;
        borderRectF.top = shadowRadius;
        borderRectF.bottom = viewHeight - shadowRadius;
        if (shadowRadius > 0.0F) {
            canvas.drawRoundRect(borderRectF, radius, radius, borderPaint);
        }
        // The fill covers the shadow shape exactly, so only the blurred halo around it stays
        // visible; super.onDraw runs last so the text sits on top.
        canvas.drawRoundRect(borderRectF, radius, radius, bgPaint);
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
