/*
 * Fills the injectable fields of CartWishListFragment. The class keeps one Provider per
 * dependency, and injectMembers calls get() on each provider in a fixed order. It hands each value
 * to a static inject method that writes exactly one fragment field. The static methods are public,
 * so a single field can be set on its own without running the whole sequence. They assign the
 * fragment's fields directly, so those fields must stay visible to this package, and renaming a
 * field means changing its matching method.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger;
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger;
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.module.MiveLioAlternativeDialogProvider;
import com.telvilia.mobile.domain.cart.common.repository.CartWishListLocalRepository;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds 33 Provider fields, one per injected value. AddToCartUseCase appears twice, with a
 * separate provider for each of the fragment's two add-to-cart fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class CartWishListFragment_MembersInjector implements MembersInjector<CartWishListFragment> {
  /**
   * The provider fields are read only in injectMembers, which calls get() each time it runs, so
   * injecting the same fragment again can hand it new objects wherever a binding is unscoped.
   */
  private Provider<CartWishListLocalRepository> localRepositoryProvider;

  private Provider<WishModelProvider> wishModelProvider;

  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private Provider<DynamicCommonVHFactoryManager> dynamicVHFactoryManagerProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider;

  private Provider<UpdateItemCartStateUseCase> updateItemCartStateUseCaseProvider;

  /**
   * Feeds the sduiAddToCartUseCase field through injectSecondAddToCartUseCase, not the
   * addToCartUseCase field.
   */
  private Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  /**
   * Supplies the network client that is assigned to the fragment's network field.
   */
  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<WishDataStore> wishDataStoreProvider;

  private Provider<WishListLogging> wishListLoggingProvider;

  private Provider<DialogWrapper> dialogWrapperProvider;

  private Provider<SdpModelProvider> sdpModelProvider;

  private Provider<CompositeDisposableHelper> compositeDisposableHelperProvider;

  private Provider<MiveLioAlternativeDialogProvider> miveLioAlternativeDialogProviderProvider;

  private Provider<WishListSharedPref> wishListSharedPrefProvider;

  private Provider<TooltipManager> tooltipManagerProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  private Provider<ICartService> cartServiceProvider;

  /**
   * Feeds the addToCartUseCase field through injectAddToCartUseCase; keep this pairing in mind
   * when changing either add-to-cart provider.
   */
  private Provider<AddToCartUseCase> secondAddToCartUseCaseProvider;

  private Provider<RdsMVVMProvider> rdsMVVMProviderProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  /**
   * Supplies the assisted factory itself. The fragment stores that factory and can later build
   * WishUWidgetDependencyFactoryProxy objects from it with arguments supplied at that time.
   */
  private Provider<WishUWidgetDependencyFactoryProxy.AssistedFactory> assistedFactoryProvider;

  private Provider<FirebaseAnalyticsLogger> firebaseAnalyticsLoggerProvider;

  private Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private Provider<MarketingAnalyticLogger> marketingAnalyticLoggerProvider;

  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  /**
   * Each line reads one provider and writes one field, in provider-field order. Nothing catches or
   * rolls back: if a get() throws, the fields set before it stay set and the ones after it stay
   * unset. A null returned by a provider is assigned as is, because no inject method checks its
   * argument.
   */
  @Override
  public void injectMembers(CartWishListFragment instance) {
    injectLocalRepository(instance, localRepositoryProvider.get());
    injectWishModelProvider(instance, wishModelProvider.get());
    injectViewTypeManager(instance, commonViewTypeStoreProvider.get());
    injectDynamicViewTypeManager(instance, dynamicVHFactoryManagerProvider.get());
    injectThemeProvider(instance, applicationThemeProvider.get());
    injectNovaUpdateLayoutMapConfigurationStoreUseCase(instance, novaUpdateLayoutMapConfigurationStoreUseCaseProvider.get());
    injectUpdateItemCartStateUseCase(instance, updateItemCartStateUseCaseProvider.get());
    // addToCartUseCaseProvider ends up in sduiAddToCartUseCase by way of
    // injectSecondAddToCartUseCase.
    injectSecondAddToCartUseCase(instance, addToCartUseCaseProvider.get());
    injectCartTooltipManager(instance, cartTooltipWrapperProvider.get());
    injectNetwork(instance, coupangNetworkProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectWishDataStore(instance, wishDataStoreProvider.get());
    injectWishListLogging(instance, wishListLoggingProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
    injectSdpModelProvider(instance, sdpModelProvider.get());
    injectCompositeDisposableHelper(instance, compositeDisposableHelperProvider.get());
    injectMiveLioAlternativeDialogProvider(instance, miveLioAlternativeDialogProviderProvider.get());
    injectWishListSharedPref(instance, wishListSharedPrefProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectExposurePresenter(instance, exposurePresenterProvider.get());
    injectCartService(instance, cartServiceProvider.get());
    // secondAddToCartUseCaseProvider ends up in addToCartUseCase, so the two add-to-cart fields
    // get their values from different providers.
    injectAddToCartUseCase(instance, secondAddToCartUseCaseProvider.get());
    injectRdsMVVMProvider(instance, rdsMVVMProviderProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    // Passes the factory, so no widget dependency object exists yet when injection runs.
    injectWishUWidgetDependencyFactoryAssistedFactory(instance, assistedFactoryProvider.get());
    injectFirebaseAnalyticsLogger(instance, firebaseAnalyticsLoggerProvider.get());
    injectAppsFlyerLogger(instance, appsFlyerLoggerProvider.get());
    injectMarketingAnalyticLogger(instance, marketingAnalyticLoggerProvider.get());
    injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
  }

  /**
   * Writes tooltipManager, a TooltipManager. This field is separate from cartTooltipManager, which
   * injectCartTooltipManager fills with a CartTooltipWrapper.
   */
  public static void injectTooltipManager(CartWishListFragment instance,
      TooltipManager tooltipManager) {
    instance.tooltipManager = tooltipManager;
  }

  public static void injectUpdateItemCartStateUseCase(CartWishListFragment instance,
      UpdateItemCartStateUseCase updateItemCartStateUseCase) {
    instance.updateItemCartStateUseCase = updateItemCartStateUseCase;
  }

  /**
   * Stores the CommonViewTypeStore under the field name viewTypeManager;
   * injectDynamicViewTypeManager fills the companion field with the dynamic view holder factory
   * manager.
   */
  public static void injectViewTypeManager(CartWishListFragment instance,
      CommonViewTypeStore viewTypeManager) {
    instance.viewTypeManager = viewTypeManager;
  }

  public static void injectWishDataStore(CartWishListFragment instance,
      WishDataStore wishDataStore) {
    instance.wishDataStore = wishDataStore;
  }

  public static void injectWishListLogging(CartWishListFragment instance,
      WishListLogging wishListLogging) {
    instance.wishListLogging = wishListLogging;
  }

  public static void injectWishListSharedPref(CartWishListFragment instance,
      WishListSharedPref wishListSharedPref) {
    instance.wishListSharedPref = wishListSharedPref;
  }

  public static void injectWishModelProvider(CartWishListFragment instance,
      WishModelProvider wishModelProvider) {
    instance.wishModelProvider = wishModelProvider;
  }

  /**
   * Stores the assisted factory, not a built dependency object.
   */
  public static void injectWishUWidgetDependencyFactoryAssistedFactory(
      CartWishListFragment instance,
      WishUWidgetDependencyFactoryProxy.AssistedFactory wishUWidgetDependencyFactoryAssistedFactory) {
    instance.wishUWidgetDependencyFactoryAssistedFactory = wishUWidgetDependencyFactoryAssistedFactory;
  }

  /**
   * Writes addToCartUseCase, which injectMembers feeds from secondAddToCartUseCaseProvider.
   */
  public static void injectAddToCartUseCase(CartWishListFragment instance,
      AddToCartUseCase addToCartUseCase) {
    instance.addToCartUseCase = addToCartUseCase;
  }

  public static void injectAppsFlyerLogger(CartWishListFragment instance,
      AppsFlyerLogger appsFlyerLogger) {
    instance.appsFlyerLogger = appsFlyerLogger;
  }

  /**
   * Sets badgeSharedPref, the last value that injectMembers assigns.
   */
  public static void injectBadgeSharedPref(CartWishListFragment instance,
      BadgeSharedPref badgeSharedPref) {
    instance.badgeSharedPref = badgeSharedPref;
  }

  public static void injectMiveLioAlternativeDialogProvider(CartWishListFragment instance,
      MiveLioAlternativeDialogProvider miveLioAlternativeDialogProvider) {
    instance.miveLioAlternativeDialogProvider = miveLioAlternativeDialogProvider;
  }

  /**
   * Takes the ICartService interface, so whatever implementation is bound to it is set here.
   */
  public static void injectCartService(CartWishListFragment instance, ICartService cartService) {
    instance.cartService = cartService;
  }

  /**
   * The field named cartTooltipManager holds a CartTooltipWrapper, not a TooltipManager.
   */
  public static void injectCartTooltipManager(CartWishListFragment instance,
      CartTooltipWrapper cartTooltipManager) {
    instance.cartTooltipManager = cartTooltipManager;
  }

  public static void injectCompositeDisposableHelper(CartWishListFragment instance,
      CompositeDisposableHelper compositeDisposableHelper) {
    // Whether this helper is shared with other objects depends only on how its binding is scoped,
    // because the provider's get() decides that.
    instance.compositeDisposableHelper = compositeDisposableHelper;
  }

  public static void injectCrashlyticsWrapper(CartWishListFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectDeviceUser(CartWishListFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectDialogWrapper(CartWishListFragment instance, DialogWrapper dialogWrapper) {
    instance.dialogWrapper = dialogWrapper;
  }

  /**
   * Stores the DynamicCommonVHFactoryManager under the field name dynamicViewTypeManager.
   */
  public static void injectDynamicViewTypeManager(CartWishListFragment instance,
      DynamicCommonVHFactoryManager dynamicViewTypeManager) {
    instance.dynamicViewTypeManager = dynamicViewTypeManager;
  }

  public static void injectExposurePresenter(CartWishListFragment instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }

  /**
   * The analytics loggers arrive through three separate inject methods; this one sets
   * firebaseAnalyticsLogger.
   */
  public static void injectFirebaseAnalyticsLogger(CartWishListFragment instance,
      FirebaseAnalyticsLogger firebaseAnalyticsLogger) {
    instance.firebaseAnalyticsLogger = firebaseAnalyticsLogger;
  }

  /**
   * Sets imageLoadRequester. Like every inject method here, it returns nothing and does not check
   * its argument for null.
   */
  public static void injectImageLoadRequester(CartWishListFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  /**
   * Sets localRepository, typed as the CartWishListLocalRepository interface; it is the first
   * value that injectMembers assigns.
   */
  public static void injectLocalRepository(CartWishListFragment instance,
      CartWishListLocalRepository localRepository) {
    instance.localRepository = localRepository;
  }

  public static void injectMarketingAnalyticLogger(CartWishListFragment instance,
      MarketingAnalyticLogger marketingAnalyticLogger) {
    instance.marketingAnalyticLogger = marketingAnalyticLogger;
  }

  /**
   * Assigns the network client to the fragment's network field.
   */
  public static void injectNetwork(CartWishListFragment instance, CoupangNetwork network) {
    instance.network = network;
  }

  /**
   * Only stores the layout map configuration use case; nothing runs against it during injection.
   */
  public static void injectNovaUpdateLayoutMapConfigurationStoreUseCase(
      CartWishListFragment instance,
      NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase) {
    instance.novaUpdateLayoutMapConfigurationStoreUseCase = novaUpdateLayoutMapConfigurationStoreUseCase;
  }

  public static void injectRdsMVVMProvider(CartWishListFragment instance,
      RdsMVVMProvider rdsMVVMProvider) {
    instance.rdsMVVMProvider = rdsMVVMProvider;
  }

  public static void injectReferrerStore(CartWishListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(CartWishListFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  /**
   * Stores the SchemeHandler as is; no scheme is handled during injection.
   */
  public static void injectSchemeHandler(CartWishListFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectSdpModelProvider(CartWishListFragment instance,
      SdpModelProvider sdpModelProvider) {
    instance.sdpModelProvider = sdpModelProvider;
  }

  /**
   * Despite the method name, this writes sduiAddToCartUseCase; injectMembers feeds it from
   * addToCartUseCaseProvider.
   */
  public static void injectSecondAddToCartUseCase(CartWishListFragment instance,
      AddToCartUseCase sduiAddToCartUseCase) {
    instance.sduiAddToCartUseCase = sduiAddToCartUseCase;
  }

  /**
   * Stores the ApplicationThemeProvider under the shorter field name themeProvider.
   */
  public static void injectThemeProvider(CartWishListFragment instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
