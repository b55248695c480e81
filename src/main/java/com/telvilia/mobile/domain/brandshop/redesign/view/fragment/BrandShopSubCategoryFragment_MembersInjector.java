/*
 * Fills the dependency fields of a BrandShopSubCategoryFragment for Dagger. injectMembers asks
 * each of its eighteen Provider fields for a value and passes that value to the matching static
 * inject method, which writes it straight into the fragment field with the same role. Each static
 * method sets one field and can be called on its own with a ready value, without any provider. The
 * class keeps no state besides the providers, and the only call order it imposes is the fixed
 * sequence inside injectMembers.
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

/**
 * Implements Dagger's MembersInjector, so a component can fill the fields of an instance it did
 * not construct itself.
 */
@DaggerGenerated
@QualifierMetadata
public final class BrandShopSubCategoryFragment_MembersInjector implements MembersInjector<BrandShopSubCategoryFragment> {
  /**
   * Each provider below is asked for a value on every injectMembers call, so whether two fragments
   * share an instance depends on how the binding is scoped, not on this class.
   */
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ViewInteractorGlue> viewInteractorGlueProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<CoupangNetwork> coupangNetworkProvider;

  private Provider<CommonGsonProvider> commonGsonProvider;

  private Provider<LinkCategoryGroupNavigator> linkCategoryGroupNavigatorProvider;

  private Provider<HorizontalWidgetImpressionHandler> horizontalWidgetImpressionHandlerProvider;

  private Provider<DisparityComponentProvider> disparityComponentProvider;

  private Provider<TTILoggerProvider> ttiLoggerProvider;

  private Provider<CategoryHelperV2> categoryHelperProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * Runs the eighteen assignments one after another on the same instance; if any get() throws, the
   * fields assigned earlier in the sequence stay set and the later ones stay untouched.
   */
  @Override
  public void injectMembers(BrandShopSubCategoryFragment instance) {
    // This order differs from the alphabetical order of the methods below. Each method touches
    // only its own field, so the order only decides which provider is asked first and which
    // failure surfaces first.
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectViewInteractorGlue(instance, viewInteractorGlueProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectCoupangNetwork(instance, coupangNetworkProvider.get());
    injectCommonGsonProvider(instance, commonGsonProvider.get());
    injectLinkCategoryGroupNavigator(instance, linkCategoryGroupNavigatorProvider.get());
    injectHorizontalWidgetImpressionHandler(instance, horizontalWidgetImpressionHandlerProvider.get());
    injectDisparityComponentProvider(instance, disparityComponentProvider.get());
    injectTtiLoggerProvider(instance, ttiLoggerProvider.get());
    injectCategoryHelper(instance, categoryHelperProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    // This is the last assignment; once it returns, all eighteen fields have been written.
    injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
  }

  /**
   * Public and static, so the field can be set without an injector instance. It assigns the field
   * directly with no check, so a null argument is stored as is, and the fragment field must stay
   * visible to this package.
   */
  public static void injectCategoryHelper(BrandShopSubCategoryFragment instance,
      CategoryHelperV2 categoryHelper) {
    instance.categoryHelper = categoryHelper;
  }

  public static void injectCommonGsonProvider(BrandShopSubCategoryFragment instance,
      CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectCommonListAdapterFactory(BrandShopSubCategoryFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  /**
   * Replaces any value already in the field, so calling it after injectMembers overrides the
   * client that was injected.
   */
  public static void injectCoupangNetwork(BrandShopSubCategoryFragment instance,
      CoupangNetwork coupangNetwork) {
    instance.coupangNetwork = coupangNetwork;
  }

  /**
   * This is a plain assignment like the others, so after repeated calls the field holds the value
   * from the last call.
   */
  public static void injectDeviceUser(BrandShopSubCategoryFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectDisparityComponentProvider(BrandShopSubCategoryFragment instance,
      DisparityComponentProvider disparityComponentProvider) {
    instance.disparityComponentProvider = disparityComponentProvider;
  }

  public static void injectFontScaleInfoProvider(BrandShopSubCategoryFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void injectGlobalDispatcher(BrandShopSubCategoryFragment instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  /**
   * Sets only this one field and leaves the fragment's other fields as they are.
   */
  public static void injectHorizontalWidgetImpressionHandler(BrandShopSubCategoryFragment instance,
      HorizontalWidgetImpressionHandler horizontalWidgetImpressionHandler) {
    instance.horizontalWidgetImpressionHandler = horizontalWidgetImpressionHandler;
  }

  public static void injectLinkCategoryGroupNavigator(BrandShopSubCategoryFragment instance,
      LinkCategoryGroupNavigator linkCategoryGroupNavigator) {
    instance.linkCategoryGroupNavigator = linkCategoryGroupNavigator;
  }

  public static void injectReferrerStore(BrandShopSubCategoryFragment instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(BrandShopSubCategoryFragment instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectSchemeHandler(BrandShopSubCategoryFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectTabMenuHelper(BrandShopSubCategoryFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  /**
   * injectMembers calls this first, so the title bar builder is in place before any other field is
   * written.
   */
  public static void injectTitleBarBuilder(BrandShopSubCategoryFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTtiLoggerProvider(BrandShopSubCategoryFragment instance,
      TTILoggerProvider ttiLoggerProvider) {
    // The fragment field receives the TTILoggerProvider object itself, not a Dagger Provider that
    // wraps it.
    instance.ttiLoggerProvider = ttiLoggerProvider;
  }

  public static void injectUrlParamsBuilderProvider(BrandShopSubCategoryFragment instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectViewInteractorGlue(BrandShopSubCategoryFragment instance,
      ViewInteractorGlue viewInteractorGlue) {
    // injectMembers calls this fifth, right after the referrer store is set.
    instance.viewInteractorGlue = viewInteractorGlue;
  }
}
