/*
 * Dagger factory for ServiceShortcutBehaviorImpl, which needs a Context; the qualifier metadata
 * names ApplicationContext, so the injected context is the application one.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata
public final class ServiceShortcutBehaviorImpl_Factory implements Factory<ServiceShortcutBehaviorImpl> {
    private Provider contextProvider;

    public static ServiceShortcutBehaviorImpl newInstance(Context context) {
        return new ServiceShortcutBehaviorImpl(context);
    }

    @Override
    public ServiceShortcutBehaviorImpl get() {
        // Reads the provider on each call and builds a new, unscoped instance; the raw Provider
        // needs the cast to Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
