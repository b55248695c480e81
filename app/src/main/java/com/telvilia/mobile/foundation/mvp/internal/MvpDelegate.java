package com.telvilia.mobile.foundation.mvp.internal;

/**
 * Ties a presenter to its view's lifecycle: onCreate makes the presenter, onAttached binds the
 * view to it, onDestroy unbinds it.
 */
public interface MvpDelegate {
    void onCreate();

    void onAttached();

    void onDestroy();
}
