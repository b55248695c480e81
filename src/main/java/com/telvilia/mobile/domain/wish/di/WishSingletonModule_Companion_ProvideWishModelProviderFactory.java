/*
 * Dagger factory for the singleton WishModelProvider, which is assembled from eight collaborators:
 * device user, global dispatcher, crash reporting wrapper, channel manager, network client,
 * network utilities, member manager and schedulers. get resolves each one from its own provider
 * and passes them in a fixed order to the static method, which delegates construction to
 * WishSingletonModule.Companion. The javax.inject.Singleton scope metadata marks the result as one
 * instance for the application component.
 */
package com.telvilia.mobile.domain.wish.di;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class WishSingletonModule_Companion_ProvideWishModelProviderFactory implements Factory<WishModelProvider> {
  private Provider<DeviceUser> deviceUserProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<ChannelManager> channelManagerProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<MemberManager> memberManagerProvider;

  private Provider<SchedulersProvider> schedulersProvider;

  @Override
  public WishModelProvider get() {
    // Every provider is queried on each get call, and this factory itself keeps no cached
    // WishModelProvider.
    return provideWishModelProvider(deviceUserProvider.get(), globalDispatcherProvider.get(), crashlyticsWrapperProvider.get(), channelManagerProvider.get(), coupangNetworkProvider.get(), networkUtilProvider.get(), memberManagerProvider.get(), schedulersProvider.get());
  }

  /**
   * Static form lets callers that already hold all eight dependencies build the provider without
   * this factory's Provider fields.
   */
  public static WishModelProvider provideWishModelProvider(DeviceUser deviceUser,
      GlobalDispatcher globalDispatcher, CrashlyticsWrapper crashlyticsWrapper,
      ChannelManager channelManager, CoupangNetwork coupangNetwork,
      NetworkUtilProvider networkUtilProvider, MemberManager memberManager,
      SchedulersProvider schedulersProvider) {
    return Preconditions.d(WishSingletonModule.Companion.provideWishModelProvider(deviceUser, globalDispatcher, crashlyticsWrapper, channelManager, coupangNetwork, networkUtilProvider, memberManager, schedulersProvider));
  }
}
