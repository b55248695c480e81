/*
 * Dagger members injector for ReviewFragment. injectMembers takes a ReviewModelProvider from the
 * provider and writes it into the package-private field through injectModelProvider, which is
 * possible because this class shares the fragment's package.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReviewFragment_MembersInjector implements MembersInjector<ReviewFragment> {
  private final Provider<ReviewModelProvider> modelProviderProvider;

  public ReviewFragment_MembersInjector(Provider<ReviewModelProvider> modelProviderProvider) {
    this.modelProviderProvider = modelProviderProvider;
  }

  @Override
  public void injectMembers(ReviewFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on the binding's
    // scope.
    injectModelProvider(instance, modelProviderProvider.get());
  }

  public static void injectModelProvider(ReviewFragment instance,
      ReviewModelProvider modelProvider) {
    instance.modelProvider = modelProvider;
  }
}
