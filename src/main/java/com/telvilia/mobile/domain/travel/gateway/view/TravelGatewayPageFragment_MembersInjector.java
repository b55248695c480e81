/*
 * Fills the gateway fragment's thirteen fields, each from its own provider. injectMembers asks
 * every provider once and passes the value to a static setter, which assigns the field directly,
 * so each field must be accessible from this class. The setters are public and static, which lets
 * other code set a single field without a provider, the way the activity injector uses the common
 * activity's helpers.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Lists the two qualifier annotations from the travel DI module that this injector's bindings
 * refer to.
 */
@QualifierMetadata({
    "com.telvilia.mobile.domain.travel.di.module.TravelRdsMVVMProvider",
    "com.telvilia.mobile.domain.travel.di.module.TravelProductListIntentDispatcher"
})
@DaggerGenerated
public final class TravelGatewayPageFragment_MembersInjector implements MembersInjector<TravelGatewayPageFragment> {
  // Providers are read only inside injectMembers; the static setters never touch them.
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  // Its value ends up in the fragment's modelProvider field, whose name differs from this
  // provider's.
  private Provider<TravelModelProvider> travelModelProviderProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<CommonGsonProvider> commonGsonProviderProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<RdsMVVMProvider> rdsMVVMProviderProvider;

  private Provider<ProductListIntentDispatcher> productListIntentDispatcherProvider;

  private Provider<TravelListTrackingLogger> travelListTrackingLoggerProvider;

  private Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

  // Sets the fragment's parent fields and its own fields alike, all through setters in this class,
  // whereas the activity injector delegates inherited fields to another class.
  @Override
  public void injectMembers(TravelGatewayPageFragment instance) {
    // Each setter assigns only one field and reads no other, so reordering these calls changes
    // only the order in which providers are queried.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectTravelModelProvider(instance, travelModelProviderProvider.get());
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectRdsMVVMProvider(instance, rdsMVVMProviderProvider.get());
    injectProductListIntentDispatcher(instance, productListIntentDispatcherProvider.get());
    injectTravelListTrackingLogger(instance, travelListTrackingLoggerProvider.get());
    injectTravelFragmentEventManager(instance, travelFragmentEventManagerProvider.get());
  }

  // Like every setter here, it overwrites any earlier value without checks, so a null from the
  // provider is stored as null.
  public static void injectSchemeHandler(TravelGatewayPageFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectDeviceUser(TravelGatewayPageFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectTravelModelProvider(TravelGatewayPageFragment instance,
      TravelModelProvider travelModelProvider) {
    // Writes modelProvider, not a field named after the type.
    instance.modelProvider = travelModelProvider;
  }

  public static void injectCartTooltipWrapper(TravelGatewayPageFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectResourceWrapper(TravelGatewayPageFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectTitleBarBuilder(TravelGatewayPageFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectCoupangNetwork(TravelGatewayPageFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectCommonGsonProvider(TravelGatewayPageFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectTabMenuHelper(TravelGatewayPageFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectRdsMVVMProvider(TravelGatewayPageFragment instance,
      RdsMVVMProvider rdsMVVMProvider) {
    instance.rdsMVVMProvider = rdsMVVMProvider;
  }

  public static void injectProductListIntentDispatcher(TravelGatewayPageFragment instance,
      ProductListIntentDispatcher productListIntentDispatcher) {
    instance.productListIntentDispatcher = productListIntentDispatcher;
  }

  public static void injectTravelListTrackingLogger(TravelGatewayPageFragment instance,
      TravelListTrackingLogger travelListTrackingLogger) {
    instance.travelListTrackingLogger = travelListTrackingLogger;
  }

  public static void injectTravelFragmentEventManager(TravelGatewayPageFragment instance,
      TravelFragmentEventManager travelFragmentEventManager) {
    // Same event-manager type that the gateway activity receives through its own injector.
    instance.travelFragmentEventManager = travelFragmentEventManager;
  }
}
