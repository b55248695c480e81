/*
 * Field injector for the default contents fragment. It holds one Provider per dependency, and
 * injectMembers takes a value from each provider and writes it into the fragment's package-visible
 * fields. The adult-auth manager belongs to the base fragment, so it is set through
 * TravelDetailContentsBaseFragment_MembersInjector before the fragment's own five fields. The
 * static inject methods let each field be assigned on its own.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelDetailDefaultContentsFragment_MembersInjector implements MembersInjector<TravelDetailDefaultContentsFragment> {
  /**
   * Supplies the base class's dependency; no field of that type is declared in this fragment.
   */
  private final Provider<TravelAdultAuthManager> adultAuthProvider;

  private final Provider<CoupangNetwork> networkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<FacebookLogger> facebookLoggerProvider;

  private final Provider<CommonGsonProvider> gsonProviderProvider;

  private final Provider<TravelFragmentEventManager> eventManagerProvider;

  /**
   * Stores the providers only and calls none of them, so no dependency is resolved until
   * injectMembers runs.
   */
  public TravelDetailDefaultContentsFragment_MembersInjector(
      Provider<TravelAdultAuthManager> adultAuthProvider, Provider<CoupangNetwork> networkProvider,
      Provider<DeviceUser> deviceUserProvider, Provider<FacebookLogger> facebookLoggerProvider,
      Provider<CommonGsonProvider> gsonProviderProvider,
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.adultAuthProvider = adultAuthProvider;
    this.networkProvider = networkProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.facebookLoggerProvider = facebookLoggerProvider;
    this.gsonProviderProvider = gsonProviderProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Each provider's get is called once per injection. The base field is set first, then the
   * fragment's own fields in declaration order. All five are set before createPresenter, which
   * reads them, can work.
   */
  @Override
  public void injectMembers(
      TravelDetailDefaultContentsFragment travelDetailDefaultContentsFragment) {
    TravelDetailContentsBaseFragment_MembersInjector.injectAdultAuthManager(travelDetailDefaultContentsFragment, adultAuthProvider.get());
    injectNetwork(travelDetailDefaultContentsFragment, networkProvider.get());
    injectDeviceUser(travelDetailDefaultContentsFragment, deviceUserProvider.get());
    injectFacebookLogger(travelDetailDefaultContentsFragment, facebookLoggerProvider.get());
    injectGsonProvider(travelDetailDefaultContentsFragment, gsonProviderProvider.get());
    injectEventManager(travelDetailDefaultContentsFragment, eventManagerProvider.get());
  }

  /**
   * A plain field assignment, possible because the field is package-private and this class is in
   * the same package.
   */
  public static void injectNetwork(TravelDetailDefaultContentsFragment instance,
      CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectDeviceUser(TravelDetailDefaultContentsFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectFacebookLogger(TravelDetailDefaultContentsFragment instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectGsonProvider(TravelDetailDefaultContentsFragment instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectEventManager(TravelDetailDefaultContentsFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
