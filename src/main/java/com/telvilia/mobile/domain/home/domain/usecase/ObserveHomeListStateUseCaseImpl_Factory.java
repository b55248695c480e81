/*
 * Builds ObserveHomeListStateUseCaseImpl objects by taking a HomeListStateEventRepository from its
 * provider and passing it to the use case's constructor.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.HomeListStateEventRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ObserveHomeListStateUseCaseImpl_Factory implements Factory<ObserveHomeListStateUseCaseImpl> {
  private Provider<HomeListStateEventRepository> homeListStateEventRepositoryProvider;

  @Override
  public ObserveHomeListStateUseCaseImpl get() {
    // Each call asks the provider for a repository at that moment and builds a fresh use case,
    // since nothing is cached here.
    return newInstance(homeListStateEventRepositoryProvider.get());
  }

  public static ObserveHomeListStateUseCaseImpl newInstance(
      HomeListStateEventRepository homeListStateEventRepository) {
    return new ObserveHomeListStateUseCaseImpl(homeListStateEventRepository);
  }
}
