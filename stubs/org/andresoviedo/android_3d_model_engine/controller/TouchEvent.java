// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.android_3d_model_engine.controller;

import java.util.EventObject;

public class TouchEvent extends EventObject {
    /** A tap on the view. */
    public static final int CLICK = 0;
    private final int action;

    public TouchEvent(Object source, int action) {
        super(source);
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
