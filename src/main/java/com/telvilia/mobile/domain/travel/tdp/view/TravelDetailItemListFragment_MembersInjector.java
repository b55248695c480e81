/*
 * Copies dependencies from nine Dagger providers into the package-visible fields of a
 * TravelDetailItemListFragment. The constructor only stores the providers. Each call to
 * injectMembers asks seven of them for a value at that moment and passes the results to the static
 * inject methods, which just assign fields. The checkout and purchase builder providers are passed
 * through without being resolved, so the fragment gets the provider objects and decides when to
 * call get. Each static setter is public and stateless, so it can also set its one field without a
 * full injectMembers call.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelDetailItemListFragment_MembersInjector implements MembersInjector<TravelDetailItemListFragment> {
  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<TravelModelProvider> travelModelProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  /**
   * Untyped provider: injectMembers forwards it as-is instead of calling get, like
   * purchaseBuilderProvider below.
   */
  private final Provider checkoutBuilderProvider;

  private final Provider purchaseBuilderProvider;

  private final Provider<CommonGsonProvider> commonGsonProvider;

  private final Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

  /**
   * Only stores the providers and asks none of them for a value, so building the injector has no
   * effect on the bindings it holds.
   */
  public TravelDetailItemListFragment_MembersInjector(Provider<DeviceUser> deviceUserProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<TravelModelProvider> travelModelProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<ResourceWrapper> resourceWrapperProvider,
      Provider checkoutBuilderProvider,
      Provider purchaseBuilderProvider,
      Provider<CommonGsonProvider> commonGsonProvider,
      Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider) {
    this.deviceUserProvider = deviceUserProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.travelModelProvider = travelModelProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.checkoutBuilderProvider = checkoutBuilderProvider;
    this.purchaseBuilderProvider = purchaseBuilderProvider;
    this.commonGsonProvider = commonGsonProvider;
    this.travelFragmentEventManagerProvider = travelFragmentEventManagerProvider;
  }

  /**
   * Each get runs at injection time, so every fragment gets whatever instance the binding yields
   * then, either a new one or a shared one. No setter reads another field, so the assignment order
   * does not change the result.
   */
  @Override
  public void injectMembers(TravelDetailItemListFragment instance) {
    injectDeviceUser(instance, deviceUserProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectModelProvider(instance, travelModelProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    // Unlike the lines around it, these two pass the provider itself. The fragment can then get
    // builders later, even more than once, instead of one instance fixed at injection.
    injectCheckoutBuilder(instance, checkoutBuilderProvider);
    injectPurchaseBuilder(instance, purchaseBuilderProvider);
    injectGsonProvider(instance, commonGsonProvider.get());
    injectEventManager(instance, travelFragmentEventManagerProvider.get());
  }

  /**
   * Plain assignment with no null check. A null argument simply leaves the field null, and the
   * same holds for every setter below.
   */
  public static void injectDeviceUser(TravelDetailItemListFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectCoupangNetwork(TravelDetailItemListFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectModelProvider(TravelDetailItemListFragment instance,
      TravelModelProvider modelProvider) {
    instance.modelProvider = modelProvider;
  }

  public static void injectSchemeHandler(TravelDetailItemListFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectResourceWrapper(TravelDetailItemListFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  /**
   * The call in injectMembers passes a dagger.internal.Provider field here, so it compiles only
   * because that type is assignable to javax.inject.Provider.
   */
  public static void injectCheckoutBuilder(TravelDetailItemListFragment instance,
      javax.inject.Provider checkoutBuilderProvider) {
    instance.checkoutBuilderProvider = checkoutBuilderProvider;
  }

  public static void injectPurchaseBuilder(TravelDetailItemListFragment instance,
      javax.inject.Provider purchaseBuilderProvider) {
    instance.purchaseBuilderProvider = purchaseBuilderProvider;
  }

  public static void injectGsonProvider(TravelDetailItemListFragment instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectEventManager(TravelDetailItemListFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }
}
