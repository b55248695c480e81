/*
 * Supplies RequestLiteConfigurationUseCaseImplV2 instances from three providers: a
 * LiteConfigurationRepository, a HeaderDropdownToolTipRepository and a SchedulersProvider. It
 * takes the same inputs in the same order as the factory for RequestLiteConfigurationUseCaseImpl,
 * so both use cases can be built from one set of dependencies.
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
public final class RequestLiteConfigurationUseCaseImplV2_Factory implements Factory<RequestLiteConfigurationUseCaseImplV2> {
  private Provider<LiteConfigurationRepository> liteConfigurationRepositoryProvider;

  private Provider<HeaderDropdownToolTipRepository> headerDropdownToolTipRepositoryProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  @Override
  public RequestLiteConfigurationUseCaseImplV2 get() {
    // All three providers are queried on each call, in argument order, and a fresh use case is
    // returned.
    return newInstance(liteConfigurationRepositoryProvider.get(), headerDropdownToolTipRepositoryProvider.get(), schedulersProvider.get());
  }

  /**
   * The parameter order must match the constructor's; swapping the two repositories would not
   * compile, since their types differ.
   */
  public static RequestLiteConfigurationUseCaseImplV2 newInstance(
      LiteConfigurationRepository liteConfigurationRepository,
      HeaderDropdownToolTipRepository headerDropdownToolTipRepository,
      SchedulersProvider schedulersProvider) {
    return new RequestLiteConfigurationUseCaseImplV2(liteConfigurationRepository, headerDropdownToolTipRepository, schedulersProvider);
  }
}
