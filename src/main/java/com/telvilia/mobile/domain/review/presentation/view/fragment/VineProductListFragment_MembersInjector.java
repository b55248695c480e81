/*
 * Dagger MembersInjector that fills seven fields of a VineProductListFragment. The constructor and
 * create only store the providers, and injectMembers resolves them on each injection in a fixed
 * order, passing each value to a static inject method. Six fields get an instance from get(), but
 * the provider field gets the raw Provider itself, so the fragment can ask it for values later.
 * The QualifierMetadata names ReviewNavigatorInFragment, so the navigator comes from a binding
 * under that qualifier.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.monitoring.logger.VineProductListLogger;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VineProductListFragment_MembersInjector implements MembersInjector<VineProductListFragment> {
  // Supplies the navigator bound under the ReviewNavigatorInFragment qualifier named above.
  private final Provider<ReviewNavigator> reviewNavigatorProvider;

  private final Provider<ToastManager> toastManagerProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<VineProductListLogger> vineProductListLoggerProvider;

  private final Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  // Raw-typed with no type argument, which is one reason for the unchecked and rawtypes
  // suppression.
  private final Provider providerProvider;

  private final Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  public VineProductListFragment_MembersInjector(
      Provider<ReviewNavigator> reviewNavigatorProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<VineProductListLogger> vineProductListLoggerProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider,
      Provider providerProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProvider) {
    this.reviewNavigatorProvider = reviewNavigatorProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.vineProductListLoggerProvider = vineProductListLoggerProvider;
    this.commonViewTypeStoreProvider = commonViewTypeStoreProvider;
    this.providerProvider = providerProvider;
    this.localeBehaviorProvider = localeBehaviorProvider;
  }

  public static MembersInjector<VineProductListFragment> create(
      Provider<ReviewNavigator> reviewNavigatorProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<VineProductListLogger> vineProductListLoggerProvider,
      Provider<CommonViewTypeStore> commonViewTypeStoreProvider,
      Provider providerProvider,
      Provider<LocaleBehaviorProvider> localeBehaviorProvider) {
    return new VineProductListFragment_MembersInjector(reviewNavigatorProvider, toastManagerProvider, referrerStoreProvider, vineProductListLoggerProvider, commonViewTypeStoreProvider, providerProvider, localeBehaviorProvider);
  }

  @Override
  public void injectMembers(VineProductListFragment instance) {
    // Each get() runs on every injection; whether it yields a new or shared instance depends on
    // the binding.
    injectReviewNavigator(instance, reviewNavigatorProvider.get());
    injectToastManager(instance, toastManagerProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectVineProductListLogger(instance, vineProductListLoggerProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    // Passes the provider object unchanged instead of calling get(), so no value is created at
    // injection time.
    injectProvider(instance, providerProvider);
    injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
  }

  // Each static injector assigns one field directly, so the fragment's fields must stay visible
  // within this package.
  public static void injectReviewNavigator(VineProductListFragment instance,
      ReviewNavigator reviewNavigatorProvider) {
    instance.reviewNavigator = reviewNavigatorProvider;
  }

  public static void injectToastManager(VineProductListFragment instance,
      ToastManager toastManagerProvider) {
    instance.toastManager = toastManagerProvider;
  }

  public static void injectReferrerStore(VineProductListFragment instance,
      ReferrerStore referrerStoreProvider) {
    instance.referrerStore = referrerStoreProvider;
  }

  public static void injectVineProductListLogger(VineProductListFragment instance,
      VineProductListLogger vineProductListLoggerProvider) {
    instance.vineProductListLogger = vineProductListLoggerProvider;
  }

  public static void injectCommonViewTypeStore(VineProductListFragment instance,
      CommonViewTypeStore commonViewTypeStoreProvider) {
    instance.commonViewTypeStore = commonViewTypeStoreProvider;
  }

  // The parameter is typed as javax.inject.Provider, and the dagger.internal.Provider field passed
  // in injectMembers is assignable to it.
  public static void injectProvider(VineProductListFragment instance,
      javax.inject.Provider providerProvider) {
    instance.provider = providerProvider;
  }

  public static void injectLocaleBehaviorProvider(VineProductListFragment instance,
      LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }
}
