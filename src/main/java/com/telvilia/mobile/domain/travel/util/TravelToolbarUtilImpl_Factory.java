/*
 * Supplies TravelToolbarUtilImpl instances to Dagger, handing each one the ResourceWrapper drawn
 * from resourceWrapperProvider.
 */
package com.telvilia.mobile.domain.travel.util;

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TravelToolbarUtilImpl_Factory implements Factory<TravelToolbarUtilImpl> {

    private Provider<ResourceWrapper> resourceWrapperProvider;

    @Override
    public TravelToolbarUtilImpl get() {
        // Each get call asks the provider for a ResourceWrapper and builds a fresh instance
        // through newInstance, so nothing is cached here.
        return newInstance(resourceWrapperProvider.get());
    }

    public static TravelToolbarUtilImpl newInstance(ResourceWrapper resourceWrapper) {
        return new TravelToolbarUtilImpl(resourceWrapper);
    }
}
