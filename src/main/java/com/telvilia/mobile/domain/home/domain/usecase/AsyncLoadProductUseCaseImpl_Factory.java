/*
 * Dagger factory for AsyncLoadProductUseCaseImpl that passes it a product-loading repository, the
 * shared list repository and a scheduler source. get() resolves the three providers in field order
 * and hands the values to newInstance, which only invokes the constructor. Every call therefore
 * returns a fresh use case.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.home.data.repository.AsyncLoadProductRepository;
import com.telvilia.mobile.foundation.arch.SchedulerProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AsyncLoadProductUseCaseImpl_Factory implements Factory<AsyncLoadProductUseCaseImpl> {
  private final Provider<AsyncLoadProductRepository> asyncLoadProductRepositoryProvider;

  private final Provider<CommonListRepository> commonListRepositoryProvider;

  // The type here is the foundation.arch SchedulerProvider, not the common.util.schedulers
  // SchedulersProvider that other factories in this package inject.
  private final Provider<SchedulerProvider> schedulerProvider;

  public AsyncLoadProductUseCaseImpl_Factory(
      Provider<AsyncLoadProductRepository> asyncLoadProductRepositoryProvider,
      Provider<CommonListRepository> commonListRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.asyncLoadProductRepositoryProvider = asyncLoadProductRepositoryProvider;
    this.commonListRepositoryProvider = commonListRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AsyncLoadProductUseCaseImpl get() {
    // Resolving the providers inside get() rather than in the constructor delays creating the
    // repositories until a use case is requested.
    return newInstance(asyncLoadProductRepositoryProvider.get(), commonListRepositoryProvider.get(), schedulerProvider.get());
  }

  public static AsyncLoadProductUseCaseImpl newInstance(
      AsyncLoadProductRepository asyncLoadProductRepository,
      CommonListRepository commonListRepository, SchedulerProvider schedulerProvider) {
    return new AsyncLoadProductUseCaseImpl(asyncLoadProductRepository, commonListRepository, schedulerProvider);
  }
}
