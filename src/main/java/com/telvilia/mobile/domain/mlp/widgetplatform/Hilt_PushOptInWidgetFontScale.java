/*
 * Gives PushOptInWidgetFontScale, a LinearLayout, Hilt injection during construction.
 * componentManager builds a ViewComponentManager on first call and keeps it, generatedComponent
 * goes through that manager, and inject hands the widget to its injector.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Hilt_PushOptInWidgetFontScale extends LinearLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected;

    @Override
    @NotNull
    public final ViewComponentManager componentManager() {
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    @NotNull
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        // The flag is set before injecting, so any repeated call, including one from a subclass,
        // returns without touching the component.
        if (!this.injected) {
            this.injected = true;
            ((PushOptInWidgetFontScale_GeneratedInjector) generatedComponent()).injectPushOptInWidgetFontScale((PushOptInWidgetFontScale) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @NotNull
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    Hilt_PushOptInWidgetFontScale(@NotNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Injection is skipped in edit mode, leaving injected fields unset there.
        if (!isInEditMode()) {
            inject();
        }
    }
}
