/*
 * Dagger factory for DefaultSplashIntentParameterBuilder, which is built from the host Activity
 * and an AppExecuteTypeProvider. get() reads both providers and passes them to newInstance.
 * newInstance calls the constructor directly, so any caller that already holds both dependencies
 * can use it without providers.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.ui.view;

import android.app.Activity;

import com.telvilia.mobile.domain.intro.common.module.AppExecuteTypeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSplashIntentParameterBuilder_Factory implements Factory<DefaultSplashIntentParameterBuilder> {
  private Provider<Activity> activityProvider;

  private Provider<AppExecuteTypeProvider> appExecuteTypeProvider;

  @Override
  public DefaultSplashIntentParameterBuilder get() {
    return newInstance(activityProvider.get(), appExecuteTypeProvider.get());
  }

  public static DefaultSplashIntentParameterBuilder newInstance(Activity activity,
      AppExecuteTypeProvider appExecuteTypeProvider) {
    return new DefaultSplashIntentParameterBuilder(activity, appExecuteTypeProvider);
  }
}
