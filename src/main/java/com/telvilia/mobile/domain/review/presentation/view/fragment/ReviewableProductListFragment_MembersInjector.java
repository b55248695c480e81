/*
 * Fills nine dependency fields of a ReviewableProductListFragment, taking each value from its own
 * Provider. injectMembers calls get() on each provider once, in a fixed order, and passes the
 * value to a static setter that writes one fragment field. Several setters write to a field whose
 * name differs from the dependency type. The ReviewNavigator goes into activityNavigator, the
 * DisparityComponentProvider into defaultHeaderBannerProvider, and the CommonViewTypeStore into
 * viewTypeManager. Each static setter can also be called on its own to set a single field without
 * going through the providers.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewableProductListLogger;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records that one binding used here carries the ReviewNavigatorInFragment qualifier, so the
 * navigator comes from that qualified binding and not from an unqualified ReviewNavigator.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class ReviewableProductListFragment_MembersInjector implements MembersInjector<ReviewableProductListFragment> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ReviewNavigator> reviewNavigatorProvider;

  private Provider<ToastManager> toastManagerProvider;

  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  private Provider<ReviewableProductListLogger> loggerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private Provider<ReviewWriteHandler> reviewWriteHandlerProvider;

  private Provider<DisparityComponentProvider> disparityComponentProvider;

  /**
   * Writes the navigator into the fragment's activityNavigator field, not into a field named after
   * the parameter.
   */
  public static void injectReviewNavigator(ReviewableProductListFragment instance,
      ReviewNavigator reviewNavigator) {
    instance.activityNavigator = reviewNavigator;
  }

  /**
   * The header banner field receives this value, so the fragment reads its banner provider through
   * defaultHeaderBannerProvider.
   */
  public static void injectDisparityComponentProvider(ReviewableProductListFragment instance,
      DisparityComponentProvider disparityComponentProvider) {
    instance.defaultHeaderBannerProvider = disparityComponentProvider;
  }

  public static void injectLogger(ReviewableProductListFragment instance,
      ReviewableProductListLogger logger) {
    instance.logger = logger;
  }

  public static void injectNetworkProgressHandler(ReviewableProductListFragment instance,
      NetworkProgressHandler networkProgressHandler) {
    instance.networkProgressHandler = networkProgressHandler;
  }

  public static void injectReferrerStore(ReviewableProductListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewWriteHandler(ReviewableProductListFragment instance,
      ReviewWriteHandler reviewWriteHandler) {
    instance.reviewWriteHandler = reviewWriteHandler;
  }

  public static void injectSchemeHandler(ReviewableProductListFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectToastManager(ReviewableProductListFragment instance,
      ToastManager toastManager) {
    instance.toastManager = toastManager;
  }

  /**
   * The fragment stores the view type store under the name viewTypeManager.
   */
  public static void injectCommonViewTypeStore(ReviewableProductListFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.viewTypeManager = commonViewTypeStore;
  }

  /**
   * Calls the setters in a fixed order. If a provider's get() throws partway, the fields after it
   * stay unset, because nothing catches the failure.
   */
  @Override
  public void injectMembers(ReviewableProductListFragment instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectNetworkProgressHandler(instance, networkProgressHandlerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    injectReviewWriteHandler(instance, reviewWriteHandlerProvider.get());
    injectDisparityComponentProvider(instance, disparityComponentProvider.get());
  }
}
