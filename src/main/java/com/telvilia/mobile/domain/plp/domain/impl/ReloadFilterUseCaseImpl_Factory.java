/*
 * Supplies ReloadFilterUseCaseImpl instances to Dagger from five Providers: a logger, a filter URL
 * provider, a filter repository, a schedulers provider and an API-validation interceptor. The
 * constructor only stores them. get() resolves all five and passes the results to the static
 * create(), so each call builds a fresh instance.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository;
import com.telvilia.mobile.domain.plp.util.IProductFilterUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpApiValidator")
public final class ReloadFilterUseCaseImpl_Factory implements Factory<ReloadFilterUseCaseImpl> {
  private final Provider<ProductListLogger> loggerProvider;

  private final Provider<IProductFilterUrlProvider> urlProviderProvider;

  private final Provider<ProductFilterRepository> repositoryProvider;

  private final Provider<SchedulersProvider> schedulersProviderProvider;

  private final Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  /**
   * Parameter order matches the field order and the order that create() expects.
   */
  public ReloadFilterUseCaseImpl_Factory(Provider<ProductListLogger> loggerProvider,
      Provider<IProductFilterUrlProvider> urlProviderProvider,
      Provider<ProductFilterRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProviderProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.loggerProvider = loggerProvider;
    this.urlProviderProvider = urlProviderProvider;
    this.repositoryProvider = repositoryProvider;
    this.schedulersProviderProvider = schedulersProviderProvider;
    this.interceptorProvider = interceptorProvider;
  }

  /**
   * Hands the five arguments to the ReloadFilterUseCaseImpl constructor in the order received,
   * without checks.
   */
  public static ReloadFilterUseCaseImpl create(ProductListLogger logger,
      IProductFilterUrlProvider urlProvider, ProductFilterRepository repository,
      SchedulersProvider schedulersProvider,
      EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new ReloadFilterUseCaseImpl(logger, urlProvider, repository, schedulersProvider, interceptor);
  }

  @Override
  public ReloadFilterUseCaseImpl get() {
    // Every Provider is asked again on each call, so whether repeated get() calls share dependency
    // instances depends on the scopes of those bindings.
    return create(loggerProvider.get(), urlProviderProvider.get(), repositoryProvider.get(), schedulersProviderProvider.get(), interceptorProvider.get());
  }
}
