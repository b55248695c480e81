/*
 * Builds SellerStoreHomeViewModel instances for the dependency graph. get takes one value from
 * each of six providers and passes them to newInstance, which invokes the constructor. The share
 * builder sits second in the argument list, between the model and the two use cases.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.home;

import com.telvilia.mobile.domain.seller.kotlin.domain.store.logger.SellerStoreHomeLogger;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreFilterUseCase;
import com.telvilia.mobile.domain.seller.kotlin.domain.store.usecase.LoadSellerStoreHomeUseCase;
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreHomeModel;
import com.telvilia.mobile.domain.seller.util.SellerShareBuilder;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreHomeViewModel_Factory implements Factory<SellerStoreHomeViewModel> {
  private Provider<SellerStoreHomeModel> modelProvider;

  private Provider<SellerShareBuilder> builderProvider;

  private Provider<LoadSellerStoreHomeUseCase> homeUseCaseProvider;

  private Provider<LoadSellerStoreFilterUseCase> filterUseCaseProvider;

  private Provider<SellerStoreHomeLogger> loggerProvider;

  private Provider<InternalLog> logProvider;

  @Override
  public SellerStoreHomeViewModel get() {
    // Providers are read left to right in constructor order: model, share builder, home use case,
    // filter use case, logger, log. Each get call yields a new view model.
    return newInstance(modelProvider.get(), builderProvider.get(), homeUseCaseProvider.get(), filterUseCaseProvider.get(), loggerProvider.get(), logProvider.get());
  }

  /**
   * Static entry point for callers that already hold the six dependencies. A change to the
   * constructor's signature requires a matching change to this parameter list.
   */
  public static SellerStoreHomeViewModel newInstance(SellerStoreHomeModel model,
      SellerShareBuilder builder, LoadSellerStoreHomeUseCase homeUseCase,
      LoadSellerStoreFilterUseCase filterUseCase, SellerStoreHomeLogger logger, InternalLog log) {
    return new SellerStoreHomeViewModel(model, builder, homeUseCase, filterUseCase, logger, log);
  }
}
