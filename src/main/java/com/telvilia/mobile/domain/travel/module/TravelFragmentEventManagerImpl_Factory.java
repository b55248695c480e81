/*
 * Builds a TravelFragmentEventManagerImpl for Dagger. get takes a ChannelManager from the provider
 * field, and newInstance hands it straight to the constructor.
 */
package com.telvilia.mobile.domain.travel.module;

import com.telvilia.mobile.common.event.channel.ChannelManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelFragmentEventManagerImpl_Factory
    implements Factory<TravelFragmentEventManagerImpl> {
  private Provider manager;

  /**
   * Lets callers build the event manager directly from a ChannelManager without a provider.
   */
  public static TravelFragmentEventManagerImpl newInstance(ChannelManager manager) {
    return new TravelFragmentEventManagerImpl(manager);
  }

  @Override
  public TravelFragmentEventManagerImpl get() {
    return newInstance((ChannelManager) manager.get());
  }
}
