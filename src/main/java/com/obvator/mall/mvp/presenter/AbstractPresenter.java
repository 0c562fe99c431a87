/*
 * Base presenter that connects each subclass to its repository and to the app-wide RxErrorHandler,
 * both taken from the AppComponent that AppComponentHolder holds.
 */
package com.obvator.mall.mvp.presenter;

import com.obvator.mall.base.mvp.BaseModel;
import com.obvator.mall.base.mvp.BasePresenter;
import com.obvator.mall.base.mvp.MvpView;
import com.obvator.mall.app.AppComponentHolder;
import com.obvator.mall.core.di.component.AppComponent;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class AbstractPresenter<V extends MvpView, M extends BaseModel> extends BasePresenter<V, M> {

    protected AppComponent appComponent = AppComponentHolder.getInstance().getAppComponent();
    protected RxErrorHandler errorHandler;

    public AbstractPresenter(V v) {
        super(v);
        // Field initializers run after super(v) returns, so appComponent is already set here.
        // getRepositoryClass runs during construction, before the subclass's own fields are set.
        repository = appComponent.repositoryManager().obtainRepository(getRepositoryClass());
        errorHandler = appComponent.rxErrorHandler();
    }

    protected abstract Class<M> getRepositoryClass();

    protected boolean isAttached() {
        return view != null && repository != null;
    }
}
