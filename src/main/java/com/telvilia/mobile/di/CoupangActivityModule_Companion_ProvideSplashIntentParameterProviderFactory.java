/*
 * Dagger factory for SplashIntentParameterBuilder, with activity scope metadata. get() reads the
 * activity and app execute type providers and passes both to the static method. That method builds
 * the result through the activity module's companion provideSplashIntentParameterProvider and
 * returns it via Preconditions.d.
 */
package com.telvilia.mobile.di;

import android.app.Activity;

import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider;
import com.telvilia.mobile.domain.startup.splash.mvvm.ui.view.SplashIntentParameterBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoupangActivityModule_Companion_ProvideSplashIntentParameterProviderFactory implements Factory<SplashIntentParameterBuilder> {
  private Provider<Activity> activityProvider;

  private Provider<AppExecuteTypeProvider> appExecuteTypeProvider;

  @Override
  public SplashIntentParameterBuilder get() {
    // Both providers are queried on each call; nothing is reused per activity inside this factory.
    return provideSplashIntentParameterProvider(activityProvider.get(), appExecuteTypeProvider.get());
  }

  public static SplashIntentParameterBuilder provideSplashIntentParameterProvider(
      Activity activity, AppExecuteTypeProvider appExecuteTypeProvider) {
    return Preconditions.d(CoupangActivityModule.Companion.provideSplashIntentParameterProvider(activity, appExecuteTypeProvider));
  }
}
