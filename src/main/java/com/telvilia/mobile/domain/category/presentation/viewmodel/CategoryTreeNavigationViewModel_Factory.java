/*
 * Builds CategoryTreeNavigationViewModel instances for dependency injection. get draws one value
 * from each of four providers (logger, use case, web event store, device user) and passes them to
 * newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.category.presentation.viewmodel;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.domain.category.domain.categorymenu.LoadCategoryTreeNavigationUseCase;
import com.telvilia.mobile.domain.category.logger.CategoryMenuLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CategoryTreeNavigationViewModel_Factory implements Factory<CategoryTreeNavigationViewModel> {
  private Provider<CategoryMenuLogger> loggerProvider;

  private Provider<LoadCategoryTreeNavigationUseCase> useCaseProvider;

  private Provider<IWebEventStore> webEventStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  @Override
  public CategoryTreeNavigationViewModel get() {
    // Every call queries each provider anew and returns a new view model. The argument order must
    // match the constructor's parameter order.
    return newInstance(loggerProvider.get(), useCaseProvider.get(), webEventStoreProvider.get(), deviceUserProvider.get());
  }

  /**
   * Static, so a caller can build the view model from dependencies it already holds without going
   * through providers.
   */
  public static CategoryTreeNavigationViewModel newInstance(CategoryMenuLogger logger,
      LoadCategoryTreeNavigationUseCase useCase, IWebEventStore webEventStore,
      DeviceUser deviceUser) {
    return new CategoryTreeNavigationViewModel(logger, useCase, webEventStore, deviceUser);
  }
}
