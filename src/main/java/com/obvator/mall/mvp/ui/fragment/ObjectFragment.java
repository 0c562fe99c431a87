/*
 * Renders a 3D model from the app's assets in an OpenGL surface view placed inside frame_layout,
 * and lets the user switch the lighting and pick a colour. initView builds a loading dialog, hooks
 * the light button to the scene loader and then calls initModelViewer. That method creates the
 * SceneLoader, the surface view and the touch, collision, camera and GUI controllers, and connects
 * them as listeners of one another before starting the loader. The fragment listens to the surface
 * view and the touch controller: a surface change sizes the touch controller and the GUI, and a
 * click opens the colour picker.
 */
package com.obvator.mall.mvp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obvator.mall.R;
import com.obvator.mall.mvp.presenter.ObjectPresenter;
import com.obvator.mall.util.Navigator;
import com.obvator.mall.mvp.contract.ProgressView;
import com.obvator.mall.widget.ModelViewerGUI;

import org.andresoviedo.util.event.EventListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.EventObject;

import org.andresoviedo.android_3d_model_engine.controller.TouchEvent;
import org.andresoviedo.android_3d_model_engine.services.SceneLoader;
import org.andresoviedo.android_3d_model_engine.view.ModelRenderer;

public class ObjectFragment extends LoadingFragment<ObjectPresenter> implements ProgressView, EventListener {


    @BindView(R.id.frame_layout)
    FrameLayout frame_layout;
    @BindView(R.id.img_light)
    AppCompatTextView img_light;

    private org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView modelView;

    private org.andresoviedo.android_3d_model_engine.camera.CameraController cameraController;

    private org.andresoviedo.android_3d_model_engine.collision.CollisionController collisionController;

    private org.andresoviedo.android_3d_model_engine.controller.TouchController touchController;

    private ModelViewerGUI modelViewerGui;
    private URI modelUri;
    private URI materialUri;
    private URI textureUri;

    private int loadOptions = 0;
    private SceneLoader modelLoader;
    private QMUITipDialog loadingDialog;

    // schedules hiding of the system UI
    private Handler mainHandler;

    /**
     * Gates the system UI hiding below; while it is false, both helpers return at once.
     */
    private boolean hideSystemUiEnabled = false;
    private void hideSystemUiIfEnabled() {
        if (!hideSystemUiEnabled) {
            return;
        }
        hideSystemUi();
    }

    private static final String TAG = "ObjectFragment";
    /**
     * Clears every pending message on mainHandler before posting, so repeated calls restart a
     * single 10000 ms (10 s) timer instead of stacking several hides.
     */
    private void scheduleSystemUiHide() {
        if (!hideSystemUiEnabled) {
            return;
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> hideSystemUiIfEnabled(), 10000);
    }

    private void hideSystemUi() {
        // Hides the status and navigation bars in sticky immersive mode, while the layout stays
        // stable and is drawn as if the bars were absent.
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void registerSystemUiListener() {
        getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(visibility -> {
            // A zero FULLSCREEN bit means the bars have come back, for example visibility 0 after
            // a swipe, so a new hide is scheduled.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                scheduleSystemUiHide();
            }
        });
    }

    private float[] lightPosition = new float[]{0f, 0f, 0f, 1f};



