/*
 * Builds ThemeCategoryMenuViewModel instances for dependency injection from a single dependency.
 * get takes the use case from its provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import com.telvilia.mobile.domain.category.domain.themecategorymenu.LoadThemeCategoryMenuUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ThemeCategoryMenuViewModel_Factory implements Factory<ThemeCategoryMenuViewModel> {
  private Provider<LoadThemeCategoryMenuUseCase> useCaseProvider;

  @Override
  public ThemeCategoryMenuViewModel get() {
    // Each call fetches the use case again and returns a new view model.
    return newInstance(useCaseProvider.get());
  }

  /**
   * Static, so a caller holding a use case can build the view model without a provider.
   */
  public static ThemeCategoryMenuViewModel newInstance(LoadThemeCategoryMenuUseCase useCase) {
    return new ThemeCategoryMenuViewModel(useCase);
  }
}
