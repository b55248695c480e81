/*
 * Abstract web view that ties itself to an MVP presenter through MvpDelegateImpl, using its own
 * instance as the MVP view. Each constructor creates the delegate lazily and calls onCreate.
 * Attaching to a window calls onAttach, and detaching calls onDestroy; both steps are skipped in
 * edit mode. The presenter is stored through setPresenter, and getPresenter logs a debug note when
 * it is read before being bound to the view.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.util.L;

public abstract class MvpWebView<V extends MvpView, P extends MvpPresenter<V>> extends CoupangWebView implements MvpDelegateCallback<V, P> {

    protected MvpDelegate mvpDelegate;
    protected P presenter;

    public MvpWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getMvpDelegate().onCreate();
    }

    public MvpWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMvpDelegate().onCreate();
    }

    /**
     * Created on first use so the constructors can reach the delegate; the same instance is
     * returned afterwards.
     */
    @NonNull
    protected MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @NonNull
    @Override
    public V getMvpView() {
        // The subclass must implement V for this unchecked cast to hold.
        return (V) this;
    }

    @Override
    public P getPresenter() {
        // The note is only logged; the presenter is still returned, and it is null if setPresenter
        // was never called.
        if (presenter != null && !presenter.isBoundToView()) {
            L.d("MvpWebView", "Call order issue", "Your presenter is called but not bound to the view yet");
        }
        return presenter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (isInEditMode()) {
            return;
        }
        getMvpDelegate().onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (isInEditMode()) {
            return;
        }
        // Detaching ends the delegate lifecycle with onDestroy rather than a separate detach step.
        getMvpDelegate().onDestroy();
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }
}
