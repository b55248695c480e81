/*
 * Builds RequestHomeListUseCaseImpl with four dependencies fetched at once and one that is
 * deferred. On get, the home list repository, the common list repository, the schedulers provider
 * and the layout map store use case are each pulled from their providers. The fifth provider is
 * wrapped in a Lazy, so its value is fetched later, when the use case first asks for it.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.home.data.repository.HomeListRepository;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestHomeListUseCaseImpl_Factory implements Factory<RequestHomeListUseCaseImpl> {
  private Provider<HomeListRepository> homeListRepositoryProvider;

  private Provider<CommonListRepository> commonListRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider;

  /**
   * An untyped provider whose value reaches the use case only through the Lazy built in get.
   */
  private Provider lazyDependencyProvider;

  @Override
  public RequestHomeListUseCaseImpl get() {
    // DoubleCheck.lazy makes a Lazy that calls this provider on its first get and caches the
    // result, so repeated reads inside the use case see one value; the argument order must match
    // the constructor's.
    return newInstance(homeListRepositoryProvider.get(), commonListRepositoryProvider.get(), schedulersProvider.get(), novaUpdateLayoutMapConfigurationStoreUseCaseProvider.get(), DoubleCheck.lazy(lazyDependencyProvider));
  }

  public static RequestHomeListUseCaseImpl newInstance(HomeListRepository homeListRepository,
      CommonListRepository commonListRepository, SchedulersProvider schedulersProvider,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase,
      Lazy lazyDependency) {
    return new RequestHomeListUseCaseImpl(homeListRepository, commonListRepository, schedulersProvider, novaUpdateLayoutMapConfigurationStoreUseCase, lazyDependency);
  }
}
