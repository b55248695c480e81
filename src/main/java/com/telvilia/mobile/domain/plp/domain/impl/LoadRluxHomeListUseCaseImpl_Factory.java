/*
 * Builds LoadRluxHomeListUseCaseImpl objects from six dependencies: a RluxHomeIntentData value,
 * the product repository, a latency interactor, a product-list URL provider, a RluxSharedPref
 * holder and a home cache repository. Providers for each are kept from construction. get()
 * resolves them in field order each time it is called and passes them to newInstance, which calls
 * the constructor in the same order.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.plp.common.RluxSharedPref;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.data.repository.RluxHomeCacheRepository;
import com.telvilia.mobile.domain.plp.presentation.model.RluxHomeIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * LoadRluxHomeListUseCaseImpl 클래스용 Factory.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.plp.di.module.RluxHomeLatencyTracker", "com.telvilia.mobile.common.di.qualifier.ScopeQualifier"})
public final class LoadRluxHomeListUseCaseImpl_Factory implements Factory<LoadRluxHomeListUseCaseImpl> {
  // The intent data is injected like any other dependency. The use case therefore receives
  // whichever RluxHomeIntentData the graph's binding supplies at the moment get() runs.
  private Provider<RluxHomeIntentData> dataProvider;

  private Provider<ProductRepository> repositoryProvider;

  // The qualifier metadata on this class records two qualifiers for constructor parameters. The
  // graph must bind each of them for this factory to be usable.
  private Provider<LatencyInteractor> interactorProvider;

  private Provider<IProductListUrlProvider> urlProvider;

  private Provider<RluxSharedPref> prefProvider;

  private Provider<RluxHomeCacheRepository> cacheRepositoryProvider;

  public LoadRluxHomeListUseCaseImpl_Factory(Provider<RluxHomeIntentData> dataProvider,
      Provider<ProductRepository> repositoryProvider,
      Provider<LatencyInteractor> interactorProvider,
      Provider<IProductListUrlProvider> urlProvider, Provider<RluxSharedPref> prefProvider,
      Provider<RluxHomeCacheRepository> cacheRepositoryProvider) {
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.interactorProvider = interactorProvider;
    this.urlProvider = urlProvider;
    this.prefProvider = prefProvider;
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  @Override
  public LoadRluxHomeListUseCaseImpl get() {
    // All six providers are queried on every get() call, so each call builds a new use case from
    // whatever instances the providers return.
    return newInstance(dataProvider.get(), repositoryProvider.get(), interactorProvider.get(), urlProvider.get(), prefProvider.get(), cacheRepositoryProvider.get());
  }

  public static LoadRluxHomeListUseCaseImpl newInstance(RluxHomeIntentData data,
      ProductRepository repository, LatencyInteractor interactor,
      IProductListUrlProvider urlProvider, RluxSharedPref pref,
      RluxHomeCacheRepository cacheRepository) {
    return new LoadRluxHomeListUseCaseImpl(data, repository, interactor, urlProvider, pref, cacheRepository);
  }
}
