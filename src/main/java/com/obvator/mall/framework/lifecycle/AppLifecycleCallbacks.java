package com.obvator.mall.framework.lifecycle;

import android.app.Application;
import android.content.Context;

/**
 * Hooks into the Application's own lifecycle, injected by an AppConfigModule.
 */
public interface AppLifecycleCallbacks {

    void attachBaseContext(Context base);

    void onAppCreate(Application application);

    void onAppTerminate(Application application);
}
