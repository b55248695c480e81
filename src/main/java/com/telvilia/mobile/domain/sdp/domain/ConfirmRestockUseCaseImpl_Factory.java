/*
 * Dagger factory that builds ConfirmRestockUseCaseImpl from a ProductDetailRepository and a
 * CrashlyticsWrapper, each fetched from its provider in get() and passed to newInstance().
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfirmRestockUseCaseImpl_Factory implements Factory<ConfirmRestockUseCaseImpl> {
  private Provider<ProductDetailRepository> repositoryProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  @Override
  public ConfirmRestockUseCaseImpl get() {
    // The repository is read before the wrapper, matching the constructor's parameter order; a new
    // use case is made on each call.
    return newInstance(repositoryProvider.get(), wrapperProvider.get());
  }

  public static ConfirmRestockUseCaseImpl newInstance(ProductDetailRepository repository,
      CrashlyticsWrapper wrapper) {
    return new ConfirmRestockUseCaseImpl(repository, wrapper);
  }
}
