// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.android_3d_model_engine.controller;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.andresoviedo.util.event.EventListener;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/** Turns a tap on the model view into a TouchEvent.CLICK for every listener. */
public class TouchController {
    private final List<EventListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private float downX, downY;

    public TouchController(Activity activity) {
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /** The view size; the stand-in needs it for nothing, as it tracks no drags. */
    public void setSize(int width, int height) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < touchSlop) {
            EventObject click = new TouchEvent(this, TouchEvent.CLICK);
            for (EventListener listener : new ArrayList<>(listeners)) listener.onEvent(click);
        }
        return true;
    }
}
