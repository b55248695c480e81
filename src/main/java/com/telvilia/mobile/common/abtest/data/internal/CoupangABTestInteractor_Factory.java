/*
 * Implements Dagger's Factory for the interactor class in this package, wiring ten dependencies:
 * the fallback store, a tracking-scheduler factory, A/B shared prefs, the network client, an
 * engineering-mode wrapper, a toast provider, schedulers, an availability logger, a
 * crash-reporting wrapper and an app-launch logger. Each get() call reads every provider once,
 * casts the raw value to its parameter type, and passes them all in constructor order to
 * newInstance, which returns a new instance each time. Any caching or scoping must come from the
 * providers themselves.
 */
package com.telvilia.mobile.common.abtest.data.internal;

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.ToastProvider;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoupangABTestInteractor_Factory implements Factory<CoupangABTestInteractor> {
  private Provider storeProvider;

  private Provider trackSchedulerFactoryProvider;

  private Provider prefProvider;

  private Provider networkProvider;

  private Provider engModeWrapperProvider;

  private Provider toastProviderProvider;

  private Provider schedulersProviderProvider;

  private Provider availabilityLoggerProvider;

  private Provider crashlyticsWrapperProvider;

  private Provider appLaunchLoggerProvider;

  // Takes the dependencies as typed values in the exact constructor order, so a caller can build
  // the interactor without providers. Reordering parameters here must match the constructor.
  public static CoupangABTestInteractor newInstance(ABListFallbackStore store,
      TrackABDataSchedulerFactory trackSchedulerFactory, ABTestSharedPref pref,
      CoupangNetwork network, EngModeWrapper engModeWrapper, ToastProvider toastProvider,
      SchedulersProvider schedulersProvider, AvailabilityLogger availabilityLogger,
      CrashlyticsWrapper crashlyticsWrapper, AppLaunchLogger appLaunchLogger) {
    return new CoupangABTestInteractor(store, trackSchedulerFactory, pref, network, engModeWrapper, toastProvider, schedulersProvider, availabilityLogger, crashlyticsWrapper, appLaunchLogger);
  }

  @Override
  public CoupangABTestInteractor get() {
    // The providers are raw, so a provider yielding the wrong type fails here with a
    // ClassCastException instead of at compile time.
    return newInstance((ABListFallbackStore) storeProvider.get(), (TrackABDataSchedulerFactory) trackSchedulerFactoryProvider.get(), (ABTestSharedPref) prefProvider.get(), (CoupangNetwork) networkProvider.get(), (EngModeWrapper) engModeWrapperProvider.get(), (ToastProvider) toastProviderProvider.get(), (SchedulersProvider) schedulersProviderProvider.get(), (AvailabilityLogger) availabilityLoggerProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get(), (AppLaunchLogger) appLaunchLoggerProvider.get());
  }
}
