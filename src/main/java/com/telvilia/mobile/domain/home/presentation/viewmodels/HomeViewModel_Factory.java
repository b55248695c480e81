/*
 * Builds HomeViewModel instances for the Dagger graph from a long list of held providers. get()
 * resolves nearly every provider at once and passes the results, in constructor order, to the
 * static newInstance, which calls the HomeViewModel constructor. Three dependencies are not
 * resolved up front: deferredDependencyProvider is passed as the provider itself, and lazyProvider
 * and otherLazyProvider are wrapped with DoubleCheck.lazy so the view model resolves them on first
 * use. newInstance can also be called directly with ready-made objects. The provider fields are
 * the only state, and nothing is cached between get() calls.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels;

import android.content.Context;

import com.telvilia.mobile.common.domain.ObserveCommonListUseCase;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCartUseCaseProvider;
import com.telvilia.mobile.domain.home.common.AppStartTimeTracker;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.domain.home.common.data.sharedpref.GuideSharedPreference;
import com.telvilia.mobile.domain.home.common.domain.usecase.LoadSplashScreenUseCase;
import com.telvilia.mobile.domain.home.common.domain.usecase.RequestCartCountUseCase;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.splash.usecase.RequestLiteConfigurationUseCaseV2;
import com.telvilia.mobile.domain.home.common.splash.usecase.UpdatePromotionNudgeUseCase;
import com.telvilia.mobile.domain.home.data.repository.PromotionNudgeClientStateRepository;
import com.telvilia.mobile.domain.home.data.repository.ShowLoginCrossMarketAccountNudgeRepository;
import com.telvilia.mobile.domain.home.di.provider.QuickCategoryUseCaseProvider;
import com.telvilia.mobile.domain.home.di.provider.SplashNudgeUseCaseProvider;
import com.telvilia.mobile.domain.home.domain.usecase.AddToCartUseCaseProvider;
import com.telvilia.mobile.domain.home.domain.usecase.AsyncLoadProductUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.CancelAutoEasyLoginUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.CheckIfSubscribeNotificationUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.CheckReloadHomeUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.CloseMessageBoxNudgingUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.CloseNoticePopupUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.DelayTimeUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.DisplayM1BannerUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.MarketSelectionUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.MoreViewNudgingEvaluateUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.ObserveHomeListStateUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.ObserveNextRequestInfoUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.PreLiteConfigurationUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.PreloadM1BannerUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.RequestHomeListUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.RequestMessageBoxNudgingUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.RequestNoticePopupUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.ShowHeaderDropdownToolTipUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.SubmitProductReviewRatingUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpRankProductUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAdvertisementUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpdateAtcWidgetUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpdateFeedListUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpdateNoticePopupImpressionCountUseCase;
import com.telvilia.mobile.domain.home.domain.usecase.UpdateTabContentsUseCase;
import com.telvilia.mobile.domain.home.dto.source.MainSectionIntentData;
import com.telvilia.mobile.domain.home.initializer.AlvotiaInitializer;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeSectionLogger;
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase;
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.MigrateEasyLoginUseCase;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the qualifiers carried by some constructor parameters; a qualified parameter is looked
 * up only under its qualified key, so a binding must exist with that exact qualifier and an
 * unqualified binding of the same type will not satisfy it.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.home.di.qualifier.HomeLatencyTracker", "com.telvilia.mobile.common.di.qualifier.DomainQualifier", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  // Fields are declared in the constructor's parameter order, and get() and newInstance follow
  // that same order; adding a dependency means inserting it at the matching position in the
  // fields, the get() argument list, newInstance and the constructor.
  private Provider<MainSectionIntentData> dataProvider;

  private Provider<CheckReloadHomeUseCase> checkReloadHomeUseCaseProvider;

  private Provider<UpdateFeedListUseCase> updateFeedListUseCaseProvider;

  private Provider<RequestHomeListUseCase> requestHomeListUseCaseProvider;

  private Provider<ObserveHomeListStateUseCase> observeHomeListStateUseCaseProvider;

  private Provider<ObserveNextRequestInfoUseCase> observeNextRequestInfoUseCaseProvider;

  private Provider<ObserveCommonListUseCase> observeCommonListUseCaseProvider;

  private Provider<LatencyInteractor> latencyInteractorProvider;

  private Provider<HomeSectionLogger> homeSectionLoggerProvider;

  private Provider<UpdateAdvertisementUseCase> updateAdvertisementUseCaseProvider;

  private Provider<RequestCartCountUseCase> requestCartCountUseCaseProvider;

  private Provider<HomeDataStore> homeDataStoreProvider;

  private Provider<CheckIfSubscribeNotificationUseCase> checkIfSubscribeNotificationUseCaseProvider;

  private Provider<RequestLiteConfigurationUseCaseV2> requestLiteConfigurationUseCaseV2Provider;

  // A Provider whose value is itself a CurrentTimeProvider object; get() unwraps one level and
  // passes the CurrentTimeProvider to the constructor.
  private Provider<CurrentTimeProvider> currentTimeProvider;

  private Provider<PreLiteConfigurationUseCase> preLiteConfigurationUseCaseProvider;

  // Holds a Provider of SplashNudgeUseCaseProvider; the constructor receives the inner object, not
  // a Dagger Provider.
  private Provider<SplashNudgeUseCaseProvider> splashNudgeUseCaseProvider;

  // Same one-level unwrapping as splashNudgeUseCaseProvider, for QuickCategoryUseCaseProvider.
  private Provider<QuickCategoryUseCaseProvider> quickCategoryUseCaseProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<RequestNoticePopupUseCase> requestNoticePopupUseCaseProvider;

  private Provider<CloseNoticePopupUseCase> closeNoticePopupUseCaseProvider;

  private Provider<UpdateNoticePopupImpressionCountUseCase> updateNoticePopupImpressionCountUseCaseProvider;

  private Provider<UpdateAtcWidgetUseCase> updateAtcWidgetUseCaseProvider;

  // Doubled suffix on purpose of its type: a Provider of AddToCartUseCaseProvider, distinct from
  // addToCartUseCaseProvider further down, which yields an AddToCartUseCase; both reach the
  // constructor in separate parameter slots.
  private Provider<AddToCartUseCaseProvider> addToCartUseCaseProviderProvider;

  // The value is a ProductUnitCartUseCaseProvider object, passed to the constructor after one
  // get().
  private Provider<ProductUnitCartUseCaseProvider> productUnitCartUseCaseProvider;

  private Provider<GuideSharedPreference> guideSharedPreferenceProvider;

  private Provider<AppStartTimeTracker> appStartTimeTrackerProvider;

  private Provider<RequestMessageBoxNudgingUseCase> requestMessageBoxNudgingUseCaseProvider;

  private Provider<CloseMessageBoxNudgingUseCase> closeMessageBoxNudgingUseCaseProvider;

  // Handed to the view model as a provider rather than resolved here.
  private Provider deferredDependencyProvider;

  // From here on the arguments are resolved eagerly again, so deferredDependencyProvider is the
  // only one in this stretch that reaches the view model unresolved.
  private Provider<AsyncLoadProductUseCase> asyncLoadProductUseCaseProvider;

  private Provider<ShowHeaderDropdownToolTipUseCase> showHeaderDropdownToolTipUseCaseProvider;

  private Provider<PromotionHeaderRepository> promotionHeaderRepositoryProvider;

  private Provider<DisplayM1BannerUseCase> displayM1BannerUseCaseProvider;

  private Provider<PreloadM1BannerUseCase> preloadM1BannerUseCaseProvider;

  // The value is a LanguageConfigurationProvider object; the field name drops the extra Provider
  // suffix used elsewhere.
  private Provider<LanguageConfigurationProvider> languageConfigurationProvider;

  private Provider<UpRankProductUseCase> upRankProductUseCaseProvider;

  // Likewise a Provider of an RdsMVVMProvider, unwrapped once in get().
  private Provider<RdsMVVMProvider> rdsMVVMProvider;

  private Provider<MoreViewNudgingEvaluateUseCase> moreViewNudgingEvaluateUseCaseProvider;

  private Provider<PromotionNudgeClientStateRepository> promotionNudgeClientStateRepositoryProvider;

  private Provider<LoadSplashScreenUseCase> loadSplashScreenUseCaseProvider;

  private Provider<BiometricAccountRepository> biometricAccountRepositoryProvider;

  private Provider<UpdatePromotionNudgeUseCase> updatePromotionNudgeUseCaseProvider;

  private Provider<UpdateTabContentsUseCase> updateTabContentsUseCaseProvider;

  private Provider<DelayTimeUseCase> delayTimeUseCaseProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  private Provider<HomeAutoEasyLoginRepository> homeAutoEasyLoginRepositoryProvider;

  private Provider<CancelAutoEasyLoginUseCase> cancelAutoEasyLoginUseCaseProvider;

  private Provider<MarketSelectionUseCase> marketSelectionUseCaseProvider;

  private Provider<HandleAutoEasyLoginFailureUseCase> handleAutoEasyLoginFailureUseCaseProvider;

  private Provider<AppLaunchLogger> appLaunchLoggerProvider;

  private Provider<ShowLoginCrossMarketAccountNudgeRepository> showLoginCrossMarketAccountNudgeRepositoryProvider;

  // Yields AddToCartUseCase itself, not the AddToCartUseCaseProvider held by
  // addToCartUseCaseProviderProvider; mixing the two up is caught only because their types differ.
  private Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  private Provider<MigrateEasyLoginUseCase> migrateEasyLoginUseCaseProvider;

  private Provider<SubmitProductReviewRatingUseCase> submitProductReviewRatingUseCaseProvider;

  private Provider<AlvotiaInitializer> alvotiaInitializerProvider;

  // Raw provider wrapped by DoubleCheck.lazy in get(); its element type is not fixed here, so the
  // compiler cannot check it against what the constructor's Lazy parameter expects.
  private Provider lazyProvider;

  // Treated the same way as lazyProvider; since both reach newInstance as raw Lazy values,
  // swapping the two in get() would still compile but would hand each slot the wrong dependency.
  private Provider otherLazyProvider;

  // Resolved last, after the two lazy wrappers are built, and passed as the constructor's final
  // argument.
  private Provider<Context> contextProvider;

  @Override
  public HomeViewModel get() {
    // Arguments are evaluated left to right, so providers are queried in constructor order and one
    // that throws stops the build before later ones run. deferredDependencyProvider is passed
    // unresolved, so its binding is not created until the view model asks for it. DoubleCheck.lazy
    // wraps each lazy provider in a new Lazy on every call: the first get() on that Lazy resolves
    // the binding and later calls return the cached object. Example: two get() calls here yield
    // two view models with two separate Lazy wrappers per lazy field, so nothing cached in one is
    // seen by the other.
    return newInstance(dataProvider.get(), checkReloadHomeUseCaseProvider.get(), updateFeedListUseCaseProvider.get(), requestHomeListUseCaseProvider.get(), observeHomeListStateUseCaseProvider.get(), observeNextRequestInfoUseCaseProvider.get(), observeCommonListUseCaseProvider.get(), latencyInteractorProvider.get(), homeSectionLoggerProvider.get(), updateAdvertisementUseCaseProvider.get(), requestCartCountUseCaseProvider.get(), homeDataStoreProvider.get(), checkIfSubscribeNotificationUseCaseProvider.get(), requestLiteConfigurationUseCaseV2Provider.get(), currentTimeProvider.get(), preLiteConfigurationUseCaseProvider.get(), splashNudgeUseCaseProvider.get(), quickCategoryUseCaseProvider.get(), crashlyticsWrapperProvider.get(), requestNoticePopupUseCaseProvider.get(), closeNoticePopupUseCaseProvider.get(), updateNoticePopupImpressionCountUseCaseProvider.get(), updateAtcWidgetUseCaseProvider.get(), addToCartUseCaseProviderProvider.get(), productUnitCartUseCaseProvider.get(), guideSharedPreferenceProvider.get(), appStartTimeTrackerProvider.get(), requestMessageBoxNudgingUseCaseProvider.get(), closeMessageBoxNudgingUseCaseProvider.get(), deferredDependencyProvider, asyncLoadProductUseCaseProvider.get(), showHeaderDropdownToolTipUseCaseProvider.get(), promotionHeaderRepositoryProvider.get(), displayM1BannerUseCaseProvider.get(), preloadM1BannerUseCaseProvider.get(), languageConfigurationProvider.get(), upRankProductUseCaseProvider.get(), rdsMVVMProvider.get(), moreViewNudgingEvaluateUseCaseProvider.get(), promotionNudgeClientStateRepositoryProvider.get(), loadSplashScreenUseCaseProvider.get(), biometricAccountRepositoryProvider.get(), updatePromotionNudgeUseCaseProvider.get(), updateTabContentsUseCaseProvider.get(), delayTimeUseCaseProvider.get(), exposurePresenterProvider.get(), homeAutoEasyLoginRepositoryProvider.get(), cancelAutoEasyLoginUseCaseProvider.get(), marketSelectionUseCaseProvider.get(), handleAutoEasyLoginFailureUseCaseProvider.get(), appLaunchLoggerProvider.get(), showLoginCrossMarketAccountNudgeRepositoryProvider.get(), addToCartUseCaseProvider.get(), memberManagerProvider.get(), getAccountsUseCaseProvider.get(), migrateEasyLoginUseCaseProvider.get(), submitProductReviewRatingUseCaseProvider.get(), alvotiaInitializerProvider.get(), DoubleCheck.lazy(lazyProvider), DoubleCheck.lazy(otherLazyProvider), contextProvider.get());
  }

  // Takes already resolved objects plus one javax.inject.Provider and two dagger.Lazy values and
  // forwards them to the constructor, so a HomeViewModel can be built without going through the
  // provider fields. Parameter order must match the constructor exactly; because both Lazy
  // parameters are raw, a mix-up between them compiles silently.
  public static HomeViewModel newInstance(MainSectionIntentData data,
      CheckReloadHomeUseCase checkReloadHomeUseCase, UpdateFeedListUseCase updateFeedListUseCase,
      RequestHomeListUseCase requestHomeListUseCase,
      ObserveHomeListStateUseCase observeHomeListStateUseCase,
      ObserveNextRequestInfoUseCase observeNextRequestInfoUseCase,
      ObserveCommonListUseCase observeCommonListUseCase, LatencyInteractor latencyInteractor,
      HomeSectionLogger homeSectionLogger, UpdateAdvertisementUseCase updateAdvertisementUseCase,
      RequestCartCountUseCase requestCartCountUseCase, HomeDataStore homeDataStore,
      CheckIfSubscribeNotificationUseCase checkIfSubscribeNotificationUseCase,
      RequestLiteConfigurationUseCaseV2 requestLiteConfigurationUseCaseV2,
      CurrentTimeProvider currentTimeProvider,
      PreLiteConfigurationUseCase preLiteConfigurationUseCase,
      SplashNudgeUseCaseProvider splashNudgeUseCaseProvider,
      QuickCategoryUseCaseProvider quickCategoryUseCaseProvider,
      CrashlyticsWrapper crashlyticsWrapper, RequestNoticePopupUseCase requestNoticePopupUseCase,
      CloseNoticePopupUseCase closeNoticePopupUseCase,
      UpdateNoticePopupImpressionCountUseCase updateNoticePopupImpressionCountUseCase,
      UpdateAtcWidgetUseCase updateAtcWidgetUseCase,
      AddToCartUseCaseProvider addToCartUseCaseProvider,
      ProductUnitCartUseCaseProvider productUnitCartUseCaseProvider,
      GuideSharedPreference guideSharedPreference, AppStartTimeTracker appStartTimeTracker,
      RequestMessageBoxNudgingUseCase requestMessageBoxNudgingUseCase,
      CloseMessageBoxNudgingUseCase closeMessageBoxNudgingUseCase,
      javax.inject.Provider deferredDependencyProvider,
      AsyncLoadProductUseCase asyncLoadProductUseCase,
      ShowHeaderDropdownToolTipUseCase showHeaderDropdownToolTipUseCase,
      PromotionHeaderRepository promotionHeaderRepository, DisplayM1BannerUseCase displayM1BannerUseCase,
      PreloadM1BannerUseCase preloadM1BannerUseCase,
      LanguageConfigurationProvider languageConfigurationProvider,
      UpRankProductUseCase upRankProductUseCase, RdsMVVMProvider rdsMVVMProvider,
      MoreViewNudgingEvaluateUseCase moreViewNudgingEvaluateUseCase,
      PromotionNudgeClientStateRepository promotionNudgeClientStateRepository,
      LoadSplashScreenUseCase loadSplashScreenUseCase,
      BiometricAccountRepository biometricAccountRepository,
      UpdatePromotionNudgeUseCase updatePromotionNudgeUseCase,
      UpdateTabContentsUseCase updateTabContentsUseCase, DelayTimeUseCase delayTimeUseCase,
      ExposurePresenter exposurePresenter, HomeAutoEasyLoginRepository homeAutoEasyLoginRepository,
      CancelAutoEasyLoginUseCase cancelAutoEasyLoginUseCase,
      MarketSelectionUseCase marketSelectionUseCase,
      HandleAutoEasyLoginFailureUseCase handleAutoEasyLoginFailureUseCase,
      AppLaunchLogger appLaunchLogger,
      ShowLoginCrossMarketAccountNudgeRepository showLoginCrossMarketAccountNudgeRepository,
      AddToCartUseCase addToCartUseCase, MemberManager memberManager,
      GetAccountsUseCase getAccountsUseCase, MigrateEasyLoginUseCase migrateEasyLoginUseCase,
      SubmitProductReviewRatingUseCase submitProductReviewRatingUseCase,
      AlvotiaInitializer alvotiaInitializer, Lazy lazy,
      Lazy otherLazy, Context context) {
    // Passes every parameter through in declaration order with no checks, so a null argument
    // reaches the constructor as is.
    return new HomeViewModel(data, checkReloadHomeUseCase, updateFeedListUseCase, requestHomeListUseCase, observeHomeListStateUseCase, observeNextRequestInfoUseCase, observeCommonListUseCase, latencyInteractor, homeSectionLogger, updateAdvertisementUseCase, requestCartCountUseCase, homeDataStore, checkIfSubscribeNotificationUseCase, requestLiteConfigurationUseCaseV2, currentTimeProvider, preLiteConfigurationUseCase, splashNudgeUseCaseProvider, quickCategoryUseCaseProvider, crashlyticsWrapper, requestNoticePopupUseCase, closeNoticePopupUseCase, updateNoticePopupImpressionCountUseCase, updateAtcWidgetUseCase, addToCartUseCaseProvider, productUnitCartUseCaseProvider, guideSharedPreference, appStartTimeTracker, requestMessageBoxNudgingUseCase, closeMessageBoxNudgingUseCase, deferredDependencyProvider, asyncLoadProductUseCase, showHeaderDropdownToolTipUseCase, promotionHeaderRepository, displayM1BannerUseCase, preloadM1BannerUseCase, languageConfigurationProvider, upRankProductUseCase, rdsMVVMProvider, moreViewNudgingEvaluateUseCase, promotionNudgeClientStateRepository, loadSplashScreenUseCase, biometricAccountRepository, updatePromotionNudgeUseCase, updateTabContentsUseCase, delayTimeUseCase, exposurePresenter, homeAutoEasyLoginRepository, cancelAutoEasyLoginUseCase, marketSelectionUseCase, handleAutoEasyLoginFailureUseCase, appLaunchLogger, showLoginCrossMarketAccountNudgeRepository, addToCartUseCase, memberManager, getAccountsUseCase, migrateEasyLoginUseCase, submitProductReviewRatingUseCase, alvotiaInitializer, lazy, otherLazy, context);
  }
}
