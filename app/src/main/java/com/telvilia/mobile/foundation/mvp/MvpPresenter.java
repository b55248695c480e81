/*
 * Presenter contract: bind and unbind a view on the UI thread, and report whether it is bound.
 */
package com.telvilia.mobile.foundation.mvp;

import androidx.annotation.UiThread;

public interface MvpPresenter<V extends MvpView> {

    @UiThread
    void bindView(V view);

    @UiThread
    void unbindView();

    boolean isBound();
}
