/*
 * Supplies the SearchTrackingLogger under ActivityRetainedScoped metadata, with an
 * ApplicationContext-qualified Context. get() reads the Context, ReferrerStore, crash-reporting
 * wrapper, DeviceInfoProvider and FontScaleInfoProvider from their Providers. The static create
 * method forwards them in that order to TrackerModule's companion and returns its result after
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import android.content.Context;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DeviceInfoProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The recorded qualifier is ApplicationContext, not ActivityContext as in the activity-scoped
 * tracker factories, which fits a scope that outlives a single Activity instance.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TrackerModule_Companion_ProvideSearchTrackingLoggerFactory implements Factory<SearchTrackingLogger> {
  private Provider<Context> contextProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<DeviceInfoProvider> deviceInfoProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  @Override
  public SearchTrackingLogger get() {
    // Argument expressions run left to right, so the Context is fetched first and the font-scale
    // provider last; an exception from any provider aborts the call.
    return createSearchTrackingLogger(contextProvider.get(), referrerStoreProvider.get(), crashlyticsWrapperProvider.get(), deviceInfoProvider.get(), fontScaleInfoProvider.get());
  }

  public static SearchTrackingLogger createSearchTrackingLogger(Context context,
      ReferrerStore referrerStore, CrashlyticsWrapper crashlyticsWrapper,
      DeviceInfoProvider deviceInfoProvider, FontScaleInfoProvider fontScaleInfoProvider) {
    return Preconditions.d(TrackerModule.Companion.provideSearchTrackingLogger(context, referrerStore, crashlyticsWrapper, deviceInfoProvider, fontScaleInfoProvider));
  }
}
