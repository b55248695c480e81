/*
 * Fills the injected fields of a ReviewCaptionImageListFragment by taking one instance from each
 * of three providers per injectMembers call. The model provider goes through
 * ReviewFragment_MembersInjector.injectModelProvider, so that field belongs to the shared review
 * fragment setup. The referrer store and view type store are set by the static helpers here.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewCaptionImageListFragment_MembersInjector implements MembersInjector<ReviewCaptionImageListFragment> {
  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  @Override
  public void injectMembers(ReviewCaptionImageListFragment instance) {
    // The model provider is written first, then the referrer store, then the view type store, one
    // get() per provider per call.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
  }

  // Being static, it can be called without an injector instance; it assigns the value as given,
  // with no null check.
  public static void injectReferrerStore(ReviewCaptionImageListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectCommonViewTypeStore(ReviewCaptionImageListFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.commonViewTypeStore = commonViewTypeStore;
  }
}
