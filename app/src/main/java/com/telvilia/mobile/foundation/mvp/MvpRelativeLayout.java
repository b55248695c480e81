/*
 * A RelativeLayout base that serves as its own MVP view and drives a presenter through a delegate
 * tied to the view's lifecycle. Each constructor calls the delegate's onCreate. Attaching to a
 * window calls onAttached, and detaching calls onDestroy, but neither runs inside the layout
 * editor. The delegate is built on first use through getMvpDelegate, and the presenter is stored
 * through setPresenter.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

public abstract class MvpRelativeLayout<V extends MvpView, P extends MvpPresenter<V>> extends RelativeLayout implements MvpDelegateCallback<V, P> {
    /**
     * Null until getMvpDelegate first runs, so read it through that method rather than directly.
     */
    protected MvpDelegate delegate;
    /**
     * Raw type; it is written by setPresenter and returned by getPresenter through an unchecked
     * cast.
     */
    protected MvpPresenter presenter;

    public MvpRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        getMvpDelegate().onCreate();
    }

    public MvpRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getMvpDelegate().onCreate();
    }

    @NonNull
    protected MvpDelegate getMvpDelegate() {
        if (null == this.delegate) {
            this.delegate = new MvpDelegateImpl<>(this);
        }

        return this.delegate;
    }

    @Override
    @NonNull
    public V getMvpView() {
        return (V) this;
    }

    @Override
    public P getPresenter() {
        // The warning is logged only for a presenter that is set but not yet bound; a null
        // presenter is returned without any log.
        if (null != this.presenter && !this.presenter.isBound()) {
            UtilKt.logMessage(
                      getContext(),
                      "MvpRelativeLayout",
                      "Call order issue, Your presenter is called but not bound to the view yet");
        }

        return (P) this.presenter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // isInEditMode is true in layout previews, so the preview never reaches the delegate.
        if (isInEditMode()) {
            return;
        }

        getMvpDelegate().onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (isInEditMode()) {
            return;
        }

        // Detaching maps to onDestroy, so a view that is attached again later gets onAttached
        // without a new onCreate.
        getMvpDelegate().onDestroy();
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }
}
