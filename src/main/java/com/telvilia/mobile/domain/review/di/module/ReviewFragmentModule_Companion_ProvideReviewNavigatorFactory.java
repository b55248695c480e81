/*
 * Supplies a ReviewNavigator for fragment use. get pulls a ReviewModelProvider and the Fragment
 * from their providers and passes both, in that order, to the companion module method.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ReviewNavigatorInFragment qualifier is recorded here, so consumers must request the
 * navigator with that annotation; a plain ReviewNavigator request is not served by this factory.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInFragment"})
@DaggerGenerated
public final class ReviewFragmentModule_Companion_ProvideReviewNavigatorFactory implements Factory<ReviewNavigator> {
  private Provider<ReviewModelProvider> modelProviderProvider;

  private Provider<Fragment> fragmentProvider;

  @Override
  public ReviewNavigator get() {
    return provideReviewNavigator(modelProviderProvider.get(), fragmentProvider.get());
  }

  public static ReviewNavigator provideReviewNavigator(ReviewModelProvider modelProvider,
      Fragment fragment) {
    return Preconditions.d(ReviewFragmentModule.Companion.provideReviewNavigator(modelProvider, fragment));
  }
}