    private void initModelViewer() {
        try {
            org.andresoviedo.util.android.ContentUtils.provideAssets(getActivity());
            modelUri = new URI("android://com.obvator.mall/assets/models/colorball.obj");
            materialUri = new URI("android://com.obvator.mall/assets/models/colorball.mtl");
            textureUri = new URI("android://com.obvator.mall/assets/models/colorball.png");

        } catch (URISyntaxException ex) {
            ex.printStackTrace();
        }
        // Created on the main looper before registerSystemUiListener runs, because the listener's
        // scheduleSystemUiHide posts to it.
        mainHandler = new Handler(Looper.getMainLooper());


        // modelView is still null here. The view is created afterwards and attached to the loader
        // with modelLoader.setView(modelView).
        modelLoader = new SceneLoader(getActivity(), modelUri, materialUri, textureUri, loadOptions, modelView);

        // gl surface view
        try {
            // The surface view takes the light position and the loader, and reports its events to
            // this fragment before it is added to frame_layout.
            modelView = new org.andresoviedo.android_3d_model_engine.view.ModelSurfaceView(getActivity(), lightPosition, modelLoader);
            modelView.addListener(this);
            frame_layout.addView(modelView);

            modelLoader.setView(modelView);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        // touch controller
        try {
            // Each controller is set up in its own try block, so an exception in one is logged and
            // the later blocks still run.
            Log.e(TAG, "Loading TouchController...");
            touchController = new org.andresoviedo.android_3d_model_engine.controller.TouchController(getActivity());
            touchController.addListener(this);

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        // collision controller
        try {
            Log.e(TAG, "Loading CollisionController...");
            // Needs both the surface view and the loader, so it is built after them; the loader
            // listens to it, and both listen to touches.
            collisionController = new org.andresoviedo.android_3d_model_engine.collision.CollisionController(modelView, modelLoader);
            collisionController.addListener(modelLoader);
            touchController.addListener(collisionController);
            touchController.addListener(modelLoader);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        // camera controller
        try {
            Log.e(TAG, "Loading CameraController...");
            // Wraps the loader's camera and listens to both the renderer and touches, so it
            // depends on modelView having been built above.
            cameraController = new org.andresoviedo.android_3d_model_engine.camera.CameraController(modelLoader.getCamera());
            modelView.getModelRenderer().addListener(cameraController);
            touchController.addListener(cameraController);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        // gui controller
        try {
            Log.e(TAG, "Loading GUI...");
            // The GUI listens to touches and to the surface view and is added to the loader's
            // scene; it is sized and made visible on a SURFACE_CHANGED event.
            modelViewerGui =   new ModelViewerGUI(modelView,modelLoader);
            touchController.addListener(modelViewerGui);
            modelView.addListener(modelViewerGui);
            modelLoader.addGUIObject(modelViewerGui);
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage(), ex);
        }

        registerSystemUiListener();

        // Starts loading only after every listener and the GUI object are attached.
        modelLoader.init();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface view exists only once initModelViewer has built it, so the lifecycle is
        // passed on only when it is non-null, here and in onPause.
        if (modelView != null) {
            modelView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (modelView != null) {
            modelView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (getActivity() != null) {
            // Detaches the decor view listener so the window stops calling into this fragment once
            // it is destroyed; this is skipped when no activity is attached.
            getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onEvent(EventObject e) {

        // Returns true for every event. On SURFACE_CHANGED, the new width and height go to the
        // touch controller, which is then attached to the view, and to the GUI, which becomes
        // visible, if it was created.
        if (e instanceof ModelRenderer.ViewEvent) {
            ModelRenderer.ViewEvent event = (ModelRenderer.ViewEvent) e;
            if (event.getCode() == ModelRenderer.ViewEvent.Code.SURFACE_CHANGED) {
                touchController.setSize(event.getWidth(), event.getHeight());

                modelView.setTouchController(touchController);
                if (modelViewerGui != null) {
                    modelViewerGui.setSize(event.getWidth(), event.getHeight());
                    modelViewerGui.setVisible(true);
                }
            }
        }
        // A click reported by the touch controller opens the colour selection screen.
        if (e instanceof TouchEvent && ((TouchEvent) e).getAction() == TouchEvent.CLICK) {
            Navigator.openSelectColor(getContext());
        }
        return true;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        QMUITipDialog.Builder loadingBuilder = new QMUITipDialog.Builder(getContext());
        loadingBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("请稍候...");
        loadingDialog = loadingBuilder.create();
        loadingDialog.setCancelable(false);


        img_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // modelLoader is created by initModelViewer below; the click reads it only later,
                // when it has already been set.
                modelLoader.toggleLighting();
            }
        });
        initModelViewer();
    }

    @Override
    public ObjectPresenter createPresenter() {
        return new ObjectPresenter(this);
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_obj;
    }
}
