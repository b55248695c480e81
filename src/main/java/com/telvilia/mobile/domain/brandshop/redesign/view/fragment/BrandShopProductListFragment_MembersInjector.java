/*
 * Fills the dependency fields of a BrandShopProductListFragment from eighteen providers held since
 * construction. The constructor stores the providers without calling them. Each injectMembers call
 * then takes one value from every provider and routes it through the matching public static
 * setter, which writes one fragment field directly. No value is kept in this class, so injecting
 * twice asks every provider twice. Whether the same object comes back each time depends on the
 * binding behind each provider.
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
public final class BrandShopProductListFragment_MembersInjector implements MembersInjector<BrandShopProductListFragment> {
  /**
   * Each Provider field is final, assigned once in the constructor, and used only by
   * injectMembers.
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
   * The injected type is DisparityComponentProvider, hence the doubled suffix. The value lands in
   * the fragment's filterShortcutBarDisparityProvider field.
   */
  private final Provider<DisparityComponentProvider> disparityComponentProviderProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<CommonGsonProvider> commonGsonProvider;

  /**
   * In this class the navigator and impression-handler providers follow commonGsonProvider.
   * BrandShopMainFragment_MembersInjector places them after viewInteractorGlueProvider, so the two
   * constructors take their arguments in different orders.
   */
  private final Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private final Provider<TTILoggerProvider> ttiLoggerProvider;

  private final Provider<CategoryHelperV2> categoryHelperProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * Every parameter has a distinct Provider type, so a misplaced argument is a compile error
   * rather than a silently swapped dependency.
   */
  public BrandShopProductListFragment_MembersInjector(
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
    // The constructor only stores the providers, so a failing binding is not noticed until
    // injectMembers calls get().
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
   * Each static setter writes its argument into one fragment field with no null check and no other
   * side effect. The fragment field must be visible from this package, and renaming it there
   * requires changing the setter here.
   */
  public static void setCategoryHelper(BrandShopProductListFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  public static void setCommonGsonProvider(BrandShopProductListFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void setCommonListAdapterFactory(BrandShopProductListFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void setCoupangNetwork(BrandShopProductListFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void setDeviceUser(BrandShopProductListFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void setDisparityComponentProvider(BrandShopProductListFragment instance,
      DisparityComponentProvider disparityComponentProvider) {
    // The target field is named filterShortcutBarDisparityProvider rather than after the type, so
    // a search by type name in the fragment finds it under that name.
    instance.filterShortcutBarDisparityProvider = disparityComponentProvider;
  }

  public static void setFontScaleInfoProvider(BrandShopProductListFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void setGlobalDispatcher(BrandShopProductListFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void setHorizontalWidgetImpressionHandler(BrandShopProductListFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  public static void setLinkCategoryGroupNavigator(BrandShopProductListFragment instance,
      LinkCategoryGroupNavigator linkCategoryGroupNavigator) {
    instance.linkCategoryGroupNavigator = linkCategoryGroupNavigator;
  }

  /**
   * referrerStore is written like every other field, through a direct assignment. A null from the
   * provider is stored as null.
   */
  public static void setReferrerStore(BrandShopProductListFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void setResourceWrapper(BrandShopProductListFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void setSchemeHandler(BrandShopProductListFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void setTabMenuHelper(BrandShopProductListFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void setTitleBarBuilder(BrandShopProductListFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void setTtiLoggerProvider(BrandShopProductListFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void setUrlParamsBuilderProvider(BrandShopProductListFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void setViewInteractorGlue(BrandShopProductListFragment instance,
      ViewInteractorGlue viewInteractorGlue) {
    instance.viewInteractorGlue = viewInteractorGlue;
  }

  /**
   * Writes all eighteen fields in the listed order. No setter depends on another field, so the
   * order only fixes which provider is asked first. An exception from any get() stops the
   * sequence, leaving earlier fields updated and later ones unchanged.
   */
  @Override
  public void injectMembers(BrandShopProductListFragment instance) {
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
    // Here the navigator is injected after the JSON helper, matching the constructor's parameter
    // order rather than BrandShopMainFragment_MembersInjector's.
    setLinkCategoryGroupNavigator(instance, linkCategoryGroupNavigatorProvider.get());
    setHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    setTtiLoggerProvider(instance, ttiLoggerProvider.get());
    setCategoryHelper(instance, categoryHelperProvider.get());
    setCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    setTabMenuHelper(instance, tabMenuHelperProvider.get());
    // This is the final assignment; the fragment has all eighteen fields written for this call
    // only once this line completes.
    setFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }
}
