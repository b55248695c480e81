/*
 * Builds RluxCategoryNavigationViewModel instances for dependency injection. get takes a logger, a
 * use case and a latency interactor from their providers and passes them to newInstance, which
 * calls the constructor.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.domain.category.domain.rluxcategorymenu.LoadRluxCategoryNavigationUseCase;
import com.telvilia.mobile.domain.category.logger.CategoryMenuLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the CategoryLatencyTracker qualifier that this binding depends on.
 */
@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.category.di.qualifier.CategoryLatencyTracker")
@ScopeMetadata
public final class RluxCategoryNavigationViewModel_Factory implements Factory<RluxCategoryNavigationViewModel> {
  private Provider<CategoryMenuLogger> loggerProvider;

  private Provider<LoadRluxCategoryNavigationUseCase> useCaseProvider;

  private Provider<LatencyInteractor> latencyInteractorProvider;

  @Override
  public RluxCategoryNavigationViewModel get() {
    // Every call pulls fresh values from all three providers and builds a new view model. The
    // argument order follows the constructor: logger, use case, then latency interactor.
    return newInstance(loggerProvider.get(), useCaseProvider.get(), latencyInteractorProvider.get());
  }

  /**
   * Static, so a caller holding the three dependencies can build the view model without providers.
   */
  public static RluxCategoryNavigationViewModel newInstance(CategoryMenuLogger logger,
      LoadRluxCategoryNavigationUseCase useCase, LatencyInteractor latencyInteractor) {
    return new RluxCategoryNavigationViewModel(logger, useCase, latencyInteractor);
  }
}
