/*
 * Fills the injected fields of a BestReviewFragment: injectMembers takes one value from each of
 * five providers and passes it to a static setter that writes the fragment's field directly, so
 * those fields must be visible within this package. The provider names differ from what they
 * supply: loggerProvider gives the ReferrerStore, loggerFactoryProvider the BestReviewLogger,
 * referrerStoreProvider the ToastManager and toastManagerProvider the CommonViewTypeStore.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.BestReviewLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records that the navigator dependency carries the ReviewNavigatorInFragment qualifier.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class BestReviewFragment_MembersInjector implements MembersInjector<BestReviewFragment> {
  private Provider<ReviewNavigator> navigatorProvider;

  private Provider<ReferrerStore> loggerProvider;

  private Provider<BestReviewLogger> loggerFactoryProvider;

  private Provider<ToastManager> referrerStoreProvider;

  private Provider<CommonViewTypeStore> toastManagerProvider;

  @Override
  public void injectMembers(BestReviewFragment instance) {
    // Every provider is asked for a value on each injection, and the fields are set in this order:
    // navigator, referrer store, logger, toast manager, view type store.
    injectReviewNavigator(instance, navigatorProvider.get());
    injectReferrerStore(instance, loggerProvider.get());
    injectBestReviewLogger(instance, loggerFactoryProvider.get());
    injectToastManager(instance, referrerStoreProvider.get());
    injectCommonViewTypeStore(instance, toastManagerProvider.get());
  }

  public static void injectReviewNavigator(BestReviewFragment instance,
      ReviewNavigator reviewNavigator) {
    instance.navigator = reviewNavigator;
  }

  public static void injectBestReviewLogger(BestReviewFragment instance, BestReviewLogger logger) {
    instance.logger = logger;
  }

  public static void injectReferrerStore(BestReviewFragment instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectToastManager(BestReviewFragment instance, ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  public static void injectCommonViewTypeStore(BestReviewFragment instance,
      CommonViewTypeStore viewTypeManager) {
    instance.viewTypeManager = viewTypeManager;
  }
}
