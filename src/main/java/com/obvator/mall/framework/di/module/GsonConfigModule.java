/*
 * Holds the hook that adjusts the GsonBuilder before the shared Gson is created.
 */
package com.obvator.mall.framework.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public class GsonConfigModule {

    public interface GsonConfigurator {
        void configGson(Context context, GsonBuilder builder);
    }
}
