/*
 * Builds CommonListBottomSheetViewModel instances for the Dagger graph: get() pulls a
 * HomeSectionLogger and an AddToCartUseCaseProvider from the two held providers and hands them to
 * newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import com.telvilia.mobile.domain.home.domain.usecase.AddToCartUseCaseProvider;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CommonListBottomSheetViewModel_Factory implements Factory<CommonListBottomSheetViewModel> {
  private Provider<HomeSectionLogger> loggerProvider;

  private Provider<AddToCartUseCaseProvider> addToCartUseCaseProvider;

  @Override
  public CommonListBottomSheetViewModel get() {
    // Resolves the logger before the add-to-cart provider, matching the constructor's parameter
    // order; each call builds a new view model.
    return newInstance(loggerProvider.get(), addToCartUseCaseProvider.get());
  }

  public static CommonListBottomSheetViewModel newInstance(HomeSectionLogger logger,
      AddToCartUseCaseProvider addToCartUseCaseProvider) {
    return new CommonListBottomSheetViewModel(logger, addToCartUseCaseProvider);
  }
}
