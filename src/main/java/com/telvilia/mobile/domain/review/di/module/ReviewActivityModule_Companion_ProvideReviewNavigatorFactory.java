/*
 * Supplies a ReviewNavigator built from a ReviewModelProvider and the current Activity, delegating
 * to ReviewActivityModule.Companion and passing the result through Preconditions.d. Its scope
 * metadata records ActivityScoped.
 */
package com.telvilia.mobile.domain.review.di.module;

import android.app.Activity;

import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("com.telvilia.mobile.domain.review.di.module.ReviewNavigatorInActivity")
@DaggerGenerated
public final class ReviewActivityModule_Companion_ProvideReviewNavigatorFactory implements Factory<ReviewNavigator> {
  private Provider<ReviewModelProvider> modelProviderProvider;

  private Provider<Activity> activityProvider;

  @Override
  public ReviewNavigator get() {
    // Reads the model provider and then the activity on each call, matching the static method's
    // parameter order.
    return provideReviewNavigator(modelProviderProvider.get(), activityProvider.get());
  }

  public static ReviewNavigator provideReviewNavigator(ReviewModelProvider modelProvider,
      Activity activity) {
    return Preconditions.d(ReviewActivityModule.Companion.provideReviewNavigator(modelProvider, activity));
  }
}
