/*
 * Dagger factory for ABTestActionStoreImpl. It receives a provider of the callback map keyed by
 * ABTestCompletedCallbackType. Each get() call fetches the map from that provider and passes it to
 * newInstance(), which calls the constructor. The map's contents depend on the bindings that feed
 * the provider.
 */
package com.telvilia.mobile.common.abtest.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ABTestActionStoreImpl_Factory implements Factory<ABTestActionStoreImpl> {
  private final Provider<Map<ABTestActionStore.ABTestCompletedCallbackType, ABTestActionStore.ABTestCompletedCallback>> mapProvider;

  public ABTestActionStoreImpl_Factory(
      Provider<Map<ABTestActionStore.ABTestCompletedCallbackType, ABTestActionStore.ABTestCompletedCallback>> mapProvider
      ) {
    this.mapProvider = mapProvider;
  }

  @Override
  public ABTestActionStoreImpl get() {
    return newInstance(mapProvider.get());
  }

  public static ABTestActionStoreImpl newInstance(
      Map<ABTestActionStore.ABTestCompletedCallbackType, ABTestActionStore.ABTestCompletedCallback> map) {
    return new ABTestActionStoreImpl(map);
  }
}
