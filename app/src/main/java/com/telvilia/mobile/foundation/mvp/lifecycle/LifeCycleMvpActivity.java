package com.telvilia.mobile.foundation.mvp.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telvilia.mobile.foundation.mvp.MvpActivity;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * Presenters are also life cycle observers, so the provided presenter is registered as an observer of this activity's lifecycle.
 */
public abstract class LifeCycleMvpActivity<V extends MvpView, P extends MvpPresenter<V> & LifecycleObserver> extends MvpActivity<V, P> implements LifecycleOwner {

    public abstract P providePresenter();

    /**
     * Every call registers the returned presenter again, so it should run once per presenter;
     * registration happens before the presenter is handed back.
     */
    @Override
    public P createPresenter() {
        P presenter = providePresenter();
        this.getLifecycle().addObserver(presenter);
        return presenter;
    }
}
