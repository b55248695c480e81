/*
 * Base activity that passes its lifecycle to an MVP delegate built lazily with itself as the
 * callback. onCreate runs an overridable pre-create hook, then the delegate's create and attach
 * steps; onDestroy tears the delegate down. The presenter is held in a field filled through
 * setPresenter.
 */
package com.telvilia.mobile.foundation.mvp;

import android.os.Bundle;

import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends BaseEdgeToEdgeFragmentActivity implements MvpDelegateCallback<V, P>, MvpView {
    protected MvpDelegate mvpDelegate;
    private MvpPresenter presenter;

    @Override
    public P getPresenter() {
        // A presenter that is set but reports not bound only logs a warning and is still returned;
        // a null presenter is returned without logging.
        if (presenter != null && !presenter.isBound()) {
            UtilKt.logMessage(this, "MvpActivity", "Call order issue, Your presenter is called but not bound to the view yet");
        }
        return (P) presenter;
    }

    protected MvpDelegate getMvpDelegate() {
        // Built on first access and reused afterwards.
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegateImpl(this);
        }
        return mvpDelegate;
    }

    protected void onPreCreate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the framework's onCreate but before the delegate's create and attach steps.
        onPreCreate();

        getMvpDelegate().onCreate();
        getMvpDelegate().onAttached();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Delegate teardown follows the framework's onDestroy.
        getMvpDelegate().onDestroy();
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
