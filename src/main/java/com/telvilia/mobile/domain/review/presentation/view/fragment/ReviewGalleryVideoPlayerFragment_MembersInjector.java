/*
 * Fills a ReviewGalleryVideoPlayerFragment's injected fields from three providers: injectMembers
 * takes one instance from each provider, sets the model provider through ReviewFragment's
 * injector, then assigns referrerStore and timeProvider directly. The static inject methods can
 * also set each of these two fields on its own.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.util.ReviewTimeProvider;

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
public final class ReviewGalleryVideoPlayerFragment_MembersInjector implements MembersInjector<ReviewGalleryVideoPlayerFragment> {
  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<ReviewTimeProvider> reviewTimeProvider;

  public ReviewGalleryVideoPlayerFragment_MembersInjector(
      Provider<ReviewModelProvider> reviewModelProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ReviewTimeProvider> reviewTimeProvider) {
    this.reviewModelProvider = reviewModelProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.reviewTimeProvider = reviewTimeProvider;
  }

  @Override
  public void injectMembers(ReviewGalleryVideoPlayerFragment instance) {
    // The ReviewFragment field is set first, then the fragment's own fields; each get call obtains
    // the instance from its provider at injection time.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectReviewTimeProvider(instance, reviewTimeProvider.get());
  }

  public static void injectReferrerStore(ReviewGalleryVideoPlayerFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewTimeProvider(ReviewGalleryVideoPlayerFragment instance,
      ReviewTimeProvider reviewTimeProvider) {
    instance.timeProvider = reviewTimeProvider;
  }
}
