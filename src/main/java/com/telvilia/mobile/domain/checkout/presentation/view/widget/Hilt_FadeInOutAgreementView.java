/*
 * Hilt base for the animated agreement view: its constructor injects the concrete subclass through
 * a ViewComponentManager created on first use, except in edit mode.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.BaseAnimatedView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FadeInOutAgreementView extends BaseAnimatedView implements
        GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;

    private boolean injected;

    Hilt_FadeInOutAgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped when layout tools draw the view in edit mode, so injection only runs when the
        // view is built at runtime.
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Created lazily with no lock, so this assumes single-threaded access, unlike the fragment
        // base's locked manager.
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        // The guard turns any repeat inject call into a no-op.
        if (!injected) {
            injected = true;
            ((FadeInOutAgreementView_GeneratedInjector) generatedComponent()).injectFadeInOutAgreementView(UnsafeCasts.unsafeCast(this));
        }
    }
}
