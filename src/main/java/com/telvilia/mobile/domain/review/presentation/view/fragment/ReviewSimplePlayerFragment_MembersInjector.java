/*
 * Injects ReviewSimplePlayerFragment in two steps: first the model provider through
 * ReviewFragment_MembersInjector.injectModelProvider, then referrerStore through setReferrerStore.
 * The fragment's lazily built log interactor reads referrerStore, so it must not be created before
 * injectMembers runs.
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
public final class ReviewSimplePlayerFragment_MembersInjector implements MembersInjector<ReviewSimplePlayerFragment> {
   private Provider<ReviewModelProvider> reviewModelProvider;
   private Provider<ReferrerStore> referrerStoreProvider;

   public static void setReferrerStore(ReviewSimplePlayerFragment instance, ReferrerStore referrerStore) {
      instance.referrerStore = referrerStore;
   }

   public void injectMembers(ReviewSimplePlayerFragment instance) {
      ReviewFragment_MembersInjector.injectModelProvider(instance, (ReviewModelProvider)this.reviewModelProvider.get());
      setReferrerStore(instance, (ReferrerStore)this.referrerStoreProvider.get());
   }
}
