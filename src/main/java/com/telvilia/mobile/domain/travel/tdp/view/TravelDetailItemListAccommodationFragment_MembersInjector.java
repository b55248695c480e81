/*
 * Injects eight fields of the item-list accommodation fragment from providers stored at
 * construction. Six typed providers are resolved with get() at injection time, so the fragment
 * receives instances; the primary and secondary providers are handed over unresolved, so the
 * fragment decides when to obtain values from them. The static inject methods write the fragment's
 * fields directly, so those fields cannot be private, and several inject methods fill a field with
 * a different name: injectPrimaryProvider sets checkoutBuilderProvider, injectSecondaryProvider
 * sets purchaseBuilderProvider and injectEventManager sets fragmentEventManager.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailItemListAccommodationFragment_MembersInjector implements MembersInjector<TravelDetailItemListAccommodationFragment> {
  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  /**
   * Untyped provider kept as is and passed on without being resolved.
   */
  private final Provider primaryProvider;

  private final Provider secondaryProvider;

  private final Provider<TravelModelProvider> modelProvider;

  private final Provider<TravelFragmentEventManager> eventManagerProvider;

  /**
   * Parameters follow the field order; each provider is only stored here, and nothing is resolved
   * until injectMembers.
   */
  public TravelDetailItemListAccommodationFragment_MembersInjector(
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<CoupangNetwork> coupangNetworkProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider primaryProvider,
      Provider secondaryProvider,
      Provider<TravelModelProvider> modelProvider,
      Provider<TravelFragmentEventManager> eventManagerProvider) {
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.primaryProvider = primaryProvider;
    this.secondaryProvider = secondaryProvider;
    this.modelProvider = modelProvider;
    this.eventManagerProvider = eventManagerProvider;
  }

  /**
   * Assigns in a fixed order; each call to injectMembers calls get() again on the six typed
   * providers.
   */
  @Override
  public void injectMembers(TravelDetailItemListAccommodationFragment instance) {
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    // These two pass the provider object itself, not a value obtained from it.
    injectPrimaryProvider(instance, primaryProvider);
    injectSecondaryProvider(instance, secondaryProvider);
    injectModelProvider(instance, modelProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  public static void injectSchemeHandler(TravelDetailItemListAccommodationFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectCoupangNetwork(TravelDetailItemListAccommodationFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectDeviceUser(TravelDetailItemListAccommodationFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectResourceWrapper(TravelDetailItemListAccommodationFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  /**
   * Assigns the given provider unchanged to checkoutBuilderProvider.
   */
  public static void injectPrimaryProvider(TravelDetailItemListAccommodationFragment instance,
      javax.inject.Provider primary) {
    instance.checkoutBuilderProvider = primary;
  }

  /**
   * Assigns the given provider unchanged to purchaseBuilderProvider.
   */
  public static void injectSecondaryProvider(TravelDetailItemListAccommodationFragment instance,
      javax.inject.Provider secondary) {
    instance.purchaseBuilderProvider = secondary;
  }

  public static void injectModelProvider(TravelDetailItemListAccommodationFragment instance,
      TravelModelProvider modelProvider) {
    instance.modelProvider = modelProvider;
  }

  /**
   * The event manager lands in the fragment field named fragmentEventManager.
   */
  public static void injectEventManager(TravelDetailItemListAccommodationFragment instance,
      TravelFragmentEventManager fragmentEventManager) {
    instance.fragmentEventManager = fragmentEventManager;
  }
}
