package com.obvator.mall.widget;

import org.andresoviedo.android_3d_model_engine.services.SceneLoader;
import org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView;
import org.andresoviedo.util.event.EventListener;

import java.util.EventObject;

/**
 * The 3D viewer's GUI layer (ObjectFragment). It keeps the view, loader, size and visibility and
 * draws nothing; it is registered as an event listener and handles no events.
 */
public class ModelViewerGUI implements EventListener {

    private final ModelSurfaceView modelView;
    private final SceneLoader modelLoader;
    private int width;
    private int height;
    private boolean visible;

    public ModelViewerGUI(ModelSurfaceView modelView, SceneLoader modelLoader) {
        this.modelView = modelView;
        this.modelLoader = modelLoader;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean onEvent(EventObject event) {
        return false;
    }
}
