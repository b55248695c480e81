/*
 * ConstraintLayout base that ties a presenter to the view's window lifetime through a lazily built
 * delegate. Each constructor runs the delegate's create step, attaching to a window runs its
 * attach step, and detaching runs its destroy step. In the layout editor both window steps are
 * skipped. The presenter arrives through setPresenter, and this layout serves as its own view.
 */
package com.telvilia.mobile.foundation.mvp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvilia.mobile.foundation.mvp.internal.MvpDelegate;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateCallback;
import com.telvilia.mobile.foundation.mvp.internal.MvpDelegateImpl;
import com.telvilia.mobile.foundation.mvp.internal.UtilKt;

public abstract class MvpConstraintLayout<V extends MvpView, P extends MvpPresenter<V>> extends ConstraintLayout implements MvpDelegateCallback<V, P> {

    protected MvpDelegate mvpDelegate;
    protected P presenter;

    public MvpConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getMvpDelegate builds the delegate here, since the field has no initializer.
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
        // The cast is unchecked, so the subclass must itself implement V; nothing checks it here.
        return (V) this;
    }

    @Override
    public P getPresenter() {
        if (presenter != null && !presenter.isBound()) {
            UtilKt.logMessage(getContext(), "MvpConstraintLayout", "Call order issue, Your presenter is called but not bound to the view yet");
        }
        return presenter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isInEditMode is true inside the layout editor preview, where the presenter steps are
        // left out.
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

    public MvpConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMvpDelegate().onCreate();
    }
}
