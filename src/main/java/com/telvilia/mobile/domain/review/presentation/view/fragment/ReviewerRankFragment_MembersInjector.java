/*
 * Fills six dependency fields of a ReviewerRankFragment from one Provider each. injectMembers
 * calls get() on each provider once and hands the value to a static setter. The rank logger goes
 * into logger, the navigator into activityNavigator, and the view type store into viewTypeManager.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerRankLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The navigator binding used here carries the ReviewNavigatorInFragment qualifier, as it does in
 * the other review fragment injectors.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class ReviewerRankFragment_MembersInjector implements MembersInjector<ReviewerRankFragment> {
  private Provider<ReviewerRankLogger> rankLoggerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ReviewNavigator> reviewNavigatorProvider;

  private Provider<ToastManager> toastManagerProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  public static void injectReviewNavigator(ReviewerRankFragment instance,
      ReviewNavigator reviewNavigator) {
    instance.activityNavigator = reviewNavigator;
  }

  public static void injectDeviceUser(ReviewerRankFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * The ReviewerRankLogger is stored in the fragment's generic logger field.
   */
  public static void injectRankLogger(ReviewerRankFragment instance, ReviewerRankLogger logger) {
    instance.logger = logger;
  }

  public static void injectReferrerStore(ReviewerRankFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectToastManager(ReviewerRankFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  /**
   * Stores the view type store under the name viewTypeManager.
   */
  public static void injectCommonViewTypeStore(ReviewerRankFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.viewTypeManager = commonViewTypeStore;
  }

  @Override
  public void injectMembers(ReviewerRankFragment instance) {
    // The rank logger is injected first and the list-related stores last. A throw from any get()
    // leaves the fields after it unset.
    injectRankLogger(instance, rankLoggerProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
  }
}
