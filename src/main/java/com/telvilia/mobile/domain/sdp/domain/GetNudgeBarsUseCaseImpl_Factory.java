/*
 * Dagger factory that builds GetNudgeBarsUseCaseImpl: get() pulls a ProductDetailRepository from
 * its provider and hands it to newInstance(), which calls the constructor.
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
public final class GetNudgeBarsUseCaseImpl_Factory implements Factory<GetNudgeBarsUseCaseImpl> {
  /**
   * Read on every get() call, so each new use case gets whatever repository the provider returns
   * then.
   */
  private Provider<ProductDetailRepository> repositoryProvider;

  @Override
  public GetNudgeBarsUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetNudgeBarsUseCaseImpl newInstance(ProductDetailRepository repository) {
    return new GetNudgeBarsUseCaseImpl(repository);
  }
}
