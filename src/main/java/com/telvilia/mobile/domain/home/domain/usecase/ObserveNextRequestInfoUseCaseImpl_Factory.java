/*
 * Supplies ObserveNextRequestInfoUseCaseImpl instances, each wired to a HomeListRepository taken
 * from the injected provider.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.HomeListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveNextRequestInfoUseCaseImpl_Factory implements Factory<ObserveNextRequestInfoUseCaseImpl> {
  private Provider<HomeListRepository> homeListRepositoryProvider;

  @Override
  public ObserveNextRequestInfoUseCaseImpl get() {
    return newInstance(homeListRepositoryProvider.get());
  }

  /**
   * Builds the use case from a repository the caller already holds, with no provider lookup; get
   * delegates here as well.
   */
  public static ObserveNextRequestInfoUseCaseImpl newInstance(
      HomeListRepository homeListRepository) {
    return new ObserveNextRequestInfoUseCaseImpl(homeListRepository);
  }
}
