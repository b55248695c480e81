/*
 * Supplies RequestCartCountUseCaseImpl instances, each holding the CartCountRepository that its
 * provider returns.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.CartCountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestCartCountUseCaseImpl_Factory implements Factory<RequestCartCountUseCaseImpl> {
  private Provider<CartCountRepository> cartCountRepositoryProvider;

  @Override
  public RequestCartCountUseCaseImpl get() {
    return newInstance(cartCountRepositoryProvider.get());
  }

  /**
   * Builds from a repository the caller already holds, skipping the provider; the argument goes
   * straight to the constructor.
   */
  public static RequestCartCountUseCaseImpl newInstance(
      CartCountRepository cartCountRepository) {
    return new RequestCartCountUseCaseImpl(cartCountRepository);
  }
}
