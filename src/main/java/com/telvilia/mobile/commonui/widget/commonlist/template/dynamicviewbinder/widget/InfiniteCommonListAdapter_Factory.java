/*
 * Dagger Factory for InfiniteCommonListAdapter: get() pulls a CommonViewTypeStore, a
 * DynamicCommonVHFactoryManager and a CrashlyticsWrapper from its three providers and hands them
 * to newInstance in that order.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class InfiniteCommonListAdapter_Factory implements Factory<InfiniteCommonListAdapter> {

    /**
     * Raw providers, so get() casts each result; a provider yielding another type fails with
     * ClassCastException.
     */
    private Provider commonViewTypeStoreProvider;
    private Provider dynamicCommonVHFactoryManagerProvider;
    private Provider crashlyticsWrapperProvider;

    @Override
    public InfiniteCommonListAdapter get() {
        // Every call asks each provider again, so sharing of dependencies between adapters rests
        // on the providers themselves.
        return newInstance((CommonViewTypeStore) commonViewTypeStoreProvider.get(), (DynamicCommonVHFactoryManager) dynamicCommonVHFactoryManagerProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get());
    }

    /**
     * Always constructs a new adapter; no instance is cached here.
     */
    public static InfiniteCommonListAdapter newInstance(CommonViewTypeStore commonViewTypeStore, DynamicCommonVHFactoryManager dynamicCommonVHFactoryManager, CrashlyticsWrapper crashlyticsWrapper) {
        return new InfiniteCommonListAdapter(commonViewTypeStore, dynamicCommonVHFactoryManager, crashlyticsWrapper);
    }
}
