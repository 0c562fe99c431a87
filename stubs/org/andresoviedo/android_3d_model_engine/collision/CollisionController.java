// Stand-in for the andresoviedo 3D model engine: OpenGL does not run here, so nothing is drawn;
// written from this app's callers.
package org.andresoviedo.android_3d_model_engine.collision;

import org.andresoviedo.android_3d_model_engine.services.SceneLoader;
import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView;
import org.andresoviedo.util.event.EventListener;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

/** Would find the model under a click; with no model loaded it never reports a hit. */
public class CollisionController implements EventListener {
    private final List<EventListener> listeners = new ArrayList<>();

    public CollisionController(ModelSurfaceView view, SceneLoader scene) {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onEvent(EventObject event) {
        return false;
    }
}
