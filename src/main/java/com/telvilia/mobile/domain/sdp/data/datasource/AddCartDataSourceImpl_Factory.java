/*
 * Dagger factory that wraps an SdpNetwork in a new AddCartDataSourceImpl. It works either through
 * get, using its provider, or directly through create.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.data.network.SdpNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddCartDataSourceImpl_Factory implements Factory<AddCartDataSourceImpl> {
  private Provider networkProvider;

  @Override
  public AddCartDataSourceImpl get() {
    return create((SdpNetwork) networkProvider.get());
  }

  /**
   * Builds a new instance on every call; nothing is cached.
   */
  public static AddCartDataSourceImpl create(SdpNetwork network) {
    return new AddCartDataSourceImpl(network);
  }
}
