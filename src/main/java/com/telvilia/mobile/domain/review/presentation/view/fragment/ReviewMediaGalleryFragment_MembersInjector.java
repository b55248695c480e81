/*
 * Fills a ReviewMediaGalleryFragment's two injected fields. The model provider is set through
 * ReviewFragment_MembersInjector, which owns that field, and then the referrer store is set
 * through this class's own static setter. Each injectMembers call takes one instance from each
 * provider.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class ReviewMediaGalleryFragment_MembersInjector implements MembersInjector<ReviewMediaGalleryFragment> {
  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<ReferrerStore> referrerStore;

  public ReviewMediaGalleryFragment_MembersInjector(
      Provider<ReviewModelProvider> reviewModelProvider, Provider<ReferrerStore> referrerStore) {
    this.reviewModelProvider = reviewModelProvider;
    this.referrerStore = referrerStore;
  }

  @Override
  public void injectMembers(ReviewMediaGalleryFragment instance) {
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectReferrerStore(instance, referrerStore.get());
  }

  // Assigns the field directly, so it must be visible from this package.
  public static void injectReferrerStore(ReviewMediaGalleryFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }
}
