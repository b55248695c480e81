/*
 * Fills the six dependency fields of a TravelGatewaySearchInputFragment from Provider objects held
 * since construction. injectMembers calls get() on each provider in a fixed order and writes each
 * result straight into the matching field through a static helper; the helpers can also be called
 * one at a time. Nothing is cached in this class, so whether fragments share an instance depends
 * entirely on the providers.
 */
package com.telvilia.mobile.domain.travel.input.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelDataStore;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelGatewaySearchInputFragment_MembersInjector implements
    MembersInjector<TravelGatewaySearchInputFragment> {
  private final Provider<CoupangNetwork> cjrOneApiProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<TravelDataStore> travelDataStoreProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  private final Provider<TravelFragmentEventManager> eventManagerProvider;

  /**
   * Stores the six providers exactly as given, with no null checks; get() is not called until
   * injectMembers runs.
   */
  public TravelGatewaySearchInputFragment_MembersInjector(
      Provider<CoupangNetwork> cjrOneApiProvider, Provider<SchemeHandler> schemeHandlerProvider,
      Provider<TravelDataStore> travelDataStoreProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.cjrOneApiProvider = cjrOneApiProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.travelDataStoreProvider = travelDataStoreProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  @Override
  public void injectMembers(TravelGatewaySearchInputFragment instance) {
    injectCjrOneApi(instance, cjrOneApiProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectTravelDataStore(instance, travelDataStoreProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  /**
   * Each static inject method is one field assignment. This works because the target fields are
   * not private and this class shares the fragment's package.
   */
  public static void injectCjrOneApi(TravelGatewaySearchInputFragment instance, CoupangNetwork cjrOneApi) {
    instance.cjrOneApi = cjrOneApi;
  }

  public static void injectSchemeHandler(TravelGatewaySearchInputFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTravelDataStore(TravelGatewaySearchInputFragment instance,
      TravelDataStore travelDataStore) {
    instance.travelDataStore = travelDataStore;
  }

  public static void injectDeviceUser(TravelGatewaySearchInputFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectResourceWrapper(TravelGatewaySearchInputFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectEventManager(TravelGatewaySearchInputFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
