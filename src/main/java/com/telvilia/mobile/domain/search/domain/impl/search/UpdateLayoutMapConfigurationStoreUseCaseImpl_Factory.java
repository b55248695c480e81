/*
 * Supplies UpdateLayoutMapConfigurationStoreUseCaseImpl instances built from two layout map
 * configuration stores, one from the common configuration package and one from the render engine
 * template package. The constructor only keeps the two providers. get() resolves them, and
 * newInstance passes the values, in that same order, to the use case constructor. Every get() call
 * creates a new use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.search;

import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UpdateLayoutMapConfigurationStoreUseCaseImpl_Factory implements Factory<UpdateLayoutMapConfigurationStoreUseCaseImpl> {
  private final Provider<LayoutMapConfigurationStore> layoutMapConfigurationStoreProvider;

  private final Provider<ULayoutMapConfigurationStore> uLayoutMapConfigurationStoreProvider;

  public UpdateLayoutMapConfigurationStoreUseCaseImpl_Factory(
      Provider<LayoutMapConfigurationStore> layoutMapConfigurationStoreProvider,
      Provider<ULayoutMapConfigurationStore> uLayoutMapConfigurationStoreProvider) {
    this.layoutMapConfigurationStoreProvider = layoutMapConfigurationStoreProvider;
    this.uLayoutMapConfigurationStoreProvider = uLayoutMapConfigurationStoreProvider;
  }

  @Override
  public UpdateLayoutMapConfigurationStoreUseCaseImpl get() {
    // Because the two stores have distinct types, a swapped argument order would not build. The
    // common configuration store is resolved first.
    return newInstance(layoutMapConfigurationStoreProvider.get(), uLayoutMapConfigurationStoreProvider.get());
  }

  public static UpdateLayoutMapConfigurationStoreUseCaseImpl newInstance(
      LayoutMapConfigurationStore layoutMapConfigurationStore,
      ULayoutMapConfigurationStore uLayoutMapConfigurationStore) {
    return new UpdateLayoutMapConfigurationStoreUseCaseImpl(layoutMapConfigurationStore, uLayoutMapConfigurationStore);
  }
}
