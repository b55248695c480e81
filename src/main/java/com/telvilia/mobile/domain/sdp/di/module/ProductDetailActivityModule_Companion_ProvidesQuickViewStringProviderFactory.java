/*
 * Provides a QuickViewStringResourceProvider that ProductDetailActivityModule.Companion builds
 * from the current Activity, as an activity-scoped, unqualified binding. get() reads the activity
 * from its provider and forwards it to the static method.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import android.app.Activity;

import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailActivityModule_Companion_ProvidesQuickViewStringProviderFactory implements Factory<QuickViewStringResourceProvider> {
  private Provider<Activity> activityProvider;

  @Override
  public QuickViewStringResourceProvider get() {
    return provideQuickViewStringProvider(activityProvider.get());
  }

  /**
   * A caller that already holds an Activity can call this method directly and skip the provider.
   */
  public static QuickViewStringResourceProvider provideQuickViewStringProvider(Activity activity) {
    return Preconditions.d(ProductDetailActivityModule.Companion.providesQuickViewStringProvider(activity));
  }
}
