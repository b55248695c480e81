/*
 * Fills the dependency fields of a BrandShopSearchResultFragment from eighteen stored providers.
 * The constructor keeps the providers. injectMembers draws one value from each and hands it to the
 * matching public static setter. Four setters write into fragment fields whose names differ from
 * their setter's: listAdapterFactory, filterShortcutBarProvider, horizontalImpressionHandler and
 * urlParamsProvider. No value is cached here, so each injection asks every provider again, and the
 * binding behind each provider decides whether a fresh or a shared object comes back.
 */
package com.telvilia.mobile.domain.brandshop.redesign.view.fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.region.DisparityComponentProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.plp.common.activitymodule.LinkCategoryGroupNavigator;
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BrandShopSearchResultFragment_MembersInjector implements MembersInjector<BrandShopSearchResultFragment> {
  /**
   * Each Provider field is final, set once in the constructor, and read only in injectMembers.
   */
  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  /**
   * This provider yields a DisparityComponentProvider, which is stored in the fragment's
   * filterShortcutBarProvider field.
   */
  private final Provider<DisparityComponentProvider> disparityComponentProviderProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<CommonGsonProvider> commonGsonProvider;

  private final Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private final Provider<TTILoggerProvider> ttiLoggerProvider;

  private final Provider<CategoryHelperV2> categoryHelperProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * The parameter types are all distinct, so a wrong argument order fails to compile. The order
   * matches BrandShopProductListFragment_MembersInjector, not
   * BrandShopMainFragment_MembersInjector.
   */
  public BrandShopSearchResultFragment_MembersInjector(
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<ResourceWrapper> resourceWrapperProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ViewInteractorGlue> viewInteractorGlueProvider,
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider<DisparityComponentProvider> disparityComponentProviderProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<CommonGsonProvider> commonGsonProvider,
      Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider,
      Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider,
      Provider<TTILoggerProvider> ttiLoggerProvider, Provider<CategoryHelperV2> categoryHelperProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    // This is assignment only; providers are first asked for values inside injectMembers.
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.viewInteractorGlueProvider = viewInteractorGlueProvider;
    this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.disparityComponentProviderProvider = disparityComponentProviderProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.commonGsonProvider = commonGsonProvider;
    this.linkCategoryGroupNavigatorProvider = linkCategoryGroupNavigatorProvider;
    this.horizontalWidgetImpressionHandlerProvider = horizontalWidgetImpressionHandlerProvider;
    this.ttiLoggerProvider = ttiLoggerProvider;
    this.categoryHelperProvider = categoryHelperProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  /**
   * Each static setter assigns one fragment field directly, with no null check and no other
   * effect. The field must be visible from this package.
   */
  public static void setCategoryHelper(BrandShopSearchResultFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  public static void setCommonGsonProvider(BrandShopSearchResultFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void setCommonListAdapterFactory(BrandShopSearchResultFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    // The CommonListAdapterFactory goes into listAdapterFactory, a different name from the
    // commonListAdapterFactory field the other fragments in this package use. Renaming it in the
    // fragment means changing this line.
    instance.listAdapterFactory = commonListAdapterFactory;
  }

  public static void setCoupangNetwork(BrandShopSearchResultFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void setDeviceUser(BrandShopSearchResultFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void setDisparityComponentProvider(BrandShopSearchResultFragment instance,
      DisparityComponentProvider disparityComponentProvider) {
    // The disparity provider is stored as filterShortcutBarProvider here, whereas the main and
    // product-list fragments use filterShortcutBarDisparityProvider.
    instance.filterShortcutBarProvider = disparityComponentProvider;
  }

  public static void setFontScaleInfoProvider(BrandShopSearchResultFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void setGlobalDispatcher(BrandShopSearchResultFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void setHorizontalWidgetImpressionHandler(BrandShopSearchResultFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    // The impression handler is stored in horizontalImpressionHandler, a shorter name than the
    // setter's.
    instance.horizontalImpressionHandler = horizontalWidgetImpressionHandler;
  }

  public static void setLinkCategoryGroupNavigator(BrandShopSearchResultFragment instance,
      LinkCategoryGroupNavigator linkCategoryGroupNavigator) {
    instance.linkCategoryGroupNavigator = linkCategoryGroupNavigator;
  }

  public static void setReferrerStore(BrandShopSearchResultFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void setResourceWrapper(BrandShopSearchResultFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void setSchemeHandler(BrandShopSearchResultFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void setTabMenuHelper(BrandShopSearchResultFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void setTitleBarBuilder(BrandShopSearchResultFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void setTtiLoggerProvider(BrandShopSearchResultFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void setUrlParamsBuilderProvider(BrandShopSearchResultFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    // The URL params builder provider is stored in urlParamsProvider, so fragment code refers to
    // it by that name.
    instance.urlParamsProvider = urlParamsBuilderProvider;
  }

  public static void setViewInteractorGlue(BrandShopSearchResultFragment instance,
      ViewInteractorGlue viewInteractorGlue) {
    instance.viewInteractorGlue = viewInteractorGlue;
  }

  /**
   * Writes all eighteen fields in the listed order. No setter reads another field, so the order
   * only decides which provider runs first. If any get() throws, the fields set earlier keep their
   * new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(BrandShopSearchResultFragment instance) {
    setTitleBarBuilder(instance, titleBarBuilderProvider.get());
    setResourceWrapper(instance, resourceWrapperProvider.get());
    setDeviceUser(instance, deviceUserProvider.get());
    setReferrerStore(instance, referrerStoreProvider.get());
    setViewInteractorGlue(instance, viewInteractorGlueProvider.get());
    setUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    setSchemeHandler(instance, schemeHandlerProvider.get());
    setGlobalDispatcher(instance, globalDispatcherProvider.get());
    setDisparityComponentProvider(instance, disparityComponentProviderProvider.get());
    setCoupangNetwork(instance, coupangNetworkProvider.get());
    setCommonGsonProvider(instance, commonGsonProvider.get());
    setLinkCategoryGroupNavigator(instance, linkCategoryGroupNavigatorProvider.get());
    setHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    setTtiLoggerProvider(instance, ttiLoggerProvider.get());
    setCategoryHelper(instance, categoryHelperProvider.get());
    // This call fills listAdapterFactory through setCommonListAdapterFactory, despite the
    // different names.
    setCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    setTabMenuHelper(instance, tabMenuHelperProvider.get());
    // This is the final assignment, so all eighteen fields are set for this call only after it
    // returns.
    setFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }
}
