/*
 * Base FrameLayout that runs Hilt member injection for BottomNudgingWithCloseButtonView. The
 * constructor calls injectIfNeeded unless the view is in edit mode. injectIfNeeded lazily creates
 * a ViewComponentManager, takes its generated component, casts it to the generated injector
 * interface and injects this view. The injected flag makes injection happen at most once, even if
 * injectIfNeeded is called again later.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.nudge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BottomNudgingWithCloseButtonView extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        // Created on first use, and then reused for every later component lookup.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    Hilt_BottomNudgingWithCloseButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Layout editor previews run in edit mode, where no Hilt component is available, so
        // injection is skipped there.
        if (!isInEditMode()) {
            injectIfNeeded();
        }
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested call during injection does not inject
            // a second time.
            this.injected = true;
            ((BottomNudgingWithCloseButtonView_GeneratedInjector) generatedComponent()).injectBottomNudgingWithCloseButtonView((BottomNudgingWithCloseButtonView) UnsafeCasts.unsafeCast(this));
        }
    }
}
