/*
 * Supplies the TravelFragmentEventManager under singleton scope. get() resolves the ChannelManager
 * from its provider and hands it to the static provideTravelFragmentEventManager. That method has
 * the companion of TravelSingletonModule build the manager and returns it through Preconditions.d.
 */
package com.telvilia.mobile.domain.travel.di.module;

import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelSingletonModule_Companion_ProvideTravelFragmentEventManagerFactory implements Factory<TravelFragmentEventManager> {
  private Provider<ChannelManager> channelManagerProvider;

  @Override
  public TravelFragmentEventManager get() {
    // This class holds no manager itself; each call resolves the channel manager and builds
    // through the module again.
    return provideTravelFragmentEventManager(channelManagerProvider.get());
  }

  public static TravelFragmentEventManager provideTravelFragmentEventManager(
      ChannelManager channelManager) {
    return Preconditions.d(TravelSingletonModule.Companion.provideTravelFragmentEventManager(channelManager));
  }
}
