package com.obvator.mall.core.di.component;

import com.google.gson.Gson;
import com.obvator.mall.base.mvp.RepositoryManager;
import com.obvator.mall.core.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The app-wide objects, built once by AppComponentHolder from the AppConfigModule.
 */
public interface AppComponent {

    RepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    Gson gson();
}
