/*
 * Application lifecycle callbacks whose three hooks (attaching the base context, create and
 * terminate) all do nothing, so registering this adds no behaviour.
 */
package com.obvator.mall.baseimpl;

import android.app.Application;
import android.content.Context;

import com.obvator.mall.framework.lifecycle.AppLifecycleCallbacks;

public class DefaultAppLifecycle implements AppLifecycleCallbacks {

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onAppCreate(Application application) {
    }

    @Override
    public void onAppTerminate(Application application) {

    }
}
