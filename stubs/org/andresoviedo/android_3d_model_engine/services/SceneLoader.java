// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.android_3d_model_engine.services;

import android.app.Activity;

import org.andresoviedo.android_3d_model_engine.model.Camera;
import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView;
import org.andresoviedo.util.event.EventListener;

import java.net.URI;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/** Holds the scene settings; it loads no model, as nothing can be drawn here. */
public class SceneLoader implements EventListener {
    private final Camera camera = new Camera();
    private final List<EventListener> guiObjects = new ArrayList<>();
    private ModelSurfaceView view;
    private boolean drawLighting = true;

    public SceneLoader(Activity parent, URI uri, URI materialUri, URI textureUri, int type, ModelSurfaceView view) {
        this.view = view;
    }

    public void setView(ModelSurfaceView view) {
        this.view = view;
    }

    /** The GUI layer drawn over the scene; it also hears the scene's events. */
    public void addGUIObject(EventListener gui) {
        guiObjects.add(gui);
    }

    public Camera getCamera() {
        return camera;
    }

    /** Starts loading the model: a no-op here. */
    public void init() {
    }

    public void toggleLighting() {
        drawLighting = !drawLighting;
    }

    @Override
    public boolean onEvent(EventObject event) {
        return false;
    }
}
