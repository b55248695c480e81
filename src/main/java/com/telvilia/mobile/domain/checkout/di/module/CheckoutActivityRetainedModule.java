/*
 * Supplies the ViewVisibilityStateManager binding to Hilt's activity-retained component, which
 * outlives configuration changes such as rotation. The matching factory class gets instances by
 * calling provideViewVisibilityStateManager on the shared INSTANCE.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.ViewVisibilityStateManager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
public final class CheckoutActivityRetainedModule {
    @NotNull
    public static final CheckoutActivityRetainedModule INSTANCE = new CheckoutActivityRetainedModule();

    private CheckoutActivityRetainedModule() {
    }

    // Builds a fresh manager on each call, so any reuse has to come from the component's scope,
    // not from this method.
    public final ViewVisibilityStateManager provideViewVisibilityStateManager() {
        return new ViewVisibilityStateManager();
    }
}
