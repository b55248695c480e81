/*
 * Injects a ProductReviewNotificationDetailFragment. Four providers are resolved with get() and
 * their objects assigned through static setters. The fifth, extraProvider, is handed over
 * unresolved, so the fragment creates that object itself when it needs it.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records the ReviewNavigatorInFragment qualifier used by the fragment's injected fields; Dagger
 * uses it to select the matching binding.
 */
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
public final class ProductReviewNotificationDetailFragment_MembersInjector implements MembersInjector<ProductReviewNotificationDetailFragment> {
  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<ReviewNavigator> reviewNavigatorProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<NetworkProgressHandler> networkProgressHandlerProvider;

  /**
   * This provider is raw-typed and is never resolved in this class; it is passed on as the
   * Provider object itself.
   */
  private Provider extraProvider;

  @Override
  public void injectMembers(ProductReviewNotificationDetailFragment instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectNetworkProgressHandler(instance, networkProgressHandlerProvider.get());
    // This is the last step and the only one without get(), so no object is built here.
    injectExtraProvider(instance, extraProvider);
  }

  public static void injectGlobalDispatcher(ProductReviewNotificationDetailFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectNetworkProgressHandler(
      ProductReviewNotificationDetailFragment instance, NetworkProgressHandler progressHandler) {
    instance.progressHandler = progressHandler;
  }

  public static void injectReferrerStore(ProductReviewNotificationDetailFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewNavigator(ProductReviewNotificationDetailFragment instance,
      ReviewNavigator reviewNavigator) {
    instance.reviewNavigator = reviewNavigator;
  }

  /**
   * Despite the parameter name, the provider is stored in the fragment's sdpRemoteIntentBuilder
   * field, which therefore holds a Provider rather than a built object.
   */
  public static void injectExtraProvider(ProductReviewNotificationDetailFragment instance,
      javax.inject.Provider extraProvider) {
    instance.sdpRemoteIntentBuilder = extraProvider;
  }
}
