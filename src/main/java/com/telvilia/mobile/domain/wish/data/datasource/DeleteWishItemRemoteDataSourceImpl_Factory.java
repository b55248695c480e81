/*
 * Dagger factory for DeleteWishItemRemoteDataSourceImpl: get reads the network object from its
 * provider and hands it to newInstance, which calls the constructor.
 */
package com.telvilia.mobile.domain.wish.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteWishItemRemoteDataSourceImpl_Factory implements Factory<DeleteWishItemRemoteDataSourceImpl> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public DeleteWishItemRemoteDataSourceImpl get() {
    // Each get call resolves the provider again and returns a new instance.
    return newInstance(networkProvider.get());
  }

  public static DeleteWishItemRemoteDataSourceImpl newInstance(CoupangNetwork network) {
    return new DeleteWishItemRemoteDataSourceImpl(network);
  }
}
