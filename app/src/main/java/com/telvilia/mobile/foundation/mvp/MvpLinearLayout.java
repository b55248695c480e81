/*
 * LinearLayout base that runs its presenter through a lazily built delegate. Every constructor
 * runs the delegate's create step, attaching to a window runs the attach step, and detaching runs
 * the destroy step. Both window steps are skipped in the layout editor. Unlike the other layout
 * bases here, it also offers a constructor that takes only a Context.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

public abstract class MvpLinearLayout<V extends MvpView, P extends MvpPresenter<V>> extends LinearLayout implements MvpDelegateCallback<V, P> {

    protected MvpDelegate mvpDelegate;
    protected P presenter;

    public MvpLinearLayout(Context context) {
        // Constructor for building the layout in code; it also runs the delegate's create step
        // right away.
        super(context);
        getMvpDelegate().onCreate();
    }

    public MvpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        getMvpDelegate().onCreate();
    }

    public MvpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
        // The cast is unchecked, so a subclass that does not implement V fails only where the
        // result is used as V.
        return (V) this;
    }

    @Override
    public P getPresenter() {
        if (presenter != null && !presenter.isBound()) {
            UtilKt.logMessage(getContext(), "MvpLinearLayout", "Call order issue, Your presenter is called but not bound to the view yet");
        }
        return presenter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Editor previews leave out the presenter steps.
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
}
