/*
 * Copies dependencies into a NewFbiListFragment's fields by direct assignment. injectMembers takes
 * one value from each stored provider, in a fixed order, and passes it to a matching public static
 * setter that writes one field of the fragment. Those setters can also be called on their own to
 * set a single field. One dependency, cartBadgeViewHelper, is not resolved here: its provider
 * object is handed over as is, so the fragment decides when to ask it for a value. The fragment's
 * fields must be visible from this package, or the assignments will not compile.
 */
package com.telvilia.mobile.domain.fbi.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.data.sharedpref.FBIDataSharedPref;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.NetworkInfoProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.data.source.ProductUnitCartDataSource;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.fbi.common.module.FbiModelProvider;
import com.telvilia.mobile.domain.fbi.usecases.FbiUseCaseProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpLogWrapper;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Implements Dagger's MembersInjector contract for the fragment, so code holding a
 * MembersInjector<NewFbiListFragment> can fill an already created fragment without knowing its
 * field list.
 */
@DaggerGenerated
@QualifierMetadata
public final class NewFbiListFragment_MembersInjector implements MembersInjector<NewFbiListFragment> {
  /**
   * Each field below is the source for one fragment field, and every one is read in injectMembers.
   * Whether a get() returns a new object or a shared one depends on the binding behind the
   * provider, not on this class.
   */
  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;

  private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;

  /**
   * Despite its name, this field is the provider of CartModelProvider values, and those values go
   * into the fragment's cartModel field through injectCartModel.
   */
  private Provider<CartModelProvider> cartModelProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<DeviceUser> userProvider;

  private Provider<CoupangNetwork> networkProvider;

  private Provider<SdpLogWrapper> sdpLogWrapperProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  /**
   * Supplies the TitleBarBuilder that injectTitleBar stores in the fragment's titleBar field.
   */
  private Provider<TitleBarBuilder> titleBarProvider;

  private Provider<WidgetDataStore> widgetDataStoreProvider;

  private Provider<SdpModelProvider> sdpModelProviderProvider;

  private Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;

  private Provider<FbiModelProvider> fbiModelProviderProvider;

  private Provider<NetworkInfoProvider> networkInfoProviderProvider;

  private Provider<HandleBar> handlebarProvider;

  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  /**
   * Declared with a raw type, unlike the others, so no element type is checked here. This field is
   * passed to the fragment itself rather than read with get(), which leaves the choice of when and
   * how often to create a value to the fragment.
   */
  private Provider cartBadgeViewHelperProvider;

  private Provider<CompositeDisposableHelper> compositeDisposableHelperProvider;

  private Provider<EcommerceAbnormalApiValidatorProvider> ecommerceAbnormalApiValidatorProviderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<FbiUseCaseProvider> fbiUseCaseProviderProvider;

  private Provider<LinkParser> linkParserProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  private Provider<CommonListAdapterFactory> adapterFactoryProvider;

  private Provider<ICartService> cartServiceProvider;

  private Provider<ProductUnitCartDataSource> cartItemDataSourceProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  /**
   * The two layout-map providers feed separate fragment fields, layoutMapConfiguration and
   * layoutMapRepository, which are assigned one after the other near the end of injectMembers.
   */
  private Provider<LayoutMapConfigurationStore> layoutMapConfigurationProvider;

  private Provider<DefaultLayoutMapRepository> layoutMapRepositoryProvider;

  private Provider<LegoDOMConfig> legoDomConfigProvider;

