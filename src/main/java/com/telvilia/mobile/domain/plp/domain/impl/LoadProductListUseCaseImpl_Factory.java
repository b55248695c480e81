/*
 * Assembles LoadProductListUseCaseImpl objects from sixteen dependencies, the widest set among
 * these factories. They are a logger, request-URI and URL helpers, shared-preference, product,
 * filter, floating-nudge, subscribe and retain-filter repositories, schedulers, an image
 * prefetcher factory, two validation interceptors, a filter URL operator and a layout-map
 * configuration store use case. Every dependency is held as a provider from construction and
 * resolved only when get() runs. On each call, get() queries all sixteen providers in field order
 * and hands the results to newInstance, which passes them positionally to the constructor.
 * newInstance can also be called directly with ready objects, skipping the providers.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.data.repository.SubscribeRepository;
import com.telvilia.mobile.common.malfunction.AvailabilityValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.util.ImagePrefetcherFactory;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.common.util.RequestUriAdapter;
import com.telvilia.mobile.domain.plp.data.repository.FloatingNudgeRepository;
import com.telvilia.mobile.domain.plp.data.repository.PlpSharedPreferenceRepository;
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository;
import com.telvilia.mobile.domain.plp.util.IProductFilterUrlProvider;
import com.telvilia.mobile.domain.plp.util.url.FbiFilterUrlOperator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Two qualifier names are recorded for the injected constructor's parameters. The binding graph
 * must contain a binding under each one, otherwise the graph that uses this factory fails to
 * build.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata({
    "com.telvilia.mobile.domain.plp.di.module.PlpApiValidator",
    "com.telvilia.mobile.domain.plp.di.module.PlpAvailabilityValidatorInterceptor"
})
public final class LoadProductListUseCaseImpl_Factory implements Factory<LoadProductListUseCaseImpl> {
  // The sixteen provider fields are set once in the constructor and read only by get(). Their
  // declaration order matches the parameter order of both the constructor and newInstance, which
  // keeps the three lists easy to check against each other.
  private Provider<ProductListLogger> loggerProvider;

  // The request-URI adapter and the two URL providers that follow are separate dependencies from
  // the filter URL operator declared further down.
  private Provider<RequestUriAdapter> adapterProvider;

  private Provider<IProductListUrlProvider> urlProvider;

  private Provider<IProductFilterUrlProvider> filterUrlProvider;

  private Provider<PlpSharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ProductFilterRepository> productFilterRepositoryProvider;

  private Provider<FloatingNudgeRepository> floatingNudgeRepositoryProvider;

  private Provider<SubscribeRepository> subscribeRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider;

  // The two interceptor providers have different types, so each is resolved by its type together
  // with whatever qualifier the constructor puts on the matching parameter.
  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  private Provider<AvailabilityValidationInterceptor> availabilityInterceptorProvider;

  private Provider<RetainFilterRepository> retainFilterRepositoryProvider;

  private Provider<FbiFilterUrlOperator> fbiFilterUrlOperatorProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaConfigStoreUseCaseProvider;

  // Stores the providers without calling them, so creating the factory builds no dependencies. Any
  // failure to build one shows up later, when get() is called.
  public LoadProductListUseCaseImpl_Factory(Provider<ProductListLogger> loggerProvider,
      Provider<RequestUriAdapter> adapterProvider, Provider<IProductListUrlProvider> urlProvider,
      Provider<IProductFilterUrlProvider> filterUrlProvider,
      Provider<PlpSharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ProductFilterRepository> productFilterRepositoryProvider,
      Provider<FloatingNudgeRepository> floatingNudgeRepositoryProvider,
      Provider<SubscribeRepository> subscribeRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<ImagePrefetcherFactory> imagePrefetcherFactoryProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider,
      Provider<AvailabilityValidationInterceptor> availabilityInterceptorProvider,
      Provider<RetainFilterRepository> retainFilterRepositoryProvider,
      Provider<FbiFilterUrlOperator> fbiFilterUrlOperatorProvider,
      Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaConfigStoreUseCaseProvider) {
    this.loggerProvider = loggerProvider;
    this.adapterProvider = adapterProvider;
    this.urlProvider = urlProvider;
    this.filterUrlProvider = filterUrlProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productFilterRepositoryProvider = productFilterRepositoryProvider;
    this.floatingNudgeRepositoryProvider = floatingNudgeRepositoryProvider;
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.imagePrefetcherFactoryProvider = imagePrefetcherFactoryProvider;
    this.interceptorProvider = interceptorProvider;
    this.availabilityInterceptorProvider = availabilityInterceptorProvider;
    this.retainFilterRepositoryProvider = retainFilterRepositoryProvider;
    this.fbiFilterUrlOperatorProvider = fbiFilterUrlOperatorProvider;
    this.novaConfigStoreUseCaseProvider = novaConfigStoreUseCaseProvider;
  }

  @Override
  public LoadProductListUseCaseImpl get() {
    // Each call resolves every provider anew and returns a newly constructed use case. Whether the
    // dependencies themselves are shared depends on how their providers are scoped, not on this
    // factory.
    return newInstance(loggerProvider.get(), adapterProvider.get(), urlProvider.get(), filterUrlProvider.get(), sharedPreferenceRepositoryProvider.get(), productRepositoryProvider.get(), productFilterRepositoryProvider.get(), floatingNudgeRepositoryProvider.get(), subscribeRepositoryProvider.get(), schedulersProvider.get(), imagePrefetcherFactoryProvider.get(), interceptorProvider.get(), availabilityInterceptorProvider.get(), retainFilterRepositoryProvider.get(), fbiFilterUrlOperatorProvider.get(), novaConfigStoreUseCaseProvider.get());
  }

  // Parameters follow the constructor's order exactly. Since all sixteen types differ, a misplaced
  // argument is a compile error rather than a silent mix-up.
  public static LoadProductListUseCaseImpl newInstance(ProductListLogger logger,
      RequestUriAdapter adapter, IProductListUrlProvider urlProvider,
      IProductFilterUrlProvider filterUrlProvider,
      PlpSharedPreferenceRepository sharedPreferenceRepository,
      ProductRepository productRepository, ProductFilterRepository productFilterRepository,
      FloatingNudgeRepository floatingNudgeRepository,
      SubscribeRepository subscribeRepository, SchedulersProvider schedulersProvider,
      ImagePrefetcherFactory imagePrefetcherFactory,
      EcommerceAbnormalApiValidationInterceptor interceptor,
      AvailabilityValidationInterceptor availabilityInterceptor,
      RetainFilterRepository retainFilterRepository, FbiFilterUrlOperator fbiFilterUrlOperator,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaConfigStoreUseCase) {
    // Adding a dependency to the use case constructor means adding a provider field, a factory
    // constructor parameter and an argument in both get() and this call.
    return new LoadProductListUseCaseImpl(logger, adapter, urlProvider, filterUrlProvider, sharedPreferenceRepository, productRepository, productFilterRepository, floatingNudgeRepository, subscribeRepository, schedulersProvider, imagePrefetcherFactory, interceptor, availabilityInterceptor, retainFilterRepository, fbiFilterUrlOperator, novaConfigStoreUseCase);
  }
}
