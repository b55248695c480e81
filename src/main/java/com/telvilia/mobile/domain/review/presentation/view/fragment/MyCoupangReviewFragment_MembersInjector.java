/*
 * Fills a MyCoupangReviewFragment's injected fields from three providers. injectMembers calls
 * get() once on each provider and passes the result to a static setter, which writes the
 * fragment's field directly. The setters can also be called on their own to set a single field.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The qualifier list is empty, so none of these fields is injected under a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangReviewFragment_MembersInjector implements MembersInjector<MyCoupangReviewFragment> {
  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ReviewWriteHandler> reviewWriteHandlerProvider;

  @Override
  public void injectMembers(MyCoupangReviewFragment instance) {
    // The model provider field is set through ReviewFragment_MembersInjector's setter rather than
    // one declared in this class, so this class does not own the assignment of that field.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectReviewWriteHandler(instance, reviewWriteHandlerProvider.get());
  }

  public static void injectReferrerStore(MyCoupangReviewFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectReviewWriteHandler(MyCoupangReviewFragment instance,
      ReviewWriteHandler reviewWriteHandler) {
    instance.reviewWriteHandler = reviewWriteHandler;
  }
}
