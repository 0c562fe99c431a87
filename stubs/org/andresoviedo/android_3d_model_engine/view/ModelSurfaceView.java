// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.android_3d_model_engine.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import org.andresoviedo.android_3d_model_engine.controller.TouchController;
import org.andresoviedo.android_3d_model_engine.services.SceneLoader;
import org.andresoviedo.util.event.EventListener;

/** An empty view in place of the GL surface; touches go to the touch controller once set. */
public class ModelSurfaceView extends View {
    private final ModelRenderer renderer = new ModelRenderer();
    private TouchController touchController;

    public ModelSurfaceView(Activity parent, float[] lightPosition, SceneLoader scene) {
        super(parent);
    }

    public ModelRenderer getModelRenderer() {
        return renderer;
    }

    /** Listeners of this view hear the renderer's surface events. */
    public void addListener(EventListener listener) {
        renderer.addListener(listener);
    }

    public void setTouchController(TouchController touchController) {
        this.touchController = touchController;
    }

    /** The GL surface's pause and resume: there is no render thread here to stop or start. */
    public void onPause() {
    }

    public void onResume() {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.onSurfaceChanged(this, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchController != null ? touchController.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
