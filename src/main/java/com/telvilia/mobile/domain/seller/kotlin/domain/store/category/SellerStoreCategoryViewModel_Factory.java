/*
 * Builds SellerStoreCategoryViewModel instances for the dependency graph. get pulls one value from
 * each of five providers and passes them to newInstance, which calls the view model constructor in
 * a fixed argument order. newInstance can also be called directly by code that already holds the
 * dependencies.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.category;

import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreCategoryLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreCategoryUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreFilterUseCase;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreCategoryModel;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreCategoryViewModel_Factory implements Factory<SellerStoreCategoryViewModel> {
  private Provider<SellerStoreCategoryModel> modelProvider;

  private Provider<LoadSellerStoreCategoryUseCase> categoryUseCaseProvider;

  private Provider<LoadSellerStoreFilterUseCase> filterUseCaseProvider;

  private Provider<SellerStoreCategoryLogger> loggerProvider;

  private Provider<InternalLog> logProvider;

  @Override
  public SellerStoreCategoryViewModel get() {
    // Each provider is read once per call, in constructor order: model, category use case, filter
    // use case, logger, log.
    return newInstance(modelProvider.get(), categoryUseCaseProvider.get(), filterUseCaseProvider.get(), loggerProvider.get(), logProvider.get());
  }

  /**
   * Parameter order must match the SellerStoreCategoryViewModel constructor, so a change to that
   * constructor requires the same change here.
   */
  public static SellerStoreCategoryViewModel newInstance(SellerStoreCategoryModel model,
      LoadSellerStoreCategoryUseCase categoryUseCase,
      LoadSellerStoreFilterUseCase filterUseCase, SellerStoreCategoryLogger logger,
      InternalLog log) {
    return new SellerStoreCategoryViewModel(model, categoryUseCase, filterUseCase, logger, log);
  }
}
