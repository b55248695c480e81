/*
 * Dagger factory that assembles WishModelProviderImpl from eight dependencies, each held behind
 * its own untyped provider. get pulls one value from every provider, casts it to the expected type
 * and passes all eight in a fixed order to the static newInstance. newInstance then calls the
 * constructor. Callers that already hold resolved values can call newInstance directly and skip
 * the providers.
 */
package com.telvilia.mobile.domain.wish.module;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.event.channel.ChannelManager;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WishModelProviderImpl_Factory implements Factory<WishModelProviderImpl> {
  /**
   * Each provider field below is raw, so a mismatch between what it supplies and the cast in get
   * shows up only at run time as a ClassCastException.
   */
  private Provider deviceUserProvider;

  private Provider globalDispatcherProvider;

  private Provider crashlyticsWrapperProvider;

  private Provider channelManagerProvider;

  private Provider coupangNetworkProvider;

  private Provider networkUtilProvider;

  private Provider memberManagerProvider;

  private Provider schedulersProvider;

  @Override
  public WishModelProviderImpl get() {
    // Providers are read left to right on every call, so each call yields a new
    // WishModelProviderImpl built from freshly resolved dependencies.
    return newInstance((DeviceUser) deviceUserProvider.get(), (GlobalDispatcher) globalDispatcherProvider.get(), (CrashlyticsWrapper) crashlyticsWrapperProvider.get(), (ChannelManager) channelManagerProvider.get(), (CoupangNetwork) coupangNetworkProvider.get(), (NetworkUtilProvider) networkUtilProvider.get(), (MemberManager) memberManagerProvider.get(), (SchedulersProvider) schedulersProvider.get());
  }

  public static WishModelProviderImpl newInstance(DeviceUser deviceUser,
      GlobalDispatcher globalDispatcher, CrashlyticsWrapper crashlyticsWrapper,
      ChannelManager channelManager, CoupangNetwork coupangNetwork,
      NetworkUtilProvider networkUtilProvider, MemberManager memberManager,
      SchedulersProvider schedulersProvider) {
    // Argument order mirrors the constructor's parameter list; get must pass values in this same
    // order.
    return new WishModelProviderImpl(deviceUser, globalDispatcher, crashlyticsWrapper, channelManager, coupangNetwork, networkUtilProvider, memberManager, schedulersProvider);
  }
}
