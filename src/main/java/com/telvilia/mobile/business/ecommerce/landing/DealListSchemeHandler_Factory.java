/*
 * Supplies DealListSchemeHandler instances: get builds one from the provider's current
 * NetworkUtilProvider, and newInstance calls the constructor directly with a given provider.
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
public final class DealListSchemeHandler_Factory implements Factory<DealListSchemeHandler> {
  private Provider<NetworkUtilProvider> provider;

  @Override
  public DealListSchemeHandler get() {
    return newInstance(provider.get());
  }

  public static DealListSchemeHandler newInstance(NetworkUtilProvider networkUtilProvider) {
    return new DealListSchemeHandler(networkUtilProvider);
  }
}
