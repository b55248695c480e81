/*
 * Dagger-generated factory that creates SearchWishInteractor by resolving the network dependency
 * from its provider and passing it to the constructor.
 */
package com.telvilia.mobile.domain.search.data.datasource.wish;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class SearchWishInteractor_Factory implements Factory<SearchWishInteractor> {
  private Provider<CoupangNetwork> networkProvider;

  @Override
  public SearchWishInteractor get() {
    // Each call produces a separate interactor, because nothing is cached in this factory.
    return newInstance(networkProvider.get());
  }

  public static SearchWishInteractor newInstance(CoupangNetwork network) {
    return new SearchWishInteractor(network);
  }
}
