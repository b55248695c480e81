/*
 * Supplies ShowHeaderDropdownToolTipUseCaseImpl instances built from a
 * HeaderDropdownToolTipRepository and a CurrentTimeRepository, both pulled from providers.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.CurrentTimeRepository;
import com.telvilia.mobile.domain.home.data.repository.HeaderDropdownToolTipRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowHeaderDropdownToolTipUseCaseImpl_Factory implements Factory<ShowHeaderDropdownToolTipUseCaseImpl> {
  private Provider<HeaderDropdownToolTipRepository> headerDropdownToolTipRepositoryProvider;

  private Provider<CurrentTimeRepository> currentTimeRepositoryProvider;

  @Override
  public ShowHeaderDropdownToolTipUseCaseImpl get() {
    // Each call fetches both repositories at that moment and returns a new use case; the tooltip
    // repository type is also an input of both lite configuration factories.
    return newInstance(headerDropdownToolTipRepositoryProvider.get(), currentTimeRepositoryProvider.get());
  }

  /**
   * Builds from dependencies already in hand, and get delegates here.
   */
  public static ShowHeaderDropdownToolTipUseCaseImpl newInstance(
      HeaderDropdownToolTipRepository headerDropdownToolTipRepository,
      CurrentTimeRepository currentTimeRepository) {
    return new ShowHeaderDropdownToolTipUseCaseImpl(headerDropdownToolTipRepository, currentTimeRepository);
  }
}
