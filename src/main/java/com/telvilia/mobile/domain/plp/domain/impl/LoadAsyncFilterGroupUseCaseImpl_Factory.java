/*
 * Builds LoadAsyncFilterGroupUseCaseImpl objects from a product-filter repository, a schedulers
 * provider and an abnormal-API validation interceptor. All three providers are stored at
 * construction and resolved only when get() runs, in repository, schedulers, interceptor order.
 * The results then go through newInstance to the constructor.
 */
package com.telvilia.mobile.domain.plp.domain.impl;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier name recorded here comes from the injected constructor's parameters. The binding
 * graph must offer a binding under that qualifier for the matching parameter, or the graph fails
 * to build.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpApiValidator")
public final class LoadAsyncFilterGroupUseCaseImpl_Factory implements Factory<LoadAsyncFilterGroupUseCaseImpl> {
  private Provider<ProductFilterRepository> repositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

  public LoadAsyncFilterGroupUseCaseImpl_Factory(
      Provider<ProductFilterRepository> repositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public LoadAsyncFilterGroupUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), interceptorProvider.get());
  }

  public static LoadAsyncFilterGroupUseCaseImpl newInstance(ProductFilterRepository repository,
      SchedulersProvider schedulersProvider, EcommerceAbnormalApiValidationInterceptor interceptor) {
    return new LoadAsyncFilterGroupUseCaseImpl(repository, schedulersProvider, interceptor);
  }
}
