/*
 * Builds PupListViewModel for Dagger. get() takes one LoadPupListUseCase and one
 * SearchTrackingLogger from their providers and passes them to the static newInstance, which calls
 * the constructor.
 */
package com.telvilia.mobile.domain.search.presentation.viewmodel.puplist;

import com.telvilia.mobile.domain.search.domain.contract.puplist.LoadPupListUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;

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
    "rawtypes"
})
public final class PupListViewModel_Factory implements Factory<PupListViewModel> {
  private Provider<LoadPupListUseCase> useCaseProvider;

  private Provider<SearchTrackingLogger> loggerProvider;

  @Override
  public PupListViewModel get() {
    // Both providers are read on each call, so whether instances are shared depends on how each
    // provider is scoped.
    return newInstance(useCaseProvider.get(), loggerProvider.get());
  }

  public static PupListViewModel newInstance(LoadPupListUseCase useCase,
      SearchTrackingLogger logger) {
    return new PupListViewModel(useCase, logger);
  }
}
