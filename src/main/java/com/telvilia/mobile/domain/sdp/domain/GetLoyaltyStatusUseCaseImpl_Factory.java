/*
 * Dagger factory that builds GetLoyaltyStatusUseCaseImpl: get() pulls a ProductDetailRepository
 * from its provider and passes it to newInstance(), which calls the constructor.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetLoyaltyStatusUseCaseImpl_Factory implements Factory<GetLoyaltyStatusUseCaseImpl> {
  /**
   * get() reads this provider on every call, and each call wraps the returned repository in a new
   * use case.
   */
  private Provider<ProductDetailRepository> repositoryProvider;

  @Override
  public GetLoyaltyStatusUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetLoyaltyStatusUseCaseImpl newInstance(ProductDetailRepository repository) {
    return new GetLoyaltyStatusUseCaseImpl(repository);
  }
}
