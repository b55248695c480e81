/*
 * Dagger factory that builds a new QuickViewStringProviderImpl on each get(), resolving the
 * Context from contextProvider at that moment and handing it to the constructor through
 * newInstance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class QuickViewStringProviderImpl_Factory implements Factory<QuickViewStringProviderImpl> {
    private Provider<Context> contextProvider;

    /**
     * Lets callers that already hold a Context build the object without going through a provider.
     */
    public static QuickViewStringProviderImpl newInstance(Context context) {
        return new QuickViewStringProviderImpl(context);
    }

    @Override
    public QuickViewStringProviderImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
