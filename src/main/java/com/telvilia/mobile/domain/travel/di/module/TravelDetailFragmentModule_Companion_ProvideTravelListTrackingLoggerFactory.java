/*
 * Provides the fragment-scoped TravelListTrackingLogger, which takes no qualifier. get() obtains
 * the referrer store and the horizontal widget impression handler from their providers. The static
 * provideTravelListTrackingLogger forwards both to the companion of TravelDetailFragmentModule and
 * returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelDetailFragmentModule_Companion_ProvideTravelListTrackingLoggerFactory implements Factory<TravelListTrackingLogger> {
  private Provider<ReferrerStore> storeProvider;

  private Provider<HorizontalWidgetImpressionHandler> handlerProvider;

  @Override
  public TravelListTrackingLogger get() {
    // The store is resolved before the handler, matching the order of the static method's
    // parameters.
    return provideTravelListTrackingLogger(storeProvider.get(), handlerProvider.get());
  }

  public static TravelListTrackingLogger provideTravelListTrackingLogger(ReferrerStore store,
      HorizontalWidgetImpressionHandler handler) {
    return Preconditions.d(TravelDetailFragmentModule.Companion.provideTravelListTrackingLogger(store, handler));
  }
}
