/*
 * Supplies a HorizontalWidgetImpressionHandler built from the current Activity by
 * PlpActivityModule.Companion, returning its result through Preconditions.d.
 */
package com.telvilia.mobile.domain.plp.di.module;

import android.app.Activity;

import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty: unlike the other activity bindings here, no scope is
 * recorded, so nothing in this class ties repeated get calls to a single handler.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlpActivityModule_Companion_ProvideHorizontalWidgetImpressionHandlerFactory implements Factory<HorizontalWidgetImpressionHandler> {
  private Provider<Activity> activityProvider;

  @Override
  public HorizontalWidgetImpressionHandler get() {
    return provideHorizontalWidgetImpressionHandler(activityProvider.get());
  }

  public static HorizontalWidgetImpressionHandler provideHorizontalWidgetImpressionHandler(
      Activity activity) {
    return Preconditions.d(PlpActivityModule.Companion.provideHorizontalWidgetImpressionHandler(activity));
  }
}
