/*
 * Hooks that customize the Retrofit builder after its defaults are set, and that return a finished
 * RxCache from its builder.
 */
package com.obvator.mall.framework.di.module;

import android.content.Context;

import io.rx_cache2.internal.RxCache;

import retrofit2.Retrofit;

public class RetrofitConfigModule {

    public interface RetrofitConfigurator {
        void configRetrofit(Context context, Retrofit.Builder builder);
    }

    public interface RxCacheConfigurator {
        RxCache configRxCache(Context context, RxCache.Builder builder);
    }
}
