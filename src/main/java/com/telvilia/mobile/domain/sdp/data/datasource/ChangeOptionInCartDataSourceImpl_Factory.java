/*
 * Dagger factory that wraps a network client in a new ChangeOptionInCartDataSourceImpl. It works
 * either through get, using its provider, or directly through create.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeOptionInCartDataSourceImpl_Factory implements Factory<ChangeOptionInCartDataSourceImpl> {
  private Provider networkProvider;

  @Override
  public ChangeOptionInCartDataSourceImpl get() {
    // The raw provider value is cast to the network client type before use.
    return create((CoupangNetwork) networkProvider.get());
  }

  public static ChangeOptionInCartDataSourceImpl create(CoupangNetwork network) {
    return new ChangeOptionInCartDataSourceImpl(network);
  }
}
