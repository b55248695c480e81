/*
 * Fills a ReviewLoungeFragment's six injected fields, all through this class's own static setters.
 * Each injectMembers call takes one instance from each provider, in the same order as the
 * constructor parameters. The navigator binding is the one qualified with
 * ReviewNavigatorInFragment, as recorded in QualifierMetadata. Because the setters assign fields
 * directly, those fields must be visible from this package.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewLoungeLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ReviewLoungeFragment_MembersInjector implements MembersInjector<ReviewLoungeFragment> {
  private final Provider<ReviewModelProvider> reviewModelProvider;

  // Provider for the ReviewNavigator bound under the ReviewNavigatorInFragment qualifier.
  private final Provider<ReviewNavigator> reviewNavigator;

  private final Provider<ReferrerStore> referrerStore;

  private final Provider<ReviewLoungeLogger> reviewLoungeLogger;

  private final Provider<NetworkProgressHandler> networkProgressHandler;

  private final Provider<CommonViewTypeStore> commonViewTypeStore;

  public ReviewLoungeFragment_MembersInjector(Provider<ReviewModelProvider> reviewModelProvider,
      Provider<ReviewNavigator> reviewNavigator, Provider<ReferrerStore> referrerStore,
      Provider<ReviewLoungeLogger> reviewLoungeLogger,
      Provider<NetworkProgressHandler> networkProgressHandler,
      Provider<CommonViewTypeStore> commonViewTypeStore) {
    this.reviewModelProvider = reviewModelProvider;
    this.reviewNavigator = reviewNavigator;
    this.referrerStore = referrerStore;
    this.reviewLoungeLogger = reviewLoungeLogger;
    this.networkProgressHandler = networkProgressHandler;
    this.commonViewTypeStore = commonViewTypeStore;
  }

  @Override
  public void injectMembers(ReviewLoungeFragment instance) {
    // Each provider is asked once per injection, and the model provider is set first.
    injectModelProvider(instance, reviewModelProvider.get());
    injectNavigator(instance, reviewNavigator.get());
    injectReferrerStore(instance, referrerStore.get());
    injectLogger(instance, reviewLoungeLogger.get());
    injectProgressHandler(instance, networkProgressHandler.get());
    injectViewTypeStore(instance, commonViewTypeStore.get());
  }

  // Unlike the list and gallery injectors, the model provider field is set here rather than
  // through ReviewFragment_MembersInjector.
  public static void injectModelProvider(ReviewLoungeFragment instance,
      ReviewModelProvider reviewModelProvider) {
    instance.reviewModelProvider = reviewModelProvider;
  }

  // Assigns the qualified navigator to the fragment's navigator field.
  public static void injectNavigator(ReviewLoungeFragment instance, ReviewNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectReferrerStore(ReviewLoungeFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectLogger(ReviewLoungeFragment instance, ReviewLoungeLogger logger) {
    instance.logger = logger;
  }

  public static void injectProgressHandler(ReviewLoungeFragment instance,
      NetworkProgressHandler progressHandler) {
    instance.progressHandler = progressHandler;
  }

  // The store goes into the fragment's viewTypeManager field; the names differ, but it is the same
  // CommonViewTypeStore instance the provider returned.
  public static void injectViewTypeStore(ReviewLoungeFragment instance,
      CommonViewTypeStore viewTypeStore) {
    instance.viewTypeManager = viewTypeStore;
  }
}
