// Stand-in for SwipeMenu (com.tubb.smrv): the first child is the content and the second, if any, a
// menu laid out to the right of it; a left swipe opens the menu and a right swipe closes it.
// Written from this app's callers.
package com.tubb.smrv;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeHorizontalMenuLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, downY;
    private int downScrollX;
    private boolean dragging;

    public SwipeHorizontalMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void smoothCloseMenu() {
        ObjectAnimator.ofInt(this, "scrollX", 0).start();
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() < 2) return;
        View menu = getChildAt(1);
        int contentRight = getChildAt(0).getRight();
        menu.layout(contentRight, menu.getTop(), contentRight + menu.getMeasuredWidth(), menu.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScrollX = getScrollX();
            dragging = false;
        }
        return startsDrag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && startsDrag(ev)) {
            setPressed(false);
            cancelLongPress();
        }
        if (!dragging) {
            super.onTouchEvent(ev); // taps still reach a click listener set on this layout
            return true;
        }
        int scroll = Math.max(0, Math.min(menuWidth(), downScrollX + (int) (downX - ev.getX())));
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            scrollTo(scroll, 0);
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            ObjectAnimator.ofInt(this, "scrollX", scroll > menuWidth() / 2 ? menuWidth() : 0).start();
        }
        return true;
    }

    /** A horizontal move beyond the touch slop turns the gesture into a drag. */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (ev.getAction() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) dragging = true;
        return dragging;
    }
}
