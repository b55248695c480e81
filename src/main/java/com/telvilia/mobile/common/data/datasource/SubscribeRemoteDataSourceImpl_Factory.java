/*
 * Dagger Factory that builds SubscribeRemoteDataSourceImpl from two dependencies: the network
 * client and a CommonGsonProvider. get() resolves both through their providers, and newInstance
 * constructs a new implementation on every call.
 */
package com.telvilia.mobile.common.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeRemoteDataSourceImpl_Factory implements Factory<SubscribeRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public SubscribeRemoteDataSourceImpl get() {
    // Java evaluates arguments left to right, so the network client is resolved before the Gson
    // provider. They are passed in the constructor's parameter order.
    return newInstance(networkProvider.get(), gsonProvider.get());
  }

  public static SubscribeRemoteDataSourceImpl newInstance(CoupangNetwork network,
      CommonGsonProvider gson) {
    return new SubscribeRemoteDataSourceImpl(network, gson);
  }
}
