/*
 * Supplies a ToastManager for the current Activity by taking the activity from its provider,
 * delegating to ReviewActivityModule.Companion and passing the result through Preconditions.d; no
 * scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import android.app.Activity;

import com.telvilia.mobile.commonui.widget.toast.ToastManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewActivityModule_Companion_ProvideToastManagerFactory implements Factory<ToastManager> {
  private Provider<Activity> activityProvider;

  @Override
  public ToastManager get() {
    return provideToastManager(activityProvider.get());
  }

  public static ToastManager provideToastManager(Activity activity) {
    return Preconditions.d(ReviewActivityModule.Companion.provideToastManager(activity));
  }
}
