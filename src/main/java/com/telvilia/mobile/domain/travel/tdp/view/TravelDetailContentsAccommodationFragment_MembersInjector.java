/*
 * Fills the injectable fields of a TravelDetailContentsAccommodationFragment from fourteen Dagger
 * providers. Each call to injectMembers draws one value from every provider and passes it to a
 * public static setter. That setter writes the value straight into the fragment's field, so those
 * fields must be visible from this package. The adult-auth manager is set through
 * TravelDetailContentsBaseFragment_MembersInjector because that field is declared on the base
 * fragment, not on the accommodation fragment. The static setters can also be called on their own
 * to set a single field without going through the provider fields.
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
 * Records the two qualifier annotations found on the injected fields. A provider for a qualified
 * field resolves to the binding that carries that qualifier, not to an unqualified binding of the
 * same type, so moving or dropping a qualifier on the fragment changes which object arrives here.
 */
@DaggerGenerated
@QualifierMetadata({
    "com.telvilia.mobile.domain.travel.di.module.TravelProductListIntentDispatcher",
    "com.telvilia.mobile.domain.travel.di.module.TravelRdsMVVMProvider"
})
public final class TravelDetailContentsAccommodationFragment_MembersInjector implements MembersInjector<TravelDetailContentsAccommodationFragment> {
  // Each provider feeds exactly one fragment field. get() runs on every injectMembers call, so
  // whether two fragments share an instance depends on the binding's scope, not on this class.
  private Provider<TravelAdultAuthManager> adultAuthManagerProvider;

  private Provider<TravelToolbarUtil> toolbarUtilProvider;

  private Provider<DeviceUser> deviceUserProvider;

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
  public void injectMembers(TravelDetailContentsAccommodationFragment instance) {
    // Delegates to the base injector's static setter. That call compiles only because this
    // fragment is a TravelDetailContentsBaseFragment subtype.
    TravelDetailContentsBaseFragment_MembersInjector.injectAdultAuthManager(instance, adultAuthManagerProvider.get());
    injectToolbarUtil(instance, toolbarUtilProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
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

  // Like every setter below, this is a plain field write with no null check: passing null clears
  // the field, and the last value written wins.
  public static void injectRdsMvvmProvider(
      TravelDetailContentsAccommodationFragment instance, RdsMVVMProvider rdsMvvmProvider) {
    instance.rdsMvvmProvider = rdsMvvmProvider;
  }

  public static void injectDeviceUser(TravelDetailContentsAccommodationFragment instance,
      DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectFacebookLogger(TravelDetailContentsAccommodationFragment instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  public static void injectGsonProvider(TravelDetailContentsAccommodationFragment instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectLoadRecoWidgetUseCase(TravelDetailContentsAccommodationFragment instance,
      LoadRecoWidgetUseCase loadRecoWidgetUseCase) {
    instance.loadRecoWidgetUseCase = loadRecoWidgetUseCase;
  }

  public static void injectCoupangNetwork(TravelDetailContentsAccommodationFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void injectProductListIntentDispatcher(
      TravelDetailContentsAccommodationFragment instance,
      ProductListIntentDispatcher productListIntentDispatcher) {
    instance.productListIntentDispatcher = productListIntentDispatcher;
  }

  public static void injectResourceWrapper(TravelDetailContentsAccommodationFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectTitleBarBuilder(TravelDetailContentsAccommodationFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTravelFragmentEventManager(
      TravelDetailContentsAccommodationFragment instance,
      TravelFragmentEventManager travelFragmentEventManager) {
    instance.travelFragmentEventManager = travelFragmentEventManager;
  }

  public static void injectTravelListTrackingLogger(
      TravelDetailContentsAccommodationFragment instance,
      TravelListTrackingLogger travelListTrackingLogger) {
    instance.travelListTrackingLogger = travelListTrackingLogger;
  }

  // The public static setters are also callable outside injectMembers, for example to place a test
  // double into one field while leaving the others alone.
  public static void injectToolbarUtil(TravelDetailContentsAccommodationFragment instance,
      TravelToolbarUtil toolbarUtil) {
    instance.toolbarUtil = toolbarUtil;
  }

  public static void injectWishModelProvider(TravelDetailContentsAccommodationFragment instance,
      WishModelProvider wishModelProvider) {
    instance.wishModelProvider = wishModelProvider;
  }
}
