/*
 * Dagger factory that builds a WowCardIssuanceDataSourceImpl from a CartSharedPrefInterface
 * dependency.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.datasource;

import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WowCardIssuanceDataSourceImpl_Factory implements Factory<WowCardIssuanceDataSourceImpl> {
  private Provider<CartSharedPrefInterface> cspiProvider;

  @Override
  public WowCardIssuanceDataSourceImpl get() {
    // Every call reads the dependency from the provider and returns a new instance, so this
    // factory keeps no instance between calls.
    return newInstance(cspiProvider.get());
  }

  /**
   * Static builder that can be called without a factory object; get() delegates to it.
   */
  public static WowCardIssuanceDataSourceImpl newInstance(CartSharedPrefInterface cspi) {
    return new WowCardIssuanceDataSourceImpl(cspi);
  }
}
