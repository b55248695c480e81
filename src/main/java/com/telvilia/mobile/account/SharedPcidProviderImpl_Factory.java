/*
 * Dagger factory that builds a new SharedPcidProviderImpl on each get. It passes in the Context
 * from its provider, which is qualified as the application context.
 */
package com.telvilia.mobile.account;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@ScopeMetadata
public final class SharedPcidProviderImpl_Factory implements Factory<SharedPcidProviderImpl> {
    private Provider<Context> contextProvider;

    @Override
    public SharedPcidProviderImpl get() {
        return newInstance(contextProvider.get());
    }

    /**
     * Static construction path that needs no factory instance.
     */
    public static SharedPcidProviderImpl newInstance(Context context) {
        return new SharedPcidProviderImpl(context);
    }
}
