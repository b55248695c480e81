/*
 * Builds a RecommendationListViewModel from one caller-supplied IntentRecommendationListData plus
 * fourteen dependencies drawn from providers. get resolves every provider in constructor order and
 * forwards everything to the static newInstance, which calls the constructor directly, so each get
 * returns a new view model.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domain.GetThresholdProgressUseCase;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.plp.domain.contract.ChangeViewTypeUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadNextRecommendationListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.LoadRecommendationListUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RecommendationListDispatchIntentUseCase;
import com.telvilia.mobile.domain.plp.dto.recommendation.IntentRecommendationListData;
import com.telvilia.mobile.domain.plp.monitoring.logger.recommendation.RecommendationListLogger;
import com.telvilia.mobile.domain.plp.presentation.mapper.RecommendationListViewStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata names one qualifier carried by at least one injected binding, so the
 * graph must provide that qualified binding for the matching parameter.
 */
@ScopeMetadata
@QualifierMetadata("com.telvilia.mobile.domain.plp.di.module.PlpApiSecondaryValidator")
@DaggerGenerated
public final class RecommendationListViewModel_Factory {
  /**
   * The network progress handler comes from the graph here, not from the caller, so every view
   * model this factory builds gets whatever that binding yields.
   */
  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  private Provider<EcommerceAbnormalApiValidationInterceptor> ecommerceAbnormalApiValidationInterceptorProvider;

  private Provider<LoadRecommendationListUseCase> loadRecommendationListUseCaseProvider;

  private Provider<LoadNextRecommendationListUseCase> loadNextRecommendationListUseCaseProvider;

  private Provider<RecommendationListDispatchIntentUseCase> recommendationListDispatchIntentUseCaseProvider;

  private Provider<ChangeViewTypeUseCase> changeViewTypeUseCaseProvider;

  private Provider<RecommendationListLogger> recommendationListLoggerProvider;

  private Provider<RecommendationListViewStateMapper> recommendationListViewStateMapperProvider;

  /**
   * This field and the next two supply provider-style objects, not finished use cases or models.
   * get passes the QATCUseCaseProvider, CartModelProvider and PlpModelProvider instances on
   * unchanged and asks them for nothing itself.
   */
  private Provider<QATCUseCaseProvider> qatcUseCaseProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<PlpModelProvider> plpModelProvider;

  private Provider<ICartService> cartServiceProvider;

  private Provider<GetThresholdProgressUseCase> getThresholdProgressUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  /**
   * Providers are called left to right in argument order, and one that throws stops the build
   * before the view model exists. initData is forwarded unchanged, even when it is null.
   */
  public RecommendationListViewModel get(IntentRecommendationListData initData) {
    return newInstance(initData, networkProgressHandlerProvider.get(), ecommerceAbnormalApiValidationInterceptorProvider.get(), loadRecommendationListUseCaseProvider.get(), loadNextRecommendationListUseCaseProvider.get(), recommendationListDispatchIntentUseCaseProvider.get(), changeViewTypeUseCaseProvider.get(), recommendationListLoggerProvider.get(), recommendationListViewStateMapperProvider.get(), qatcUseCaseProvider.get(), cartModelProvider.get(), plpModelProvider.get(), cartServiceProvider.get(), getThresholdProgressUseCaseProvider.get(), deviceUserProvider.get());
  }

  /**
   * Lets code that already holds all fifteen dependencies build the view model without providers.
   * Keep the argument order identical to the constructor's.
   */
  public static RecommendationListViewModel newInstance(IntentRecommendationListData initData,
      NetworkProgressHandler networkProgressHandler,
      EcommerceAbnormalApiValidationInterceptor ecommerceAbnormalApiValidationInterceptor,
      LoadRecommendationListUseCase loadRecommendationListUseCase,
      LoadNextRecommendationListUseCase loadNextRecommendationListUseCase,
      RecommendationListDispatchIntentUseCase recommendationListDispatchIntentUseCase,
      ChangeViewTypeUseCase changeViewTypeUseCase,
      RecommendationListLogger recommendationListLogger,
      RecommendationListViewStateMapper recommendationListViewStateMapper,
      QATCUseCaseProvider qatcUseCaseProvider, CartModelProvider cartModelProvider,
      PlpModelProvider plpModelProvider, ICartService cartService,
      GetThresholdProgressUseCase getThresholdProgressUseCase, DeviceUser deviceUser) {
    // No checks happen here; the arguments reach the constructor exactly as given.
    return new RecommendationListViewModel(initData, networkProgressHandler, ecommerceAbnormalApiValidationInterceptor, loadRecommendationListUseCase, loadNextRecommendationListUseCase, recommendationListDispatchIntentUseCase, changeViewTypeUseCase, recommendationListLogger, recommendationListViewStateMapper, qatcUseCaseProvider, cartModelProvider, plpModelProvider, cartService, getThresholdProgressUseCase, deviceUser);
  }
}
