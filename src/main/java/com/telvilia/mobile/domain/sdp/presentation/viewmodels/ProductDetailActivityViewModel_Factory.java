/*
 * Builds the product detail activity view model in two stages. First, 36 dependencies, each taken
 * from its own provider, go to the constructor through newInstance. Then two more, a landing API
 * prefetch agent and a recently viewed products logger, are set on the new object by member
 * injection. The class holds 38 provider fields, and their declaration order differs from the
 * constructor's argument order, because the two providers used later sit in the middle of the
 * list. Each get call creates a fresh view model with new and asks each provider once.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.FBIDataSharedPref;
import com.telvilia.mobile.common.data.sharedpref.SecondDepthCategoryDataSharedPref;
import com.telvilia.mobile.common.event.webevent.IWebEventStore;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref;
import com.telvilia.mobile.domain.advertising.logger.AdSDPTracker;
import com.telvilia.mobile.domain.advertising.logger.AdTtiLogger;
import com.telvilia.mobile.domain.advertising.util.AdFeatureFlag;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase.CheckNotificationPermissionChangeUseCase;
import com.telvilia.mobile.domain.notification.interfaces.mvvm.usecase.RequestRestockAfterPermissionCheckUseCase;
import com.telvilia.mobile.domain.plp.common.RluxSharedPref;
import com.telvilia.mobile.domain.sdp.data.repository.InternationalPhonePrefixRepository;
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider;
import com.telvilia.mobile.domain.sdp.domain.CheckPhoneNumberVerificationUseCase;
import com.telvilia.mobile.domain.sdp.domain.ConfirmRestockUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetAdvertisementUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetAutoTranslateReviewUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetPreloadImageUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetSimilarProductUseCase;
import com.telvilia.mobile.domain.sdp.domain.LandingUseCase;
import com.telvilia.mobile.domain.sdp.domain.PrefetchInternationalPhonePrefixUseCase;
import com.telvilia.mobile.domain.sdp.domain.UpdateTradeInProductUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ExecutePurchaseCancelActionUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase;
import com.telvilia.mobile.domain.sdp.monitoring.log.marketing.ProductDetailAnalyticsLogConvertor;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.SdpLandingApiPrefetchAgent;
import com.telvilia.mobile.domain.sdp.util.RecentViewedProductsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class ProductDetailActivityViewModel_Factory implements Factory<ProductDetailActivityViewModel> {
  /**
   * These private fields are read only in get, since newInstance is static. Each feeds one
   * constructor argument, except the two marked below.
   */
  private Provider<LandingUseCase> landingUseCaseProvider;

  private Provider<GetProductDetailUseCase> getProductDetailUseCaseProvider;

  private Provider<GetAdvertisementUseCase> getAdvertisementUseCaseProvider;

  private Provider<ConfirmRestockUseCase> confirmRestockUseCaseProvider;

  private Provider<GetCartInterstitialUseCase> getCartInterstitialUseCaseProvider;

  private Provider<GetPreloadImageUseCase> getPreloadImageUseCaseProvider;

  private Provider<CheckPhoneNumberVerificationUseCase> checkPhoneNumberVerificationUseCaseProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<WishDataStore> wishDataStoreProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<AdSharedPref> adSharedPrefProvider;

  private Provider<AdSDPTracker> adSDPTrackerProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<ProductDetailAnalyticsLogConvertor> productDetailAnalyticsLogConvertorProvider;

  private Provider<CheckNotificationPermissionChangeUseCase> checkNotificationPermissionChangeUseCaseProvider;

  private Provider<RequestRestockAfterPermissionCheckUseCase> requestRestockAfterPermissionCheckUseCaseProvider;

  private Provider<IWebEventStore> webEventStoreProvider;

  private Provider<ICartService> cartServiceProvider;

  private Provider<AdFeatureFlag> adFeatureFlagProvider;

  private Provider<GetSimilarProductUseCase> getSimilarProductUseCaseProvider;

  private Provider<AdTtiLogger> adTtiLoggerProvider;

  private Provider<GetAutoTranslateReviewUseCase> getAutoTranslateReviewUseCaseProvider;

  private Provider<UpdateTradeInProductUseCase> updateTradeInProductUseCaseProvider;

  private Provider<RluxSharedPref> rluxSharedPrefProvider;

  /**
   * Not a constructor argument: get sets its value on the view model by member injection after the
   * view model is built.
   */
  private Provider<SdpLandingApiPrefetchAgent> sdpLandingApiPrefetchAgentProvider;

  /**
   * Also injected after construction, into the view model's logger member.
   */
  private Provider<RecentViewedProductsLogger> recentViewedProductsLoggerProvider;

  /**
   * Named without the Provider suffix. In get, hostUrlsProvider.get() reads this field, while in
   * newInstance the parameter of the same name shadows it and holds the plain value.
   */
  private Provider<HostUrlsProvider> hostUrlsProvider;

  /**
   * Same naming as above: the field wraps the font scale value, and newInstance's parameter of
   * that name shadows it.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider;

  private Provider<PrefetchInternationalPhonePrefixUseCase> prefetchInternationalPhonePrefixUseCaseProvider;

  private Provider<InternationalPhonePrefixRepository> internationalPhonePrefixRepositoryProvider;

  private Provider<ExecutePurchaseCancelActionUseCase> executePurchaseCancelActionUseCaseProvider;

  /**
   * The same shadowing applies to statusProvider, which is the 33rd constructor argument.
   */
  private Provider<StatusProvider> statusProvider;

  private Provider<FBIDataSharedPref> fbiDataSharedPrefProvider;

  private Provider<SecondDepthCategoryDataSharedPref> secondDepthCategoryDataSharedPrefProvider;

  /**
   * Last constructor dependency; addToCartUseCase is the 36th argument.
   */
  private Provider<AddToCartUseCase> addToCartUseCaseProvider;

  /**
   * Static, so a caller can build the view model from ready values without a factory instance. It
   * does not call the members injector; get does that afterwards for the prefetch agent and the
   * logger.
   */
  public static ProductDetailActivityViewModel newInstance(LandingUseCase landingUseCase,
      GetProductDetailUseCase getProductDetailUseCase,
      GetAdvertisementUseCase getAdvertisementUseCase,
      ConfirmRestockUseCase confirmRestockUseCase,
      GetCartInterstitialUseCase getCartInterstitialUseCase,
      GetPreloadImageUseCase getPreloadImageUseCase,
      CheckPhoneNumberVerificationUseCase checkPhoneNumberVerificationUseCase, DeviceUser deviceUser,
      WishDataStore wishDataStore, CrashlyticsWrapper crashlyticsWrapper,
      CoupangNetwork coupangNetwork, AdSharedPref adSharedPref, AdSDPTracker adSDPTracker,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger,
      MarketingAnalyticLogger marketingAnalyticLogger,
      ProductDetailAnalyticsLogConvertor productDetailAnalyticsLogConvertor,
      CheckNotificationPermissionChangeUseCase checkNotificationPermissionChangeUseCase,
      RequestRestockAfterPermissionCheckUseCase requestRestockAfterPermissionCheckUseCase,
      IWebEventStore webEventStore, ICartService cartService, AdFeatureFlag adFeatureFlag,
      GetSimilarProductUseCase getSimilarProductUseCase, AdTtiLogger adTtiLogger,
      GetAutoTranslateReviewUseCase getAutoTranslateReviewUseCase,
      UpdateTradeInProductUseCase updateTradeInProductUseCase, RluxSharedPref rluxSharedPref,
      HostUrlsProvider hostUrlsProvider, FontScaleInfoProvider fontScaleInfoProvider,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase,
      PrefetchInternationalPhonePrefixUseCase prefetchInternationalPhonePrefixUseCase,
      InternationalPhonePrefixRepository internationalPhonePrefixRepository,
      ExecutePurchaseCancelActionUseCase executePurchaseCancelActionUseCase,
      StatusProvider statusProvider, FBIDataSharedPref fbiDataSharedPref,
      SecondDepthCategoryDataSharedPref secondDepthCategoryDataSharedPref,
      AddToCartUseCase addToCartUseCase) {
    // Arguments pass through unchanged and in the order received, which must match the
    // constructor's parameter order, because Java matches arguments by position.
    return new ProductDetailActivityViewModel(landingUseCase, getProductDetailUseCase, getAdvertisementUseCase, confirmRestockUseCase, getCartInterstitialUseCase, getPreloadImageUseCase, checkPhoneNumberVerificationUseCase, deviceUser, wishDataStore, crashlyticsWrapper, coupangNetwork, adSharedPref, adSDPTracker, firebaseAnalyticsLogger, marketingAnalyticLogger, productDetailAnalyticsLogConvertor, checkNotificationPermissionChangeUseCase, requestRestockAfterPermissionCheckUseCase, webEventStore, cartService, adFeatureFlag, getSimilarProductUseCase, adTtiLogger, getAutoTranslateReviewUseCase, updateTradeInProductUseCase, rluxSharedPref, hostUrlsProvider, fontScaleInfoProvider, novaUpdateLayoutMapConfigurationStoreUseCase, prefetchInternationalPhonePrefixUseCase, internationalPhonePrefixRepository, executePurchaseCancelActionUseCase, statusProvider, fbiDataSharedPref, secondDepthCategoryDataSharedPref, addToCartUseCase);
  }

  /**
   * Nothing is cached in this factory, so two calls give two distinct view models.
   */
  @Override
  public ProductDetailActivityViewModel get() {
    // Java evaluates these get calls left to right, so providers are asked in constructor-argument
    // order, not field order. For example, landingUseCaseProvider is asked first and
    // addToCartUseCaseProvider 36th, and then the prefetch agent and logger providers 37th and
    // 38th.
    ProductDetailActivityViewModel result = newInstance(landingUseCaseProvider.get(), getProductDetailUseCaseProvider.get(), getAdvertisementUseCaseProvider.get(), confirmRestockUseCaseProvider.get(), getCartInterstitialUseCaseProvider.get(), getPreloadImageUseCaseProvider.get(), checkPhoneNumberVerificationUseCaseProvider.get(), deviceUserProvider.get(), wishDataStoreProvider.get(), crashlyticsWrapperProvider.get(), coupangNetworkProvider.get(), adSharedPrefProvider.get(), adSDPTrackerProvider.get(), firebaseAnalyticsLoggerProvider.get(), marketingAnalyticLoggerProvider.get(), productDetailAnalyticsLogConvertorProvider.get(), checkNotificationPermissionChangeUseCaseProvider.get(), requestRestockAfterPermissionCheckUseCaseProvider.get(), webEventStoreProvider.get(), cartServiceProvider.get(), adFeatureFlagProvider.get(), getSimilarProductUseCaseProvider.get(), adTtiLoggerProvider.get(), getAutoTranslateReviewUseCaseProvider.get(), updateTradeInProductUseCaseProvider.get(), rluxSharedPrefProvider.get(), hostUrlsProvider.get(), fontScaleInfoProvider.get(), novaUpdateLayoutMapConfigurationStoreUseCaseProvider.get(), prefetchInternationalPhonePrefixUseCaseProvider.get(), internationalPhonePrefixRepositoryProvider.get(), executePurchaseCancelActionUseCaseProvider.get(), statusProvider.get(), fbiDataSharedPrefProvider.get(), secondDepthCategoryDataSharedPrefProvider.get(), addToCartUseCaseProvider.get());
    // Runs after the constructor returns, so constructor code cannot see the prefetch agent; the
    // value is set through a static helper on the members injector.
    ProductDetailActivityViewModel_MembersInjector.injectPrefetchAgent(result, sdpLandingApiPrefetchAgentProvider.get());
    // The same post-construction injection, for the recently viewed products logger; its provider
    // is the last one called.
    ProductDetailActivityViewModel_MembersInjector.injectLogger(result, recentViewedProductsLoggerProvider.get());
    // By this point the view model has received one value from each of the 38 providers.
    return result;
  }
}
