/*
 * Fills the dependency fields of a TravelOptionHandlerFragment from Dagger providers when
 * injectMembers runs. Each value goes to a static setter that writes straight into the fragment's
 * package-visible field. The adult-auth manager is set through the base fragment's injector
 * method. The two intent-builder providers are passed on without being resolved, so the fragment
 * obtains builders later. Any static setter can also be called on its own to assign a single
 * field, overwriting whatever value was there.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TravelOptionHandlerFragment_MembersInjector implements MembersInjector<TravelOptionHandlerFragment> {
  /**
   * Each Provider field supplies one dependency, and get() is called on it once per injectMembers
   * call. The two intent-builder providers are the exception: they are stored as they are.
   */
  private Provider adultAuthManagerProvider;

  private Provider schemeHandlerProvider;

  private Provider coupangNetworkProvider;

  private Provider deviceUserProvider;

  private Provider resourceWrapperProvider;

  private Provider titleBarBuilderProvider;

  private Provider eventManagerProvider;

  private Provider checkoutIntentBuilderProvider;

  private Provider purchaseIntentBuilderProvider;

  private Provider modelProvider;

  @Override
  public void injectMembers(TravelOptionHandlerFragment instance) {
    // The adult-auth manager is set through the base fragment's injector method rather than a
    // setter in this class.
    TravelDetailContentsBaseFragment_MembersInjector.injectAdultAuthManager(instance, (TravelAdultAuthManager) adultAuthManagerProvider.get());
    injectSchemeHandler(instance, (SchemeHandler) schemeHandlerProvider.get());
    injectCoupangNetwork(instance, (CoupangNetwork) coupangNetworkProvider.get());
    injectDeviceUser(instance, (DeviceUser) deviceUserProvider.get());
    injectResourceWrapper(instance, (ResourceWrapper) resourceWrapperProvider.get());
    injectTitleBarBuilder(instance, (TitleBarBuilder) titleBarBuilderProvider.get());
    injectEventManager(instance, (TravelFragmentEventManager) eventManagerProvider.get());
    // The provider itself, not a built value, goes to the fragment, so the fragment decides when,
    // and how often, to ask for a checkout intent builder.
    injectCheckoutIntentBuilderProvider(instance, checkoutIntentBuilderProvider);
    injectPurchaseIntentBuilderProvider(instance, purchaseIntentBuilderProvider);
    injectTravelModelProvider(instance, (TravelModelProvider) modelProvider.get());
  }

  /**
   * Stores the provider rather than an instance, which is why the parameter type is
   * javax.inject.Provider instead of a built checkout intent builder.
   */
  public static void injectCheckoutIntentBuilderProvider(TravelOptionHandlerFragment instance,
      javax.inject.Provider checkoutIntentBuilderProvider) {
    instance.checkoutIntentBuilderProvider = checkoutIntentBuilderProvider;
  }

  public static void injectDeviceUser(TravelOptionHandlerFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  /**
   * Writes to the fragment field named network, not one named after the parameter type.
   */
  public static void injectCoupangNetwork(TravelOptionHandlerFragment instance, CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectPurchaseIntentBuilderProvider(TravelOptionHandlerFragment instance,
      javax.inject.Provider purchaseIntentBuilderProvider) {
    instance.purchaseIntentBuilderProvider = purchaseIntentBuilderProvider;
  }

  public static void injectResourceWrapper(TravelOptionHandlerFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectSchemeHandler(TravelOptionHandlerFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTitleBarBuilder(TravelOptionHandlerFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectEventManager(TravelOptionHandlerFragment instance,
      TravelFragmentEventManager eventManager) {
    instance.eventManager = eventManager;
  }

  public static void injectTravelModelProvider(TravelOptionHandlerFragment instance,
      TravelModelProvider modelProvider) {
    instance.modelProvider = modelProvider;
  }
}
