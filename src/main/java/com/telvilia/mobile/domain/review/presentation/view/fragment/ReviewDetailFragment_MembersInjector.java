/*
 * Fills all eleven injected fields of a ReviewDetailFragment, taking one value from each provider
 * in the order listed in injectMembers. Each static helper performs exactly one assignment.
 * Several helpers write into fields whose names differ from the helper's own name, so check the
 * helper body before renaming a field.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.review.common.module.ReviewControlProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewDetailLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDetailFragment_MembersInjector implements MembersInjector<ReviewDetailFragment> {
  private Provider<ReviewDetailLogger> detailLoggerProvider;

  private Provider<ReviewNavigator> navigatorProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ToastManager> toastManagerProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  private Provider<ViewableImpressionLogManager> impressionLogManagerProvider;

  private Provider<CommonViewTypeStore> viewTypeStoreProvider;

  private Provider<AdUELogger> adUELoggerProvider;

  private Provider<AdvertisingABTest> abTestProvider;

  private Provider<ReviewControlProvider> controlProviderProvider;

  @Override
  public void injectMembers(ReviewDetailFragment instance) {
    // The shown helpers only assign fields, so this call order does not make any value depend on
    // another.
    injectDetailLogger(instance, detailLoggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectHostUrls(instance, hostUrlsProvider.get());
    injectImpressionLogManager(instance, impressionLogManagerProvider.get());
    injectViewTypeStore(instance, viewTypeStoreProvider.get());
    injectAdUELogger(instance, adUELoggerProvider.get());
    injectAbTest(instance, abTestProvider.get());
    injectControlProvider(instance, controlProviderProvider.get());
  }

  public static void injectNavigator(ReviewDetailFragment instance, ReviewNavigator navigator) {
    instance.navigator = navigator;
  }

  // The helper spells it AdUELogger, but the parameter and field use adUeLogger.
  public static void injectAdUELogger(ReviewDetailFragment instance, AdUELogger adUeLogger) {
    instance.adUeLogger = adUeLogger;
  }

  // injectAbTest writes the field named advertisingAbTest.
  public static void injectAbTest(ReviewDetailFragment instance, AdvertisingABTest advertisingAbTest) {
    instance.advertisingAbTest = advertisingAbTest;
  }

  public static void injectDeviceUser(ReviewDetailFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  // The field hostUrlsProvider holds a HostUrlsProvider instance, not a dagger Provider, even
  // though its name matches the provider field above.
  public static void injectHostUrls(ReviewDetailFragment instance, HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  // injectDetailLogger writes the field named logger, not detailLogger.
  public static void injectDetailLogger(ReviewDetailFragment instance,
      ReviewDetailLogger logger) {
    instance.logger = logger;
  }

  public static void injectReferrerStore(ReviewDetailFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  // injectControlProvider writes the field named reviewControlProvider.
  public static void injectControlProvider(ReviewDetailFragment instance,
      ReviewControlProvider reviewControlProvider) {
    instance.reviewControlProvider = reviewControlProvider;
  }

  public static void injectToastManager(ReviewDetailFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  public static void injectViewTypeStore(ReviewDetailFragment instance,
      CommonViewTypeStore viewTypeStore) {
    instance.viewTypeStore = viewTypeStore;
  }

  // injectImpressionLogManager writes the field named viewableImpressionLogManager.
  public static void injectImpressionLogManager(ReviewDetailFragment instance,
      ViewableImpressionLogManager viewableImpressionLogManager) {
    instance.viewableImpressionLogManager = viewableImpressionLogManager;
  }
}
