// Stand-in for BadgeView (q.rorbin.badgeview): a round number badge drawn in the bound target's
// overlay, written from this app's callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Draws a rounded number badge as a drawable in the bound target's overlay, resized on layout
 * changes, and each setter invalidates the target. The real library instead wraps the target in a
 * container view.
 */
public class QBadgeView extends View implements Badge {
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int gravity = Gravity.TOP | Gravity.END;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setBadgeTextSize(11, true);
    }

    public Badge bindTarget(View targetView) {
        target = targetView;
        targetView.getOverlay().add(drawable);
        drawable.setBounds(0, 0, targetView.getWidth(), targetView.getHeight());
        targetView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> drawable.setBounds(0, 0, r - l, b - t));
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textPaint.setColor(color);
        return refresh();
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        return refresh();
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        textPaint.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()) : size);
        return refresh();
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        return refresh();
    }

    private Badge refresh() {
        if (target != null) target.invalidate();
        return this;
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(@NonNull Canvas canvas) {
            // Zero and negative numbers draw nothing here, while the real library shows a small
            // dot for a negative number.
            if (badgeNumber <= 0) return;
            String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
            int height = (int) (textPaint.getTextSize() * 1.5f);
            int width = Math.max(height, (int) textPaint.measureText(text) + height / 2);
            Rect badge = new Rect();
            Gravity.apply(gravity, width, height, getBounds(), badge, getLayoutDirection());
            canvas.drawRoundRect(badge.left, badge.top, badge.right, badge.bottom, height / 2f, height / 2f, backgroundPaint);
            canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
