/*
 * Fills the injected fields of ReviewImageGalleryFragment from twelve Dagger providers. The
 * constructor stores the providers in parameter order. injectMembers then calls get on each
 * provider and assigns the result, starting with the model provider field owned by ReviewFragment
 * and continuing with this fragment's own fields. Each static inject method performs one direct
 * field write, so the target fields must be visible within this package. The AdUELogger set here
 * is the one the fragment's bound-item callback uses to register list views.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.recyclerview.MultipleRecyclerViewsScrollSyncManager;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewImageGalleryLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewListTrackingImpl;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewImageGalleryFragment_MembersInjector implements MembersInjector<ReviewImageGalleryFragment> {
  /**
   * Each field holds a provider, not an instance; a new lookup happens on every injectMembers
   * call.
   */
  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<ReviewImageGalleryLogInteractor> reviewImageGalleryLogInteractorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private final Provider<ReviewListTrackingImpl> reviewListTrackingImplProvider;

  private final Provider<AdvertisingABTest> advertisingABTestProvider;

  private final Provider<AdvertisementInteractor> advertisementInteractorProvider;

  private final Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private final Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider;

  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<AdUELogger> adUELoggerProvider;

  private final Provider<MultipleRecyclerViewsScrollSyncManager> multipleRecyclerViewsScrollSyncManagerProvider;

  /**
   * Each parameter has a distinct type, so an argument passed in the wrong slot fails to compile
   * instead of landing in the wrong field.
   */
  public ReviewImageGalleryFragment_MembersInjector(
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ReviewImageGalleryLogInteractor> reviewImageGalleryLogInteractorProvider,
      Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider,
      Provider<ReviewListTrackingImpl> reviewListTrackingImplProvider,
      Provider<AdvertisingABTest> advertisingABTestProvider,
      Provider<AdvertisementInteractor> advertisementInteractorProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider,
      Provider<ViewableImpressionLogManager> viewableImpressionLogManagerProvider,
      Provider<ReviewModelProvider> reviewModelProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<AdUELogger> adUELoggerProvider,
      Provider<MultipleRecyclerViewsScrollSyncManager> multipleRecyclerViewsScrollSyncManagerProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.reviewImageGalleryLogInteractorProvider = reviewImageGalleryLogInteractorProvider;
    this.horizontalWidgetImpressionHandlerProvider = horizontalWidgetImpressionHandlerProvider;
    this.reviewListTrackingImplProvider = reviewListTrackingImplProvider;
    this.advertisingABTestProvider = advertisingABTestProvider;
    this.advertisementInteractorProvider = advertisementInteractorProvider;
    this.commonViewTypeStoreProvider = commonViewTypeStoreProvider;
    this.viewableImpressionLogManagerProvider = viewableImpressionLogManagerProvider;
    this.reviewModelProvider = reviewModelProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.adUELoggerProvider = adUELoggerProvider;
    this.multipleRecyclerViewsScrollSyncManagerProvider = multipleRecyclerViewsScrollSyncManagerProvider;
  }

  @Override
  public void injectMembers(ReviewImageGalleryFragment instance) {
    // Goes through ReviewFragment's injector because that field belongs to the ReviewFragment base
    // class. It is set first, before any of this fragment's own fields.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectReviewImageGalleryLogInteractor(instance, reviewImageGalleryLogInteractorProvider.get());
    injectHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    injectReviewListTrackingImpl(instance, reviewListTrackingImplProvider.get());
    injectAdvertisingABTest(instance, advertisingABTestProvider.get());
    injectAdvertisementInteractor(instance, advertisementInteractorProvider.get());
    // Assigned before CommonViewTypeStore, the reverse of the field and constructor order. Each
    // line here is a separate field write.
    injectViewableImpressionLogManager(instance, viewableImpressionLogManagerProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    // Must be set before the list binds items, since the bound-item callback calls
    // adUELogger.registerView without a null check.
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectMultipleRecyclerViewsScrollSyncManager(instance, multipleRecyclerViewsScrollSyncManagerProvider.get());
  }

  /**
   * Each of these static methods writes exactly one field and can be called without the rest of
   * injectMembers.
   */
  public static void injectReferrerStore(ReviewImageGalleryFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewImageGalleryLogInteractor(ReviewImageGalleryFragment instance,
      ReviewImageGalleryLogInteractor reviewImageGalleryLogInteractor) {
    instance.reviewImageGalleryLogInteractor = reviewImageGalleryLogInteractor;
  }

  public static void injectHorizontalWidgetImpressionHandler(ReviewImageGalleryFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  public static void injectReviewListTrackingImpl(ReviewImageGalleryFragment instance,
      ReviewListTrackingImpl reviewListTrackingImpl) {
    instance.reviewListTrackingImpl = reviewListTrackingImpl;
  }

  public static void injectAdvertisingABTest(ReviewImageGalleryFragment instance,
      AdvertisingABTest advertisingABTest) {
    instance.advertisingABTest = advertisingABTest;
  }

  public static void injectAdvertisementInteractor(ReviewImageGalleryFragment instance,
      AdvertisementInteractor advertisementInteractor) {
    instance.advertisementInteractor = advertisementInteractor;
  }

  public static void injectViewableImpressionLogManager(ReviewImageGalleryFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }

  public static void injectCommonViewTypeStore(ReviewImageGalleryFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.commonViewTypeStore = commonViewTypeStore;
  }

  public static void injectCrashlyticsWrapper(ReviewImageGalleryFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectAdUELogger(ReviewImageGalleryFragment instance, AdUELogger adUELogger) {
    // Provides the logger whose registerView the bound-item callback calls for every bound view.
    instance.adUELogger = adUELogger;
  }

  public static void injectMultipleRecyclerViewsScrollSyncManager(
      ReviewImageGalleryFragment instance,
      MultipleRecyclerViewsScrollSyncManager multipleRecyclerViewsScrollSyncManager) {
    // Set last, after all other fields of this fragment.
    instance.multipleRecyclerViewsScrollSyncManager = multipleRecyclerViewsScrollSyncManager;
  }
}
