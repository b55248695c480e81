/*
 * Hands out ViewVisibilityStateManager instances for injection by delegating to
 * CheckoutActivityRetainedModule.INSTANCE, so the module method stays the only place that
 * constructs the manager. get() and the static provideViewVisibilityStateManager() follow the same
 * path. The scope metadata names ActivityRetainedScoped, which ties the binding to the
 * activity-retained lifetime.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.domain.checkout.presentation.view.widget.animatedview.ViewVisibilityStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivityRetainedModule_ProvideViewVisibilityStateManagerFactory implements Factory<ViewVisibilityStateManager> {
    @Override // javax.inject.Provider
    public ViewVisibilityStateManager get() {
        return provideViewVisibilityStateManager();
    }

    /**
     * Static entry point that needs no factory object. The module's result goes through
     * Preconditions.d and is then cast back to ViewVisibilityStateManager.
     */
    public static ViewVisibilityStateManager provideViewVisibilityStateManager() {
        return (ViewVisibilityStateManager) Preconditions.d(CheckoutActivityRetainedModule.INSTANCE.provideViewVisibilityStateManager());
    }

    private static final class InstanceHolder {
        static final CheckoutActivityRetainedModule_ProvideViewVisibilityStateManagerFactory INSTANCE = new CheckoutActivityRetainedModule_ProvideViewVisibilityStateManagerFactory();

        private InstanceHolder() {
        }
    }
}
