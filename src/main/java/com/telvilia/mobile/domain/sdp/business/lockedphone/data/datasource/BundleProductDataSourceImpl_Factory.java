/*
 * Dagger factory that builds a new BundleProductDataSourceImpl on each get() from a network client
 * and an interceptor taken from their providers. The qualifier metadata records that a constructor
 * dependency carries the NoMessageProgress qualifier. newInstance lets generated code construct
 * the implementation directly.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.network.core.callback.Interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.sdp.di.module.NoMessageProgress")
@DaggerGenerated
public final class BundleProductDataSourceImpl_Factory implements Factory<BundleProductDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<Interceptor> interceptorProvider;

  @Override
  public BundleProductDataSourceImpl get() {
    return newInstance(networkProvider.get(), interceptorProvider.get());
  }

  public static BundleProductDataSourceImpl newInstance(CoupangNetwork network,
      Interceptor interceptor) {
    return new BundleProductDataSourceImpl(network, interceptor);
  }
}
