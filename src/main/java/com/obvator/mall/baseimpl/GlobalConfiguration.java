/*
 * Supplies the app-wide settings the framework reads at startup. applyOptions fills the config
 * builder with the gateway base URL, log level, the session-aware HTTP handler, the toast-based
 * error handler and the Gson, Retrofit and RxCache hooks. Each inject method appends exactly one
 * callback to the list it is given. Only Gson gets extra settings; the Retrofit hook leaves its
 * builder untouched.
 */
package com.obvator.mall.baseimpl;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.GsonBuilder;
import com.obvator.mall.base.http.log.RequestInterceptor;
import com.obvator.mall.framework.config.AppConfigModule;
import com.obvator.mall.framework.di.module.ConfigModule;
import com.obvator.mall.framework.di.module.GsonConfigModule;
import com.obvator.mall.framework.di.module.RetrofitConfigModule;
import com.obvator.mall.framework.lifecycle.AppLifecycleCallbacks;

import io.rx_cache2.internal.RxCache;

import java.util.List;

import retrofit2.Retrofit;

@Keep
public final class GlobalConfiguration implements AppConfigModule {

    @Override
    public void applyOptions(Context context, ConfigModule.ConfigModuleBuilder builder) {
        builder.setLogLevel(RequestInterceptor.Level.NONE);
        // The gateway address can be overridden with the JVM system property mall.gateway.url;
        // when that property is unset, the literal default is used.
        builder.setBaseUrl(System.getProperty("mall.gateway.url", "https://gw.shop.example/mall-api/"));
        // The handler adds auth and device headers to requests and reacts to session codes in JSON
        // responses; it accepts the context but does not keep it.
        builder.setHttpHandler(new SessionAwareHttpHandler(context));
        builder.setErrorListener(new ResponseErrorHandler());
        builder.setGsonConfigurator(new GsonConfigModule.GsonConfigurator() {
            @Override
            public void configGson(Context context, GsonBuilder gsonBuilder) {
                // Null fields are written as JSON null instead of being dropped, and non-string
                // map keys are written as arrays of key/value pairs rather than through toString.
                gsonBuilder.serializeNulls();
                gsonBuilder.enableComplexMapKeySerialization();
            }
        });
        builder.setRetrofitConfigurator(new RetrofitConfigModule.RetrofitConfigurator() {
            @Override
            public void configRetrofit(Context context, Retrofit.Builder retrofitBuilder) {
            }
        });
        builder.setRxCacheConfigurator(new RetrofitConfigModule.RxCacheConfigurator() {
            @Override
            public RxCache configRxCache(Context context, RxCache.Builder builder) {
                return null;
            }
        });
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new DefaultActivityLifecycle());
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycleCallbacks> lifecycles) {
        lifecycles.add(new DefaultAppLifecycle());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Every fragment created under a manager using these callbacks is marked retained,
                // so the instance survives configuration changes such as rotation instead of being
                // recreated.
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
            }
        });
    }
}
