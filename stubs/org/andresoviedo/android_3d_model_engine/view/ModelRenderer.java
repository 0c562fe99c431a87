// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.android_3d_model_engine.view;

import org.andresoviedo.util.event.EventListener;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/** Draws nothing; it tells its listeners the surface size when the view is laid out. */
public class ModelRenderer {
    private final List<EventListener> listeners = new ArrayList<>();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    void onSurfaceChanged(Object source, int width, int height) {
        ViewEvent event = new ViewEvent(source, ViewEvent.Code.SURFACE_CHANGED, width, height);
        for (EventListener listener : new ArrayList<>(listeners)) listener.onEvent(event);
    }

    public static class ViewEvent extends EventObject {
        public enum Code {SURFACE_CREATED, SURFACE_CHANGED}

        private final Code code;
        private final int width, height;

        public ViewEvent(Object source, Code code, int width, int height) {
            super(source);
            this.code = code;
            this.width = width;
            this.height = height;
        }

        public Code getCode() { return code; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
