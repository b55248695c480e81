/*
 * Builds CategoryMenuViewModel instances for dependency injection. get pulls one value from each
 * of three providers and passes them to newInstance, which calls the view model constructor. Every
 * get call asks each provider again, so every call returns a new view model.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryMenuUseCase;
import com.telvilia.mobile.domain.category.logger.CategoryLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CategoryMenuViewModel_Factory implements Factory<CategoryMenuViewModel> {
  private Provider<LoadCategoryMenuUseCase> categoryMenuUseCaseProvider;

  private Provider<CategoryLogger> loggerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public CategoryMenuViewModel get() {
    // The argument order must match the constructor: use case, then logger, then device user.
    return newInstance(categoryMenuUseCaseProvider.get(), loggerProvider.get(), deviceUserProvider.get());
  }

  public static CategoryMenuViewModel newInstance(LoadCategoryMenuUseCase categoryMenuUseCase,
      CategoryLogger logger, DeviceUser deviceUser) {
    return new CategoryMenuViewModel(categoryMenuUseCase, logger, deviceUser);
  }
}
