/*
 * A DialogFragment that forwards its lifecycle to an MvpDelegate and also serves as that
 * delegate's callback and view. The delegate is created lazily with this as its callback. onCreate
 * runs the onPreCreate hook and then the delegate's onCreate, onViewCreated calls the delegate's
 * onAttached, and onDestroy calls the delegate's onDestroy. The presenter field is written only
 * through setPresenter.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.util.L;

public abstract class MvpDialogFragment<V extends MvpView, P extends MvpPresenter<V>> extends DialogFragment implements MvpDelegateCallback<V, P>, MvpView {
    protected MvpDelegate mvpDelegate;
    protected MvpPresenter presenter;

    /**
     * Creates the MvpDelegateImpl on first call and returns that same instance afterwards, so
     * every lifecycle method talks to one delegate.
     */
    protected MvpDelegate getMvpDelegate() {
        if (this.mvpDelegate == null) {
            this.mvpDelegate = new MvpDelegateImpl(this);
        }
        return this.mvpDelegate;
    }

    /**
     * When a presenter is set but not yet bound, passes a call-order message to L.d before
     * returning; the result is still null if setPresenter was never called.
     */
    public MvpPresenter getPresenter() {
        MvpPresenter mvpPresenter = this.presenter;
        if (mvpPresenter != null && !mvpPresenter.isBound()) {
            L.d("MvpDialogFragment", "Call order issue", "Your presenter is called but not bound to the view yet");
        }
        return this.presenter;
    }

    /**
     * Empty hook that subclasses can override; it runs after super.onCreate and before the
     * delegate's onCreate.
     */
    protected void onPreCreate() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
        getMvpDelegate().onCreate();
    }

    public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    /**
     * The delegate's onAttached is called only after the dialog's view exists, once
     * super.onViewCreated has returned.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onAttached();
    }

    public void setPresenter(MvpPresenter presenter) {
        this.presenter = presenter;
    }

    public MvpView getMvpView() {
        return this;
    }
}
