/*
 * Fills the injected fields of a ReviewVideoGalleryFragment from fifteen providers. The
 * constructor stores one provider per field, and injectMembers asks each for a value and writes it
 * with static setters. It first sets the six inherited fields through the ReviewFragment and
 * ReviewListFragment injectors, then the nine fields the gallery fragment declares itself:
 * logging, impression handling, list tracking, the advertising test, ad requests, viewable
 * impression logging, the DcoViewManager and the ad logger. ReferrerStore is supplied twice, once
 * for the list fragment's field and once for the gallery fragment's own.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.advertising.view.widget.DcoViewManager;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListTrackingImpl;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoGalleryLogInteractor;
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewVideoGalleryFragment_MembersInjector implements MembersInjector<ReviewVideoGalleryFragment> {
  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private final Provider<ReviewUrlProvider> reviewUrlProviderProvider;

  private final Provider<ReviewListLogInteractor> reviewListLogInteractorProvider;

  /**
   * Second ReferrerStore provider; it feeds the gallery fragment's own referrerStore field rather
   * than the list fragment's.
   */
  private final Provider<ReferrerStore> referrerStoreProvider2;

  private final Provider<ReviewVideoGalleryLogInteractor> videoGalleryLogInteractorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalImpressionHandlerProvider;

  private final Provider<ReviewListTrackingImpl> reviewListTrackingProvider;

  private final Provider<AdvertisingABTest> advertisingABTestProvider;

  private final Provider<AdvertisementInteractor> advertisementInteractorProvider;

  private final Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private final Provider<DcoViewManager> dcoViewManagerProvider;

  /**
   * Supplies adUELogger, which ReviewVideoGalleryBoundController reads each time a row is bound.
   */
  private final Provider<AdUELogger> adUELoggerProvider;

  /**
   * Parameters follow the same order as the fields and the calls in injectMembers. Swapping two of
   * the same type, such as the two ReferrerStore providers, would put instances into the wrong
   * fields.
   */
  public ReviewVideoGalleryFragment_MembersInjector(
      Provider<ReviewModelProvider> reviewModelProvider,
      Provider<ReferrerStore> referrerStoreProvider, Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider,
      Provider<ReviewUrlProvider> reviewUrlProviderProvider,
      Provider<ReviewListLogInteractor> reviewListLogInteractorProvider,
      Provider<ReferrerStore> referrerStoreProvider2,
      Provider<ReviewVideoGalleryLogInteractor> videoGalleryLogInteractorProvider,
      Provider<HorizontalWidgetImpressionHandler> horizontalImpressionHandlerProvider,
      Provider<ReviewListTrackingImpl> reviewListTrackingProvider,
      Provider<AdvertisingABTest> advertisingABTestProvider,
      Provider<AdvertisementInteractor> advertisementInteractorProvider,
      Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider,
      Provider<DcoViewManager> dcoViewManagerProvider, Provider<AdUELogger> adUELoggerProvider) {
    this.reviewModelProvider = reviewModelProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.commonViewTypeStoreProvider = commonViewTypeStoreProvider;
    this.reviewUrlProviderProvider = reviewUrlProviderProvider;
    this.reviewListLogInteractorProvider = reviewListLogInteractorProvider;
    this.referrerStoreProvider2 = referrerStoreProvider2;
    this.videoGalleryLogInteractorProvider = videoGalleryLogInteractorProvider;
    this.horizontalImpressionHandlerProvider = horizontalImpressionHandlerProvider;
    this.reviewListTrackingProvider = reviewListTrackingProvider;
    this.advertisingABTestProvider = advertisingABTestProvider;
    this.advertisementInteractorProvider = advertisementInteractorProvider;
    this.viewableImpressionLogManagerProvider = viewableImpressionLogManagerProvider;
    this.dcoViewManagerProvider = dcoViewManagerProvider;
    this.adUELoggerProvider = adUELoggerProvider;
  }

  /**
   * Each provider's get() runs once per injection. Inherited fields are written first and the
   * fragment's own fields second, so both referrerStore fields end up set, each from its own
   * provider.
   */
  @Override
  public void injectMembers(ReviewVideoGalleryFragment instance) {
    ReviewFragment_MembersInjector.setReviewModelProvider(instance, reviewModelProvider.get());
    ReviewListFragment_MembersInjector.setReferrerStore(instance, referrerStoreProvider.get());
    ReviewListFragment_MembersInjector.setCoupangNetwork(instance, coupangNetworkProvider.get());
    ReviewListFragment_MembersInjector.setCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    ReviewListFragment_MembersInjector.setReviewUrlProvider(instance, reviewUrlProviderProvider.get());
    ReviewListFragment_MembersInjector.setReviewListLogInteractor(instance, reviewListLogInteractorProvider.get());
    // Writes the referrerStore declared in ReviewVideoGalleryFragment, separate from the one
    // written through ReviewListFragment_MembersInjector above.
    setReferrerStore(instance, referrerStoreProvider2.get());
    setVideoGalleryLogInteractor(instance, videoGalleryLogInteractorProvider.get());
    setHorizontalImpressionHandler(instance, horizontalImpressionHandlerProvider.get());
    setReviewListTracking(instance, reviewListTrackingProvider.get());
    setAdvertisingABTest(instance, advertisingABTestProvider.get());
    setAdvertisementInteractor(instance, advertisementInteractorProvider.get());
    setViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    setDcoViewManager(instance, dcoViewManagerProvider.get());
    setAdUELogger(instance, adUELoggerProvider.get());
  }

  /**
   * The setters assign the fields directly, so those fields cannot be private; because the setters
   * are public and static, other injectors can call them with an instance.
   */
  public static void setReferrerStore(ReviewVideoGalleryFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void setVideoGalleryLogInteractor(ReviewVideoGalleryFragment instance,
      ReviewVideoGalleryLogInteractor videoGalleryLogInteractor) {
    instance.videoGalleryLogInteractor = videoGalleryLogInteractor;
  }

  public static void setHorizontalImpressionHandler(ReviewVideoGalleryFragment instance,
      HorizontalWidgetImpressionHandler horizontalImpressionHandler) {
    instance.horizontalImpressionHandler = horizontalImpressionHandler;
  }

  public static void setReviewListTracking(ReviewVideoGalleryFragment instance,
      ReviewListTrackingImpl reviewListTracking) {
    instance.reviewListTracking = reviewListTracking;
  }

  public static void setAdvertisingABTest(ReviewVideoGalleryFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  public static void setAdvertisementInteractor(ReviewVideoGalleryFragment instance,
      AdvertisementInteractor advertisementInteractor) {
    instance.advertisementInteractor = advertisementInteractor;
  }

  public static void setViewableImpressionLogManager(ReviewVideoGalleryFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  public static void setDcoViewManager(ReviewVideoGalleryFragment instance,
      DcoViewManager dcoViewManager) {
    instance.dcoViewManager = dcoViewManager;
  }

  /**
   * Sets the logger that ReviewVideoGalleryBoundController uses when rows are bound.
   */
  public static void setAdUELogger(ReviewVideoGalleryFragment instance, AdUELogger adUELogger) {
    instance.adUELogger = adUELogger;
  }
}
