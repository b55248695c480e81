/*
 * Supplies the activity-scoped PlpImpressionLogger, which PlpActivityModule.Companion builds from
 * the current Activity and which is returned through Preconditions.d. The
 * ProductListImpressionInteractor factory takes this logger as its only input.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.domain.plp.monitoring.logger.PlpImpressionLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvidePlpImpressionLoggerFactory implements Factory<PlpImpressionLogger> {
  private Provider<Activity> activityProvider;

  @Override
  public PlpImpressionLogger get() {
    return providePlpImpressionLogger(activityProvider.get());
  }

  public static PlpImpressionLogger providePlpImpressionLogger(Activity activity) {
    return Preconditions.d(PlpActivityModule.Companion.providePlpImpressionLogger(activity));
  }
}
