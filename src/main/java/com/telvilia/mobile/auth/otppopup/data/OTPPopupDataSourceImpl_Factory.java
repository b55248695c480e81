/*
 * Dagger factory for OTPPopupDataSourceImpl. Each get() pulls a network client from the provider
 * and passes it to newInstance, so every call returns a new data source.
 */
package com.telvilia.mobile.auth.otppopup.data;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OTPPopupDataSourceImpl_Factory implements Factory<OTPPopupDataSourceImpl> {
  private Provider<CoupangNetwork> coupangNetworkLazyProvider;

  @Override
  public OTPPopupDataSourceImpl get() {
    return newInstance(coupangNetworkLazyProvider.get());
  }

  /**
   * Builds the data source straight from a client the caller already holds, without going through
   * the provider.
   */
  public static OTPPopupDataSourceImpl newInstance(CoupangNetwork coupangNetworkLazy) {
    return new OTPPopupDataSourceImpl(coupangNetworkLazy);
  }
}