  private Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private Provider<FBIDataSharedPref> fbiDataSharedPrefProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  /**
   * Resolves and assigns one dependency per statement, top to bottom. If any get() throws, the
   * statements after it do not run, so the fragment keeps the earlier fields set and the later
   * ones unchanged. With a null instance, the failure comes at the first setter, after the first
   * provider has already been asked for its value, because arguments are evaluated before the
   * assignment.
   */
  @Override
  public void injectMembers(NewFbiListFragment instance) {
    // Each get() runs just before its own assignment, so the first provider is asked before any
    // later one. This ordering matters only when a provider's get() has side effects.
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProviderProvider.get());
    injectCartTooltipWrapper(instance, cartTooltipWrapperProvider.get());
    injectCartModel(instance, cartModelProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectUser(instance, userProvider.get());
    injectNetwork(instance, networkProvider.get());
    injectSdpLogWrapper(instance, sdpLogWrapperProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectTitleBar(instance, titleBarProvider.get());
    injectWidgetDataStore(instance, widgetDataStoreProvider.get());
    injectSdpModelProvider(instance, sdpModelProviderProvider.get());
    injectQatcUseCaseProvider(instance, qatcUseCaseProviderProvider.get());
    injectFbiModelProvider(instance, fbiModelProviderProvider.get());
    injectNetworkInfoProvider(instance, networkInfoProviderProvider.get());
    injectHandlebar(instance, handlebarProvider.get());
    injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
    // Passes the provider, not a value. No get() happens during injection, so creating the helper
    // is put off until the fragment calls get() on it, and each such call goes through whatever
    // binding backs the provider.
    injectCartBadgeViewHelper(instance, cartBadgeViewHelperProvider);
    injectCompositeDisposableHelper(instance, compositeDisposableHelperProvider.get());
    injectEcommerceAbnormalApiValidatorProvider(instance, ecommerceAbnormalApiValidatorProviderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectFbiUseCaseProvider(instance, fbiUseCaseProviderProvider.get());
    injectLinkParser(instance, linkParserProvider.get());
    injectCategoryHelper(instance, categoryHelperProvider.get());
    injectAdapterFactory(instance, adapterFactoryProvider.get());
    injectCartService(instance, cartServiceProvider.get());
    injectCartItemDataSource(instance, cartItemDataSourceProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectLayoutMapConfiguration(instance, layoutMapConfigurationProvider.get());
    injectLayoutMapRepository(instance, layoutMapRepositoryProvider.get());
    injectLegoDomConfig(instance, legoDomConfigProvider.get());
    injectAddToCartUseCase(instance, addToCartUseCaseProvider.get());
    injectFbiDataSharedPref(instance, fbiDataSharedPrefProvider.get());
    // This is the last assignment. Any fragment field whose setter is not called in this method
    // keeps whatever value it had before injection.
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  /**
   * Each static setter writes exactly one field and does no checks, so a null argument is stored
   * as null and a second call overwrites the earlier value. injectMembers uses them, and other
   * code may call them directly to set a single field.
   */
  public static void injectUrlParamsBuilderProvider(NewFbiListFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    // Assigns straight to the field rather than through a setter on the fragment, so the field
    // must not be private, or this class stops compiling.
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectCartTooltipWrapper(NewFbiListFragment instance,
      CartTooltipWrapper cartTooltipWrapper) {
    instance.cartTooltipWrapper = cartTooltipWrapper;
  }

  public static void injectCartModel(NewFbiListFragment instance, CartModelProvider cartModel) {
    instance.cartModel = cartModel;
  }

  public static void injectCrashlyticsWrapper(NewFbiListFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectUser(NewFbiListFragment instance, DeviceUser user) {
    instance.user = user;
  }

  public static void injectNetwork(NewFbiListFragment instance, CoupangNetwork network) {
    instance.network = network;
  }

  public static void injectSdpLogWrapper(NewFbiListFragment instance, SdpLogWrapper sdpLogWrapper) {
    instance.sdpLogWrapper = sdpLogWrapper;
  }

  public static void injectResourceWrapper(NewFbiListFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectReferrerStore(NewFbiListFragment instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectTitleBar(NewFbiListFragment instance, TitleBarBuilder titleBar) {
    instance.titleBar = titleBar;
  }

  public static void injectWidgetDataStore(NewFbiListFragment instance,
      WidgetDataStore widgetDataStore) {
    instance.widgetDataStore = widgetDataStore;
  }

  public static void injectSdpModelProvider(NewFbiListFragment instance,
      SdpModelProvider sdpModelProvider) {
    instance.sdpModelProvider = sdpModelProvider;
  }

  public static void injectQatcUseCaseProvider(NewFbiListFragment instance,
      QATCUseCaseProvider qatcUseCaseProvider) {
    instance.qatcUseCaseProvider = qatcUseCaseProvider;
  }

  public static void injectFbiModelProvider(NewFbiListFragment instance,
      FbiModelProvider fbiModelProvider) {
    instance.fbiModelProvider = fbiModelProvider;
  }

  public static void injectNetworkInfoProvider(NewFbiListFragment instance,
      NetworkInfoProvider networkInfoProvider) {
    instance.networkInfoProvider = networkInfoProvider;
  }

  public static void injectHandlebar(NewFbiListFragment instance, HandleBar handlebar) {
    instance.handlebar = handlebar;
  }

  public static void injectBadgeSharedPref(NewFbiListFragment instance,
      BadgeSharedPref badgeSharedPref) {
    instance.badgeSharedPref = badgeSharedPref;
  }

  /**
   * Takes javax.inject.Provider, which Dagger's internal Provider type extends, so the raw
   * dagger.internal.Provider field can be passed in without conversion.
   */
  public static void injectCartBadgeViewHelper(NewFbiListFragment instance,
      javax.inject.Provider cartBadgeViewHelper) {
    // Stores the provider object itself, so reading the fragment's field yields the provider, not
    // a helper instance.
    instance.cartBadgeViewHelper = cartBadgeViewHelper;
  }

  public static void injectCompositeDisposableHelper(NewFbiListFragment instance,
      CompositeDisposableHelper compositeDisposableHelper) {
    instance.compositeDisposableHelper = compositeDisposableHelper;
  }

  public static void injectEcommerceAbnormalApiValidatorProvider(NewFbiListFragment instance,
      EcommerceAbnormalApiValidatorProvider ecommerceAbnormalApiValidatorProvider) {
    instance.ecommerceAbnormalApiValidatorProvider = ecommerceAbnormalApiValidatorProvider;
  }

  public static void injectSchemeHandler(NewFbiListFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectGlobalDispatcher(NewFbiListFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectFbiUseCaseProvider(NewFbiListFragment instance,
      FbiUseCaseProvider fbiUseCaseProvider) {
    instance.fbiUseCaseProvider = fbiUseCaseProvider;
  }

  public static void injectLinkParser(NewFbiListFragment instance, LinkParser linkParser) {
    instance.linkParser = linkParser;
  }

  public static void injectCategoryHelper(NewFbiListFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  public static void injectAdapterFactory(NewFbiListFragment instance,
      CommonListAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  public static void injectCartService(NewFbiListFragment instance, ICartService cartService) {
    instance.cartService = cartService;
  }

  public static void injectCartItemDataSource(NewFbiListFragment instance,
      ProductUnitCartDataSource cartItemDataSource) {
    instance.cartItemDataSource = cartItemDataSource;
  }

  public static void injectTabMenuHelper(NewFbiListFragment instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectLayoutMapConfiguration(NewFbiListFragment instance,
      LayoutMapConfigurationStore layoutMapConfiguration) {
    instance.layoutMapConfiguration = layoutMapConfiguration;
  }

  public static void injectLayoutMapRepository(NewFbiListFragment instance,
      DefaultLayoutMapRepository layoutMapRepository) {
    instance.layoutMapRepository = layoutMapRepository;
  }

  public static void injectLegoDomConfig(NewFbiListFragment instance,
      LegoDOMConfig legoDomConfig) {
    instance.legoDomConfig = legoDomConfig;
  }

  public static void injectAddToCartUseCase(NewFbiListFragment instance,
      AddToCartUseCase addToCartUseCase) {
    instance.addToCartUseCase = addToCartUseCase;
  }

  public static void injectFbiDataSharedPref(NewFbiListFragment instance,
      FBIDataSharedPref fbiDataSharedPref) {
    instance.fbiDataSharedPref = fbiDataSharedPref;
  }

  public static void injectFontScaleInfoProvider(NewFbiListFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
