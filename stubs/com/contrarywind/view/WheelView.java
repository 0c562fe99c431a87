// Stand-in for Android-PickerView's wheelview (com.contrarywind): a vertical wheel showing the current
// item between two neighbours on each side. A swipe moves by whole items, a tap selects the tapped
// row, and a user change is reported to the OnItemSelectedListener. Written from this app's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int SIDE_ITEMS = 2;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int currentItem;
    private boolean cyclic = true;
    private boolean centerLabel = true;
    private String label;
    private int textColorCenter = 0xFF2A2A2A, textColorOut = 0xFFA8A8A8, dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() { return adapter; }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() { return currentItem; }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; }

    public void setLabel(String label) { this.label = label; }

    /** true: the label is drawn only beside the centre item; false: beside every item. */
    public void isCenterLabel(boolean isCenterLabel) { this.centerLabel = isCenterLabel; }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.onItemSelectedListener = listener; }

    public void setTextColorCenter(int color) { this.textColorCenter = color; invalidate(); }

    public void setTextColorOut(int color) { this.textColorOut = color; invalidate(); }

    public void setDividerColor(int color) { this.dividerColor = color; invalidate(); }

    public void setLineSpacingMultiplier(float multiplier) { this.lineSpacingMultiplier = multiplier; requestLayout(); }

    /** In dp. */
    public void setTextSize(float size) {
        paint.setTextSize(size * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    private float itemHeight() { return paint.getTextSize() * lineSpacingMultiplier; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * (2 * SIDE_ITEMS + 1));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn flat at equal spacing, with no curved, shrinking projection as in the
     * library's wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f, half = itemHeight() / 2;
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paint);
        int count = adapter == null ? 0 : adapter.getItemsCount();
        for (int offset = -SIDE_ITEMS; offset <= SIDE_ITEMS && count > 0; offset++) {
            int index = cyclic ? Math.floorMod(currentItem + offset, count) : currentItem + offset;
            if (index < 0 || index >= count) continue;
            String text = String.valueOf(adapter.getItem(index));
            if (label != null && (offset == 0 || !centerLabel)) text += label;
            paint.setColor(offset == 0 ? textColorCenter : textColorOut);
            float baseline = centerY + offset * itemHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
        }
    }

    /**
     * Nothing moves during the drag. On release the wheel jumps by whole items, with no scrolling
     * animation or fling momentum, and the listener is called at once; the library's wheel scrolls
     * smoothly and keeps spinning after a fling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.getItemsCount() > 0) {
            float moved = downY - event.getY();
            int steps = Math.abs(moved) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    ? Math.round((event.getY() - getHeight() / 2f) / itemHeight())
                    : Math.round(moved / itemHeight());
            int count = adapter.getItemsCount();
            int target = cyclic ? Math.floorMod(currentItem + steps, count) : Math.max(0, Math.min(count - 1, currentItem + steps));
            if (target != currentItem) {
                setCurrentItem(target);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(target);
            }
        }
        return true;
    }
}
