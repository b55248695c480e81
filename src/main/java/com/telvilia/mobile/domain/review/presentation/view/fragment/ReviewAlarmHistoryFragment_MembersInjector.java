/*
 * Injects a ReviewAlarmHistoryFragment's referrer store, logger, navigator, toast manager and view
 * type store. Each of these five is resolved with get() and assigned through a static setter, in a
 * fixed order. A sixth provider is handed over unresolved, so the fragment obtains that object on
 * demand. Most setters write fields with shorter names than the setters suggest.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewAlarmHistoryLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records the ReviewNavigatorInFragment qualifier used by the fragment's injected fields, which
 * selects the matching navigator binding.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class ReviewAlarmHistoryFragment_MembersInjector implements MembersInjector<ReviewAlarmHistoryFragment> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ReviewAlarmHistoryLogger> reviewAlarmHistoryLoggerProvider;

  private Provider<ReviewNavigator> reviewNavigatorProvider;

  private Provider<ToastManager> toastManagerProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  /**
   * This provider is raw-typed and is passed to the fragment as it is, never resolved here.
   */
  private Provider extraProvider;

  @Override
  public void injectMembers(ReviewAlarmHistoryFragment instance) {
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectReviewAlarmHistoryLogger(instance, reviewAlarmHistoryLoggerProvider.get());
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    // This step has no get(): the fragment receives the Provider itself.
    injectExtraProvider(instance, extraProvider);
  }

  public static void injectReferrerStore(ReviewAlarmHistoryFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewAlarmHistoryLogger(ReviewAlarmHistoryFragment instance,
      ReviewAlarmHistoryLogger logger) {
    // The value is stored in the fragment's field named logger.
    instance.logger = logger;
  }

  public static void injectReviewNavigator(ReviewAlarmHistoryFragment instance,
      ReviewNavigator navigator) {
    // The value is stored in the fragment's field named navigator.
    instance.navigator = navigator;
  }

  public static void injectToastManager(ReviewAlarmHistoryFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  public static void injectCommonViewTypeStore(ReviewAlarmHistoryFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    // The value is stored in the fragment's field named viewTypeStore.
    instance.viewTypeStore = commonViewTypeStore;
  }

  public static void injectExtraProvider(ReviewAlarmHistoryFragment instance,
      javax.inject.Provider extraProvider) {
    // The provider is stored in sdpRemoteIntentBuilderProvider, so that field holds a Provider,
    // not a built object.
    instance.sdpRemoteIntentBuilderProvider = extraProvider;
  }
}
