/*
 * Builds the activity-scoped HomeIntentDispatcher from five dependencies. get() pulls one value
 * from each provider field and hands them to the static method, which delegates to the Companion
 * of HomeActivityModule and returns the result through Preconditions.d. The static method can also
 * be called directly with ready instances, skipping the providers. One of the inputs,
 * ProductBannerIntentDispatcher, is itself built by another factory in this document.
 */
package com.telvilia.mobile.domain.home.di.module;

import android.app.Activity;

import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.HomeIntentDispatcher;
import com.telvilia.mobile.domain.home.presentation.navigation.landing.dispatcher.ProductBannerIntentDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class HomeActivityModule_Companion_ProvideHomeIntentDispatcherFactory implements Factory<HomeIntentDispatcher> {
  private Provider<Activity> activityProvider;

  private Provider<ProductBannerIntentDispatcher> productBannerIntentDispatcherProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  @Override
  public HomeIntentDispatcher get() {
    // Java evaluates these arguments left to right, so the providers are read in parameter order
    // once per call, and an exception from an earlier one stops the later ones from being queried.
    return provideHomeIntentDispatcher(activityProvider.get(), productBannerIntentDispatcherProvider.get(), schemeHandlerProvider.get(), globalDispatcherProvider.get(), categoryHelperProvider.get());
  }

  public static HomeIntentDispatcher provideHomeIntentDispatcher(Activity activity,
      ProductBannerIntentDispatcher productBannerIntentDispatcher,
      SchemeHandler schemeHandler, GlobalDispatcher globalDispatcher,
      CategoryHelperV2 categoryHelper) {
    return Preconditions.d(HomeActivityModule.Companion.provideHomeIntentDispatcher(activity, productBannerIntentDispatcher, schemeHandler, globalDispatcher, categoryHelper));
  }
}
