/*
 * Fills the dependency fields of a BrandShopMainFragment from eighteen providers kept since
 * construction. The constructor only stores the providers. injectMembers asks each provider for
 * one value and passes it to the matching public static setter, which writes it straight into one
 * fragment field. Nothing is cached between calls, so every injectMembers call asks every provider
 * again. Whether a provider returns a fresh object or a shared one is decided by the binding
 * behind it, not by this class.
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
public final class BrandShopMainFragment_MembersInjector implements MembersInjector<BrandShopMainFragment> {
  /**
   * Each Provider field is final and set once in the constructor, and each is read only inside
   * injectMembers, with one get() per injection.
   */
  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<ResourceWrapper> resourceWrapperProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private final Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider;

  private final Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private final Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  /**
   * The doubled "Provider" comes from the injected type, DisparityComponentProvider. The value it
   * yields ends up in the fragment's filterShortcutBarDisparityProvider field.
   */
  private final Provider<DisparityComponentProvider> disparityComponentProviderProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  /**
   * This provider yields a CommonGsonProvider object, so the field name carries a single
   * "Provider". ttiLoggerProvider and fontScaleInfoProvider below follow the same pattern.
   */
  private final Provider<CommonGsonProvider> commonGsonProvider;

  private final Provider<TTILoggerProvider> ttiLoggerProvider;

  private final Provider<CategoryHelperV2> categoryHelperProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * All eighteen parameter types differ, so passing the arguments in the wrong order fails to
   * compile instead of wiring the wrong dependency.
   */
  public BrandShopMainFragment_MembersInjector(
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<ResourceWrapper> resourceWrapperProvider, Provider<DeviceUser> deviceUserProvider,
      Provider<ReferrerStore> referrerStoreProvider,
      Provider<ViewInteractorGlue> viewInteractorGlueProvider,
      Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider,
      Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider,
      Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider<DisparityComponentProvider> disparityComponentProviderProvider,
      Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<CommonGsonProvider> commonGsonProvider,
      Provider<TTILoggerProvider> ttiLoggerProvider, Provider<CategoryHelperV2> categoryHelperProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProvider) {
    // These are plain assignments in parameter order, and no provider is called here. A provider
    // that throws on get() only shows this once injectMembers runs.
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.resourceWrapperProvider = resourceWrapperProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.referrerStoreProvider = referrerStoreProvider;
    this.viewInteractorGlueProvider = viewInteractorGlueProvider;
    this.linkCategoryGroupNavigatorProvider = linkCategoryGroupNavigatorProvider;
    this.horizontalWidgetImpressionHandlerProvider = horizontalWidgetImpressionHandlerProvider;
    this.urlParamsBuilderProvider = urlParamsBuilderProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.disparityComponentProviderProvider = disparityComponentProviderProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.commonGsonProvider = commonGsonProvider;
    this.ttiLoggerProvider = ttiLoggerProvider;
    this.categoryHelperProvider = categoryHelperProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  /**
   * Each static setter assigns its argument to exactly one fragment field, with no null check and
   * no other effect. The field must therefore be reachable from this package, and renaming it in
   * the fragment needs the matching change here.
   */
  public static void setCategoryHelper(BrandShopMainFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  public static void setCommonGsonProvider(BrandShopMainFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void setCommonListAdapterFactory(BrandShopMainFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void setCoupangNetwork(BrandShopMainFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  public static void setDeviceUser(BrandShopMainFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void setDisparityComponentProvider(BrandShopMainFragment instance,
      DisparityComponentProvider disparityComponentProvider) {
    // The target is filterShortcutBarDisparityProvider, not a field named after the type, so
    // searching the fragment for DisparityComponentProvider leads to that field.
    instance.filterShortcutBarDisparityProvider = disparityComponentProvider;
  }

  public static void setFontScaleInfoProvider(BrandShopMainFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void setGlobalDispatcher(BrandShopMainFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void setHorizontalWidgetImpressionHandler(BrandShopMainFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  public static void setLinkCategoryGroupNavigator(BrandShopMainFragment instance,
      LinkCategoryGroupNavigator linkCategoryGroupNavigator) {
    instance.linkCategoryGroupNavigator = linkCategoryGroupNavigator;
  }

  public static void setReferrerStore(BrandShopMainFragment instance, ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void setResourceWrapper(BrandShopMainFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void setSchemeHandler(BrandShopMainFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void setTabMenuHelper(BrandShopMainFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void setTitleBarBuilder(BrandShopMainFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void setTtiLoggerProvider(BrandShopMainFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void setUrlParamsBuilderProvider(BrandShopMainFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void setViewInteractorGlue(BrandShopMainFragment instance,
      ViewInteractorGlue viewInteractorGlue) {
    instance.viewInteractorGlue = viewInteractorGlue;
  }

  /**
   * Assigns all eighteen fields in the listed order. No setter reads another field, so the order
   * only decides which provider is asked first. If a get() throws, the fields already set keep
   * their new values and the later ones keep what they held, leaving the fragment partly injected.
   */
  @Override
  public void injectMembers(BrandShopMainFragment instance) {
    setTitleBarBuilder(instance, titleBarBuilderProvider.get());
    setResourceWrapper(instance, resourceWrapperProvider.get());
    setDeviceUser(instance, deviceUserProvider.get());
    setReferrerStore(instance, referrerStoreProvider.get());
    setViewInteractorGlue(instance, viewInteractorGlueProvider.get());
    setLinkCategoryGroupNavigator(instance, linkCategoryGroupNavigatorProvider.get());
    setHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    setUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    setSchemeHandler(instance, schemeHandlerProvider.get());
    setGlobalDispatcher(instance, globalDispatcherProvider.get());
    // The disparity value passes through setDisparityComponentProvider into
    // filterShortcutBarDisparityProvider, so fragment code reading that field sees whatever this
    // provider returned.
    setDisparityComponentProvider(instance, disparityComponentProviderProvider.get());
    setCoupangNetwork(instance, coupangNetworkProvider.get());
    setCommonGsonProvider(instance, commonGsonProvider.get());
    setTtiLoggerProvider(instance, ttiLoggerProvider.get());
    setCategoryHelper(instance, categoryHelperProvider.get());
    setCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    setTabMenuHelper(instance, tabMenuHelperProvider.get());
    // This is the last assignment; only after it returns have all eighteen fields been written for
    // this call.
    setFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }
}
