/*
 * Creates NovaUpdateLayoutMapConfigurationStoreUseCaseImpl instances for dependency injection.
 * get() takes a layout map configuration store from its provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.telvilia.mobile.commonui.nova;

import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class NovaUpdateLayoutMapConfigurationStoreUseCaseImpl_Factory implements Factory<NovaUpdateLayoutMapConfigurationStoreUseCaseImpl> {
    private Provider<ULayoutMapConfigurationStore> storeProvider;

    // Static path that builds the use case from a store that is already resolved, without going
    // through a provider.
    public static NovaUpdateLayoutMapConfigurationStoreUseCaseImpl newInstance(ULayoutMapConfigurationStore store) {
        return new NovaUpdateLayoutMapConfigurationStoreUseCaseImpl(store);
    }

    @Override
    public NovaUpdateLayoutMapConfigurationStoreUseCaseImpl get() {
        return newInstance(this.storeProvider.get());
    }
}
