/*
 * Builds SellerStoreSearchViewModel instances for Dagger. The constructor stores four providers.
 * Each get() call takes a value from every provider and passes them to newInstance, which calls
 * the view model constructor.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.search;

import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreSearchLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreSearchUseCase;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreSearchModel;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreSearchViewModel_Factory implements Factory<SellerStoreSearchViewModel> {
  private Provider<SellerStoreSearchModel> modelProvider;

  private Provider<LoadSellerStoreSearchUseCase> useCaseProvider;

  private Provider<SellerStoreSearchLogger> loggerProvider;

  private Provider<InternalLog> logProvider;

  /**
   * Stores the providers only; no dependency is resolved until get() runs.
   */
  public SellerStoreSearchViewModel_Factory(Provider<SellerStoreSearchModel> modelProvider,
      Provider<LoadSellerStoreSearchUseCase> useCaseProvider,
      Provider<SellerStoreSearchLogger> loggerProvider, Provider<InternalLog> logProvider) {
    this.modelProvider = modelProvider;
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
    this.logProvider = logProvider;
  }

  @Override
  public SellerStoreSearchViewModel get() {
    // Providers are read in constructor-argument order (model, use case, logger, log), and nothing
    // is cached, so every call builds a new view model.
    return newInstance(modelProvider.get(), useCaseProvider.get(), loggerProvider.get(), logProvider.get());
  }

  /**
   * Static path for callers that already hold the four dependencies; it skips the providers
   * entirely.
   */
  public static SellerStoreSearchViewModel newInstance(SellerStoreSearchModel model,
      LoadSellerStoreSearchUseCase useCase, SellerStoreSearchLogger logger, InternalLog log) {
    return new SellerStoreSearchViewModel(model, useCase, logger, log);
  }
}
