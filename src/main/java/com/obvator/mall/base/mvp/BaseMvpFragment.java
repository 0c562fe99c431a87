package com.obvator.mall.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.simple.eventbus.EventBus;

/**
 * Base fragment: the view comes from createView; it is bound, the presenter created and the
 * fragment registered on the EventBus, then initView runs, and onRestoreState once the view
 * exists. onLazyLoad runs once, on the first onResume, when isLazyLoad is true. Destroying the
 * view undoes the binding, the registration and the presenter.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;
    protected String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    private boolean lazyLoaded;

    public abstract P createPresenter();

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void onRestoreState(Bundle savedInstanceState);

    public abstract void initView(View view);

    public boolean useEventBus() {
        return true;
    }

    public boolean isLazyLoad() {
        return false;
    }

    public void onLazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        presenter = createPresenter();
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRestoreState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad() && !lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
    }
}
