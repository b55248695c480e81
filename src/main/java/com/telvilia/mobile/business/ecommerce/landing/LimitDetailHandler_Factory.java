/*
 * Dagger Factory for LimitDetailHandler. get() resolves a NetworkUtilProvider from its provider on
 * each call and passes it to newInstance, which always calls the constructor, so every get()
 * returns a fresh handler.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import com.telvilia.mobile.common.network.NetworkUtilProvider;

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
    "rawtypes"
})
public final class LimitDetailHandler_Factory implements Factory<LimitDetailHandler> {
  private Provider<NetworkUtilProvider> networkUtilProvider;

  @Override
  public LimitDetailHandler get() {
    return newInstance(networkUtilProvider.get());
  }

  public static LimitDetailHandler newInstance(NetworkUtilProvider networkUtilProvider) {
    return new LimitDetailHandler(networkUtilProvider);
  }
}
