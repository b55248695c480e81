/*
 * Dagger factory that obtains an ElapsedRealtimeChronometer from
 * RdsChronometerFragmentProvidingModule, feeding it a CurrentTimeProvider and a Chronometer from
 * two providers. The ScopeMetadata records the FragmentScoped scope of the binding, and the static
 * proxy method makes the module call so get stays a thin wrapper.
 */
package com.telvilia.mobile.commonui.rds.chronometer;

import com.telvilia.mobile.common.event.time.Chronometer;
import com.telvilia.mobile.common.util.file.CurrentTimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class RdsChronometerFragmentProvidingModule_ProvideElapsedRealtimeChronometerFactory implements Factory<ElapsedRealtimeChronometer> {
  private RdsChronometerFragmentProvidingModule module;

  private Provider<CurrentTimeProvider> currentTimeProviderProvider;

  private Provider<Chronometer> chronometerProvider;

  @Override
  public ElapsedRealtimeChronometer get() {
    return proxyProvideElapsedRealtimeChronometer(module, currentTimeProviderProvider.get(), chronometerProvider.get());
  }

  public static ElapsedRealtimeChronometer proxyProvideElapsedRealtimeChronometer(
      RdsChronometerFragmentProvidingModule instance, CurrentTimeProvider currentTimeProvider,
      Chronometer chronometer) {
    // The module method's result passes through Preconditions.d and is then cast to
    // ElapsedRealtimeChronometer, the type this factory promises.
    return (ElapsedRealtimeChronometer) Preconditions.d(instance.provideElapsedRealtimeChronometer(currentTimeProvider, chronometer));
  }
}
