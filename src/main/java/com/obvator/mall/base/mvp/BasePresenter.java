package com.obvator.mall.base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the repository, and the subscriptions to cancel when the view is destroyed.
 */
public class BasePresenter<V, M extends BaseModel> {

    protected V view;
    protected M repository;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(V view) {
        this.view = view;
    }

    public BasePresenter(V view, M repository) {
        this.view = view;
        this.repository = repository;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Called by the base activity/fragment when its view goes away.
     */
    public void onDestroy() {
        disposables.dispose();
        view = null;
        repository = null;
    }
}
