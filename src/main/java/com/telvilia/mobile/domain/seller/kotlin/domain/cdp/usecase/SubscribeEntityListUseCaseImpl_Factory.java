/*
 * Supplies SubscribeEntityListUseCaseImpl objects for Dagger: get() reads an EntitiesRepository
 * and an AsyncEntitiesLoader from their two providers and passes both to newInstance, which calls
 * the constructor, so each get() call yields a fresh instance.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase;

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.AsyncEntitiesLoader;
import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.EntitiesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeEntityListUseCaseImpl_Factory implements Factory<SubscribeEntityListUseCaseImpl> {
  private Provider<EntitiesRepository> repositoryProvider;

  private Provider<AsyncEntitiesLoader> loaderProvider;

  @Override
  public SubscribeEntityListUseCaseImpl get() {
    // The repository is read before the loader; this order matches the parameters of newInstance
    // and the constructor, and an exception from either provider stops construction.
    return newInstance(repositoryProvider.get(), loaderProvider.get());
  }

  public static SubscribeEntityListUseCaseImpl newInstance(EntitiesRepository repository,
      AsyncEntitiesLoader loader) {
    return new SubscribeEntityListUseCaseImpl(repository, loader);
  }
}
