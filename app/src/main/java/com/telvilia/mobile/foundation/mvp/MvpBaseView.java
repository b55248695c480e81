package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

/**
 * The delegate's onCreate runs in the constructor, onAttached on window attach, and onDestroy on
 * detach. Re-attaching after a detach calls onAttached again without a new onCreate.
 */
public abstract class MvpBaseView<V extends MvpView, P extends MvpPresenter<V>> extends View implements MvpDelegateCallback<V, P> {

    protected MvpDelegate mvpDelegate;
    protected P presenter;

    public MvpBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This constructor calls the overridable getMvpDelegate before subclass fields are
        // initialized.
        getMvpDelegate().onCreate();
    }

    @NonNull
    protected MvpDelegate getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegateImpl(this);
        }
        return mvpDelegate;
    }

    @Override
    @NonNull
    public V getMvpView() {
        // Unchecked cast, so the subclass must implement V.
        return (V) this;
    }

    @Override
    public P getPresenter() {
        if (presenter != null && !presenter.isBound()) {
            UtilKt.logMessage(getContext(), "MvpBaseView", "Call order issue, Your presenter is called but not bound to the view yet");
        }
        return presenter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout editor preview skips the delegate lifecycle.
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

        getMvpDelegate().onDestroy();
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    /**
     * Both constructors run onCreate. None takes only a Context.
     */
    public MvpBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMvpDelegate().onCreate();
    }
}
