/*
 * Dagger factory that builds CategoryShortcutWithBottomSheetViewModel: each get() pulls a logger,
 * a scroll-position syncer and a repository from their providers and passes them to newInstance.
 * Because newInstance calls the constructor, every get() returns a new view model.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import com.telvilia.mobile.domain.plp.data.repository.CategoryShortcutRepository;
import com.telvilia.mobile.domain.plp.monitoring.logger.CategoryShortcutLogger;
import com.telvilia.mobile.domain.plp.presentation.view.util.CategoryShortcutScrollPositionSyncer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryShortcutWithBottomSheetViewModel_Factory implements Factory<CategoryShortcutWithBottomSheetViewModel> {
  private Provider<CategoryShortcutLogger> loggerProvider;

  private Provider<CategoryShortcutScrollPositionSyncer> syncerProvider;

  private Provider<CategoryShortcutRepository> repositoryProvider;

  @Override
  public CategoryShortcutWithBottomSheetViewModel get() {
    // Providers are read in constructor parameter order: logger, syncer, repository.
    return newInstance(loggerProvider.get(), syncerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static, so callers that already have the dependencies can build the view model without any
   * providers.
   */
  public static CategoryShortcutWithBottomSheetViewModel newInstance(
      CategoryShortcutLogger logger, CategoryShortcutScrollPositionSyncer syncer,
      CategoryShortcutRepository repository) {
    return new CategoryShortcutWithBottomSheetViewModel(logger, syncer, repository);
  }
}
