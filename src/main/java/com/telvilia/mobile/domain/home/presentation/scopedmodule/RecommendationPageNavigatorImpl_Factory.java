/*
 * Dagger Factory for RecommendationPageNavigatorImpl, whose two dependencies are handled
 * differently. The SchemeHandler is resolved at each get() and passed as a value. The second
 * provider is passed through unresolved, so the navigator receives a provider it can query itself.
 * Each get() builds a new navigator.
 */
package com.telvilia.mobile.domain.home.presentation.scopedmodule;

import com.telvilia.mobile.common.landing.SchemeHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendationPageNavigatorImpl_Factory implements Factory<RecommendationPageNavigatorImpl> {
  private final Provider<SchemeHandler> schemeHandlerProvider;

  /**
   * Declared as a raw Provider, so its element type is not checked at this point.
   */
  private final Provider changeVwDecomMigrationServiceProvider;

  public RecommendationPageNavigatorImpl_Factory(
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider changeVwDecomMigrationServiceProvider) {
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.changeVwDecomMigrationServiceProvider = changeVwDecomMigrationServiceProvider;
  }

  @Override
  public RecommendationPageNavigatorImpl get() {
    // Only the scheme handler provider is invoked here; changeVwDecomMigrationServiceProvider is
    // passed on as is.
    return newInstance(schemeHandlerProvider.get(), changeVwDecomMigrationServiceProvider);
  }

  public static RecommendationPageNavigatorImpl newInstance(SchemeHandler schemeHandler,
      javax.inject.Provider changeVwDecomMigrationService) {
    return new RecommendationPageNavigatorImpl(schemeHandler, changeVwDecomMigrationService);
  }
}
