/*
 * Supplies RequestLiteConfigurationUseCaseImpl instances, each built from a
 * LiteConfigurationRepository, a HeaderDropdownToolTipRepository and a SchedulersProvider, all
 * taken from providers when get runs.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepository;
import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestLiteConfigurationUseCaseImpl_Factory implements Factory<RequestLiteConfigurationUseCaseImpl> {
  private Provider<LiteConfigurationRepository> liteConfigurationRepositoryProvider;

  private Provider<HeaderDropdownToolTipRepository> headerDropdownToolTipRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  @Override
  public RequestLiteConfigurationUseCaseImpl get() {
    // A new use case is built on each call and nothing here caches it, so any scoping is decided
    // where this factory is used.
    return newInstance(liteConfigurationRepositoryProvider.get(), headerDropdownToolTipRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * Builds from dependencies already in hand; get uses it as well, so both paths construct the use
   * case the same way.
   */
  public static RequestLiteConfigurationUseCaseImpl newInstance(
      LiteConfigurationRepository liteConfigurationRepository,
      HeaderDropdownToolTipRepository headerDropdownToolTipRepository,
      SchedulersProvider schedulersProvider) {
    return new RequestLiteConfigurationUseCaseImpl(liteConfigurationRepository, headerDropdownToolTipRepository, schedulersProvider);
  }
}
