/*
 * Injects dependencies into an accommodation item detail fragment by resolving each Dagger
 * provider and assigning the result straight to the fragment's package-visible fields.
 * injectMembers calls the setters in a fixed order and starts with the adult auth manager, which
 * goes through the base contents fragment's injector because that setter lives there. Each static
 * inject method sets exactly one field, so it can also be called on its own, for example from
 * another injector.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.tdp.view.TravelDetailContentsBaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TravelItemDetailPageAccommodationFragment_MembersInjector implements MembersInjector<TravelItemDetailPageAccommodationFragment> {
  // Resolved once per injectMembers call and handed to the base fragment's setter rather than to a
  // setter in this class.
  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  private Provider<TravelToolbarUtil> toolbarUtilProvider;

  private Provider<javax.inject.Provider<PurchaseRemoteIntentBuilder>> purchaseBuilderProvider;

  private Provider<javax.inject.Provider<CheckoutRemoteIntentBuilder>> checkoutBuilderProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<TravelModelProvider> modelProviderProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<TravelFragmentEventManager> eventManagerProvider;

  @Override
  public void injectMembers(TravelItemDetailPageAccommodationFragment instance) {
    // Each get() here resolves a value at injection time, so the fragment holds fixed instances
    // for these fields.
    TravelDetailContentsBaseFragment_MembersInjector.injectAdultAuthManager(instance, adultAuthManagerProvider.get());
    injectToolbarUtil(instance, toolbarUtilProvider.get());
    // The purchase and checkout builder providers are passed without calling get(), unlike every
    // other field, so the fragment keeps a provider and obtains builders only when it needs one.
    injectPurchaseBuilder(instance, purchaseBuilderProvider);
    injectCheckoutBuilder(instance, checkoutBuilderProvider);
    injectDeviceUser(instance, deviceUserProvider.get());
    injectModelProvider(instance, modelProviderProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectEventManager(instance, eventManagerProvider.get());
  }

  // Plain field assignment with no null check; every static setter below follows the same pattern,
  // so a null argument simply leaves the field null.
  public static void injectToolbarUtil(TravelItemDetailPageAccommodationFragment instance,
      TravelToolbarUtil toolbarUtil) {
    instance.toolbarUtil = toolbarUtil;
  }

  public static void injectPurchaseBuilder(TravelItemDetailPageAccommodationFragment instance,
      javax.inject.Provider<PurchaseRemoteIntentBuilder> purchaseBuilder) {
    instance.purchaseBuilder = purchaseBuilder;
  }

  public static void injectCheckoutBuilder(TravelItemDetailPageAccommodationFragment instance,
      javax.inject.Provider<CheckoutRemoteIntentBuilder> checkoutBuilder) {
    instance.checkoutBuilder = checkoutBuilder;
  }

  public static void injectDeviceUser(TravelItemDetailPageAccommodationFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectModelProvider(TravelItemDetailPageAccommodationFragment instance,
      TravelModelProvider modelProvider) {
    instance.modelProvider = modelProvider;
  }

  public static void injectResourceWrapper(TravelItemDetailPageAccommodationFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectTitleBarBuilder(TravelItemDetailPageAccommodationFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectSchemeHandler(TravelItemDetailPageAccommodationFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectEventManager(TravelItemDetailPageAccommodationFragment instance,
      TravelFragmentEventManager eventManager) {
    // The fragment returns this field from its event manager accessor.
    instance.eventManager = eventManager;
  }
}
