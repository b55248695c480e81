package com.telvilia.mobile.foundation.mvp;

/**
 * Base presenter: keeps the view between bindView and unbindView.
 */
public abstract class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    private V view;

    @Override
    public void bindView(V view) {
        this.view = view;
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    @Override
    public boolean isBound() {
        return view != null;
    }

    /**
     * The bound view, or null while none is bound.
     */
    public V view() {
        return view;
    }
}
