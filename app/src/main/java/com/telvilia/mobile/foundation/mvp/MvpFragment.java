package com.telvilia.mobile.foundation.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

/**
 * The delegate's onCreate runs in onCreate, onAttached in onViewCreated, and onDestroy in
 * onDestroy.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends Fragment implements MvpDelegateCallback<V, P>, MvpView {
    protected MvpDelegate mvpDelegate;
    private MvpPresenter presenter;

    protected MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegateImpl(this);
        }
        return mvpDelegate;
    }

    protected void onPreCreate() {

    }

    @Override
    public P getPresenter() {
        if (presenter != null && !presenter.isBound()) {
            // getContext() returns null once the fragment is detached from its host.
            UtilKt.logMessage(getContext(), "MvpFragment", "Call order issue, Your presenter is called but not bound to the view yet");
        }
        return (P) presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Subclass hook that runs before the delegate's onCreate.
        onPreCreate();

        getMvpDelegate().onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after super.onDestroy has completed.
        getMvpDelegate().onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attach waits until the view exists. This can run more than once per onCreate if the view
        // is recreated.
        getMvpDelegate().onAttached();
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public MvpView getMvpView() {
        return this;
    }
}
