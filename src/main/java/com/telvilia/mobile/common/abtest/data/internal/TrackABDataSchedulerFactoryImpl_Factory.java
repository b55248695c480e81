/*
 * Implements Dagger's Factory for TrackABDataSchedulerFactoryImpl. Each get() casts the single
 * provider's value to TrackABDataScheduler.Sender and builds a new factory around it.
 */
package com.telvilia.mobile.common.abtest.data.internal;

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
public final class TrackABDataSchedulerFactoryImpl_Factory implements Factory<TrackABDataSchedulerFactoryImpl> {
  private Provider senderProvider;

  public static TrackABDataSchedulerFactoryImpl newInstance(TrackABDataScheduler.Sender sender) {
    return new TrackABDataSchedulerFactoryImpl(sender);
  }

  @Override
  public TrackABDataSchedulerFactoryImpl get() {
    // Fetches the sender again on every call, so sharing a sender between calls depends on the
    // provider's own scoping.
    return newInstance((TrackABDataScheduler.Sender) senderProvider.get());
  }
}
