/*
 * Dagger factory that builds the product detail click use case. get() asks each of three providers
 * for a value once and passes them positionally to newInstance. newInstance only calls the
 * constructor, which lets callers build the use case with dependencies they already hold.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchInfoRepository;
import com.telvilia.mobile.foundation.arch.Publisher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MoveToProductDetailActivityUseCaseImpl_Factory implements Factory<MoveToProductDetailActivityUseCaseImpl> {
  private Provider<Publisher> publisherProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SearchInfoRepository> searchInfoRepositoryProvider;

  @SuppressWarnings("unchecked")
  @Override
  public MoveToProductDetailActivityUseCaseImpl get() {
    // The argument order publisher, device user, search info repository must stay in line with the
    // constructor signature.
    return newInstance(publisherProvider.get(), deviceUserProvider.get(), searchInfoRepositoryProvider.get());
  }

  public static MoveToProductDetailActivityUseCaseImpl newInstance(Publisher publisher,
      DeviceUser deviceUser, SearchInfoRepository searchInfoRepository) {
    return new MoveToProductDetailActivityUseCaseImpl(publisher, deviceUser, searchInfoRepository);
  }
}
