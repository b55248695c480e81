/*
 * Implements Dagger's Factory for TrackABDataSender. Each get() takes the network client from its
 * provider, casts it, and returns a new sender.
 */
package com.telvilia.mobile.common.abtest.data.internal;

import com.telvilia.mobile.common.network.CoupangNetwork;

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
public final class TrackABDataSender_Factory implements Factory<TrackABDataSender> {
  private Provider networkProvider;

  public static TrackABDataSender newInstance(CoupangNetwork network) {
    return new TrackABDataSender(network);
  }

  @Override
  public TrackABDataSender get() {
    // The cast depends on the raw provider yielding the network client type, and a wrong type
    // fails at runtime.
    return newInstance((CoupangNetwork) networkProvider.get());
  }
}
