/*
 * A plain holder: an AppConfigModule fills the public fields through the setters during
 * applyOptions, and AppComponentHolder reads them directly while building the component. Fields
 * left unset stay null.
 */
package com.obvator.mall.framework.di.module;

import com.obvator.mall.base.http.log.RequestInterceptor;
import com.obvator.mall.framework.http.GlobalHttpHandler;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

/**
 * The options an AppConfigModule sets; the Application builds the app component from them.
 */
public class ConfigModule {

    public static class ConfigModuleBuilder {
        /**
         * Passed to Retrofit.Builder.baseUrl, which rejects null and any URL whose path does not
         * end in "/".
         */
        public String baseUrl;
        /**
         * With null, neither logging branch in RequestInterceptor matches, so nothing is logged.
         */
        public RequestInterceptor.Level logLevel;
        /**
         * RequestInterceptor calls this on every request and response, so it must be set before
         * the first network call.
         */
        public GlobalHttpHandler httpHandler;
        public ResponseErrorListener errorListener;
        /**
         * Both configurators are called without a null check while the component is built.
         */
        public GsonConfigModule.GsonConfigurator gsonConfigurator;
        public RetrofitConfigModule.RetrofitConfigurator retrofitConfigurator;
        /** Kept for an RxCache; the app asks for no cached service, so none is built. */
        public RetrofitConfigModule.RxCacheConfigurator rxCacheConfigurator;

        public void setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        public void setLogLevel(RequestInterceptor.Level logLevel) {
            this.logLevel = logLevel;
        }

        public void setHttpHandler(GlobalHttpHandler httpHandler) {
            this.httpHandler = httpHandler;
        }

        public void setErrorListener(ResponseErrorListener errorListener) {
            this.errorListener = errorListener;
        }

        public void setGsonConfigurator(GsonConfigModule.GsonConfigurator gsonConfigurator) {
            this.gsonConfigurator = gsonConfigurator;
        }

        public void setRetrofitConfigurator(RetrofitConfigModule.RetrofitConfigurator retrofitConfigurator) {
            this.retrofitConfigurator = retrofitConfigurator;
        }

        public void setRxCacheConfigurator(RetrofitConfigModule.RxCacheConfigurator rxCacheConfigurator) {
            this.rxCacheConfigurator = rxCacheConfigurator;
        }
    }
}
