/*
 * Sets up the app at process start. attachBaseContext reflectively creates the AppConfigModule
 * named in the manifest meta-data and collects its app lifecycle callbacks. onCreate builds the
 * shared Gson, OkHttp client, Retrofit, RepositoryManager, RxErrorHandler and ImageLoader into one
 * AppComponent kept in a static field, registers the module's activity callbacks, attaches its
 * fragment callbacks to each FragmentActivity as it is created, and then tells the app callbacks
 * the app is created. configModule is set only in attachBaseContext, so that must run before
 * onCreate, and the static getters and Store instances see null until onCreate assigns instance.
 */
package com.obvator.mall.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvator.mall.base.http.log.RequestInterceptor;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.baseimpl.DefaultActivityLifecycle;
import com.obvator.mall.core.di.component.AppComponent;
import com.obvator.mall.core.http.imageloader.ImageLoader;
import com.obvator.mall.framework.config.AppConfigModule;
import com.obvator.mall.framework.di.module.ConfigModule;
import com.obvator.mall.framework.lifecycle.AppLifecycleCallbacks;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Application. It finds the AppConfigModule named in the manifest meta-data (value
 * "ConfigModule"), builds the AppComponent from its options and registers the lifecycle callbacks
 * it injects.
 */
public class AppComponentHolder extends Application {

    /** String stores used for the search histories. A missing key reads as null. */
    public static final Store cache = new Store("cache");
    public static final Store storage = new Store("storage");

    private static AppComponentHolder instance;
    private static AppComponent appComponent;
    private AppConfigModule configModule;
    private final List<AppLifecycleCallbacks> appLifecycles = new ArrayList<>();

    public static AppComponentHolder getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    public static Context getContext() {
        return instance;
    }

    /** The check type UserManager falls back to when none is stored. */
    public static String getDefaultCheckType() {
        return "ZHIMACREDIT";
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // The manifest must carry application meta-data; a null Bundle fails on keySet with an
            // exception the catch below does not cover.
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            for (String key : metaData.keySet()) {
                // The entry's key is the class name and its value the marker "ConfigModule". If no
                // entry matches, configModule stays null and injectAppLifecycle below fails; if
                // several match, the last one iterated wins.
                if ("ConfigModule".equals(metaData.get(key))) {
                    // The class needs an accessible no-argument constructor, otherwise newInstance
                    // throws and startup aborts through the RuntimeException below.
                    configModule = (AppConfigModule) Class.forName(key).getDeclaredConstructor().newInstance();
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // The module fills appLifecycles here, and onCreate and onTerminate later walk the same
        // list, so callbacks added now receive all three hooks.
        configModule.injectAppLifecycle(base, appLifecycles);
        for (AppLifecycleCallbacks lifecycle : appLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getContext, getInstance and the Store instances already work inside the
        // module's callbacks and in everything built below.
        instance = this;
        MMKV.initialize(this);
        ConfigModule.ConfigModuleBuilder options = new ConfigModule.ConfigModuleBuilder();
        // applyOptions must fill the builder before buildComponent reads its fields; the Gson and
        // Retrofit configurators are invoked there without a null check.
        configModule.applyOptions(this, options);
        appComponent = buildComponent(options);

        List<ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
        configModule.injectActivityLifecycle(this, activityLifecycles);
        for (ActivityLifecycleCallbacks lifecycle : activityLifecycles) {
            registerActivityLifecycleCallbacks(lifecycle);
        }
        List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
        configModule.injectFragmentLifecycle(this, fragmentLifecycles);
        // Fragment callbacks are attached to each FragmentActivity when it is created, with
        // recursive set to true so child fragments are covered too; plain Activity subclasses get
        // none.
        registerActivityLifecycleCallbacks(new DefaultActivityLifecycle() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity instanceof FragmentActivity) {
                    for (FragmentManager.FragmentLifecycleCallbacks lifecycle : fragmentLifecycles) {
                        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(lifecycle, true);
                    }
                }
            }
        });
        // Runs after the component is built and all callbacks are registered, so these hooks can
        // already call getAppComponent.
        for (AppLifecycleCallbacks lifecycle : appLifecycles) {
            lifecycle.onAppCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The platform does not call onTerminate on real devices, so cleanup cannot depend on
        // these hooks.
        for (AppLifecycleCallbacks lifecycle : appLifecycles) {
            lifecycle.onAppTerminate(this);
        }
    }

    /**
     * Builds each object once. Gson comes first so the Retrofit converter uses the configured
     * instance, then a client whose only interceptor is RequestInterceptor, then the Retrofit
     * builder, which the configurator may still change after the defaults are set and before
     * build. The returned component hands out these same instances on every call.
     */
    private AppComponent buildComponent(ConfigModule.ConfigModuleBuilder options) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        options.gsonConfigurator.configGson(this, gsonBuilder);
        Gson gson = gsonBuilder.create();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(options.httpHandler, options.logLevel))
                .build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(options.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        options.retrofitConfigurator.configRetrofit(this, retrofitBuilder);
        RepositoryManager repositoryManager = new RepositoryManager(retrofitBuilder.build());
        RxErrorHandler rxErrorHandler = RxErrorHandler.builder().with(this).responseErrorListener(options.errorListener).build();
        ImageLoader imageLoader = new ImageLoader();
        return new AppComponent() {
            @Override
            public RepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return rxErrorHandler;
            }

            @Override
            public ImageLoader imageLoader() {
                return imageLoader;
            }

            @Override
            public Gson gson() {
                return gson;
            }
        };
    }

    /** A string key-value store backed by SharedPreferences. */
    public static class Store {
        private final String name;

        Store(String name) {
            this.name = name;
        }

        /**
         * Looked up through the static instance on every call, so the static stores can exist from
         * class load but must not be read or written before onCreate sets instance.
         */
        private SharedPreferences preferences() {
            return instance.getSharedPreferences(name, MODE_PRIVATE);
        }

        public String getString(String key) {
            return preferences().getString(key, null);
        }

        public void put(String key, String value) {
            // apply updates the in-memory values at once and writes the file in the background, so
            // a following getString already sees the new value.
            preferences().edit().putString(key, value).apply();
        }

        public void remove(String key) {
            preferences().edit().remove(key).apply();
        }
    }
}
