package com.obvator.mall.framework.config;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.obvator.mall.framework.di.module.ConfigModule;
import com.obvator.mall.framework.lifecycle.AppLifecycleCallbacks;

import java.util.List;

/**
 * The app's global configuration. The Application finds the implementation through the manifest
 * meta-data whose value is "ConfigModule".
 */
public interface AppConfigModule {

    void applyOptions(Context context, ConfigModule.ConfigModuleBuilder builder);

    void injectAppLifecycle(Context context, List<AppLifecycleCallbacks> lifecycles);

    void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
