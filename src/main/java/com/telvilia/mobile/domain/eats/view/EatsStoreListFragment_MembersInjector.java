/*
 * Copies four dependencies from Dagger providers into the fragment's package-visible @Inject
 * fields. injectMembers asks each provider once per call, in a fixed order, and hands each value
 * to a static setter. The static setters also let a single field be set on its own.
 */
package com.telvilia.mobile.domain.eats.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EatsStoreListFragment_MembersInjector implements MembersInjector<EatsStoreListFragment> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  /**
   * Order is schemeHandler, urlParamsBuilderProvider, deviceUser, then the network client; each
   * call fetches fresh values from the providers.
   */
  @Override
  public void injectMembers(EatsStoreListFragment instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
  }

  public static void injectSchemeHandler(EatsStoreListFragment instance,
      SchemeHandler schemeHandler) {
    // Plain field assignment works because the fields are package-private and this class shares
    // the fragment's package.
    instance.schemeHandler = schemeHandler;
  }

  public static void injectUrlParamsBuilderProvider(EatsStoreListFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectDeviceUser(EatsStoreListFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectCoupangNetwork(EatsStoreListFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }
}
