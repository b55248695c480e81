/*
 * Dagger factory that builds a SellerReviewUrlProvider from a SavedStateHandle. get() takes the
 * handle from its provider and passes it to the static provideSellerReviewUrlProvider. That method
 * calls the SellerReviewViewModelModule companion and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.util.url.SellerReviewUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewViewModelModule_Companion_ProvideSellerReviewUrlProviderFactory implements Factory<SellerReviewUrlProvider> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public SellerReviewUrlProvider get() {
    // A fresh handle lookup and a fresh module call happen on every get().
    return provideSellerReviewUrlProvider(handleProvider.get());
  }

  public static SellerReviewUrlProvider provideSellerReviewUrlProvider(SavedStateHandle handle) {
    return Preconditions.d(SellerReviewViewModelModule.Companion.provideSellerReviewUrlProvider(handle));
  }
}
