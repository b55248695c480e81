package com.telvilia.mobile.foundation.mvp.internal;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * Implemented by the MVP views (activities, fragments, dialogs, layouts) that an MvpDelegate
 * serves.
 */
public interface MvpDelegateCallback<V extends MvpView, P extends MvpPresenter<V>> {
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    MvpView getMvpView();
}
