/*
 * Fills the fourteen injectable fields of a TravelDetailContentsFragment from Dagger providers.
 * injectMembers takes one value from each provider and writes it through a static setter that
 * assigns the fragment's field directly, so those fields must be visible from this package. The
 * adult-auth manager goes through the base fragment's injector, because that field belongs to
 * TravelDetailContentsBaseFragment. The setters are public and static, so other injection code can
 * set one field without the providers.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.dispatch.ProductListIntentDispatcher;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.util.TravelToolbarUtil;
import com.telvilia.mobile.domain.travel.common.view.TravelAdultAuthManager;
import com.telvilia.mobile.domain.travel.monitoring.logger.TravelListTrackingLogger;
import com.telvilia.mobile.domain.travel.tdp.domain.LoadRecoWidgetUseCase;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * The listed qualifiers mean that the providers for qualified fields resolve to bindings carrying
 * those annotations, not to unqualified bindings of the same type.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.telvilia.mobile.domain.travel.di.module.TravelProductListIntentDispatcher",
    "com.telvilia.mobile.domain.travel.di.module.TravelRdsMVVMProvider"
})
public final class TravelDetailContentsFragment_MembersInjector implements MembersInjector<TravelDetailContentsFragment> {
  // One provider per fragment field. get() is called on every injection, so instance sharing
  // depends on the binding's scope.
  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<TravelToolbarUtil> toolbarUtilProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<WishModelProvider> wishModelProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<LoadRecoWidgetUseCase> loadRecoWidgetUseCaseProvider;

  private Provider<ProductListIntentDispatcher> productListIntentDispatcherProvider;

  private Provider<RdsMVVMProvider> rdsMvvmProvider;

  private Provider<TravelListTrackingLogger> travelListTrackingLoggerProvider;

  private Provider<TravelFragmentEventManager> travelFragmentEventManagerProvider;

  @Override
  public void injectMembers(TravelDetailContentsFragment instance) {
    // Delegates to the base injector because adultAuthManager is declared on the base fragment;
    // this compiles only since the fragment extends it.
    TravelDetailContentsBaseFragment_MembersInjector.injectAdultAuthManager(instance, adultAuthManagerProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectToolbarUtil(instance, toolbarUtilProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectWishModelProvider(instance, wishModelProvider.get());
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectGsonProvider(instance, gsonProvider.get());
    injectLoadRecoWidgetUseCase(instance, loadRecoWidgetUseCaseProvider.get());
    injectProductListIntentDispatcher(instance, productListIntentDispatcherProvider.get());
    injectRdsMvvmProvider(instance, rdsMvvmProvider.get());
    injectTravelListTrackingLogger(instance, travelListTrackingLoggerProvider.get());
    injectTravelFragmentEventManager(instance, travelFragmentEventManagerProvider.get());
  }

  // Each setter below is a direct field write with no validation, so a null argument clears the
  // field.
  public static void injectRdsMvvmProvider(TravelDetailContentsFragment instance,
      RdsMVVMProvider rdsMvvmProvider) {
    instance.rdsMvvmProvider = rdsMvvmProvider;
  }

  // Called by injectMembers and usable on its own, for instance to replace just this dependency in
  // a test.
  public static void injectDeviceUser(TravelDetailContentsFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectFacebookLogger(TravelDetailContentsFragment instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectGsonProvider(TravelDetailContentsFragment instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectLoadRecoWidgetUseCase(TravelDetailContentsFragment instance,
      LoadRecoWidgetUseCase loadRecoWidgetUseCase) {
    instance.loadRecoWidgetUseCase = loadRecoWidgetUseCase;
  }

  public static void injectCoupangNetwork(TravelDetailContentsFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectProductListIntentDispatcher(TravelDetailContentsFragment instance,
      ProductListIntentDispatcher productListIntentDispatcher) {
    instance.productListIntentDispatcher = productListIntentDispatcher;
  }

  public static void injectResourceWrapper(TravelDetailContentsFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectTitleBarBuilder(TravelDetailContentsFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTravelFragmentEventManager(TravelDetailContentsFragment instance,
      TravelFragmentEventManager travelFragmentEventManager) {
    instance.travelFragmentEventManager = travelFragmentEventManager;
  }

  public static void injectTravelListTrackingLogger(TravelDetailContentsFragment instance,
      TravelListTrackingLogger travelListTrackingLogger) {
    instance.travelListTrackingLogger = travelListTrackingLogger;
  }

  public static void injectToolbarUtil(TravelDetailContentsFragment instance,
      TravelToolbarUtil toolbarUtil) {
    instance.toolbarUtil = toolbarUtil;
  }

  public static void injectWishModelProvider(TravelDetailContentsFragment instance,
      WishModelProvider wishModelProvider) {
    instance.wishModelProvider = wishModelProvider;
  }
}
