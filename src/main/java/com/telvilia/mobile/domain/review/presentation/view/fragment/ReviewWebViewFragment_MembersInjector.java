/*
 * Assigns ReviewWebViewFragment's injectable fields from dagger Providers, calling get() once per
 * field on each injectMembers call. Two separate ReviewModelProvider providers are held: the first
 * feeds the superclass injector, and the second feeds modelProvider2. The static inject methods
 * write the fragment's package-visible fields directly, which is why those fields are not private.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.event.webevent.IWebEventQueue;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewWebViewFragment_MembersInjector implements MembersInjector<ReviewWebViewFragment> {
  // Goes to ReviewFragment_MembersInjector for the parent's field, not to modelProvider2.
  private Provider<ReviewModelProvider> modelProviderProvider;

  private Provider<ReviewModelProvider> modelProvider2Provider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  private Provider<IWebEventQueue> webEventQueueProvider;

  @Override
  public void injectMembers(ReviewWebViewFragment instance) {
    // Superclass fields are filled first, then this fragment's own fields; each get() may yield a
    // fresh instance for a binding that is not scoped.
    ReviewFragment_MembersInjector.injectModelProvider(instance, modelProviderProvider.get());
    injectModelProvider(instance, modelProvider2Provider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectWebEventQueue(instance, webEventQueueProvider.get());
  }

  public static void injectReferrerStore(ReviewWebViewFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectModelProvider(ReviewWebViewFragment instance,
      ReviewModelProvider modelProvider2) {
    instance.modelProvider2 = modelProvider2;
  }

  public static void injectUrlParamsBuilderProvider(ReviewWebViewFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectWebEventQueue(ReviewWebViewFragment instance,
      IWebEventQueue webEventQueue) {
    instance.webEventQueue = webEventQueue;
  }
}
