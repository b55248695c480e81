/*
 * Injects fourteen dependencies into a BrandShopCollectionFragment by setting its fields.
 * injectMembers takes one value from each stored provider, casts it to the field's type and hands
 * it to the matching static setter, which writes it straight onto the fragment. The providers are
 * the only state this class holds; the values end up in the fragment's own fields. The setters are
 * public and static, so other injectors can set a single field without an instance of this class,
 * as the activity's injector does with CommonActivity_MembersInjector.
 */
package com.telvilia.mobile.domain.brandshop.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelperV2;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BrandShopCollectionFragment_MembersInjector implements MembersInjector<BrandShopCollectionFragment> {
  /**
   * Raw provider fields, one per injected fragment field. Because they are untyped, each get()
   * returns Object, so injectMembers has to cast every result.
   */
  private Provider resourceWrapperProvider;

  private Provider referrerStoreProvider;

  private Provider viewInteractorGlueProvider;

  private Provider deviceUserProvider;

  private Provider wishModelProviderProvider;

  private Provider urlParamsBuilderProviderProvider;

  private Provider schemeHandlerProvider;

  private Provider globalDispatcherProvider;

  private Provider coupangNetworkProvider;

  private Provider commonGsonProviderProvider;

  private Provider ttiLoggerProviderProvider;

  private Provider categoryHelperProvider;

  private Provider commonListAdapterFactoryProvider;

  /**
   * Fourteen providers in all, one for each call in injectMembers.
   */
  private Provider fontScaleInfoProviderProvider;

  /**
   * Calls get() once on every provider each time it runs, so a fragment injected twice asks each
   * provider again. Whether it then receives the same object depends on that provider's binding,
   * not on this code.
   */
  @Override
  public void injectMembers(BrandShopCollectionFragment brandShopCollectionFragment) {
    // Steps run in field order and none reads another's result, so reordering only changes when
    // each get() runs. A provider that yields the wrong type throws ClassCastException here, which
    // leaves the fields assigned before it set and the later ones untouched.
    injectResourceWrapper(brandShopCollectionFragment, (ResourceWrapper) this.resourceWrapperProvider.get());
    injectReferrerStore(brandShopCollectionFragment, (ReferrerStore) this.referrerStoreProvider.get());
    injectViewInteractorGlue(brandShopCollectionFragment, (ViewInteractorGlue) this.viewInteractorGlueProvider.get());
    injectDeviceUser(brandShopCollectionFragment, (DeviceUser) this.deviceUserProvider.get());
    injectWishModelProvider(brandShopCollectionFragment, (WishModelProvider) this.wishModelProviderProvider.get());
    injectUrlParamsBuilderProvider(brandShopCollectionFragment, (UrlParamsBuilderProvider) this.urlParamsBuilderProviderProvider.get());
    injectSchemeHandler(brandShopCollectionFragment, (SchemeHandler) this.schemeHandlerProvider.get());
    injectGlobalDispatcher(brandShopCollectionFragment, (GlobalDispatcher) this.globalDispatcherProvider.get());
    injectCoupangNetwork(brandShopCollectionFragment, (CoupangNetwork) this.coupangNetworkProvider.get());
    injectCommonGsonProvider(brandShopCollectionFragment, (CommonGsonProvider) this.commonGsonProviderProvider.get());
    injectTtiLoggerProvider(brandShopCollectionFragment, (TTILoggerProvider) this.ttiLoggerProviderProvider.get());
    injectCategoryHelper(brandShopCollectionFragment, (CategoryHelperV2) this.categoryHelperProvider.get());
    injectCommonListAdapterFactory(brandShopCollectionFragment, (CommonListAdapterFactory) this.commonListAdapterFactoryProvider.get());
    // Last assignment; once it returns, all fourteen fields hold values from their providers.
    injectFontScaleInfoProvider(brandShopCollectionFragment, (FontScaleInfoProvider) this.fontScaleInfoProviderProvider.get());
  }

  /**
   * Assigns the field directly, so that fragment field must be accessible from this package. There
   * is no null check, so a null argument is stored as is.
   */
  public static void injectFontScaleInfoProvider(BrandShopCollectionFragment brandShopCollectionFragment,
      FontScaleInfoProvider fontScaleInfoProvider) {
    brandShopCollectionFragment.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  /**
   * The field name differs from the parameter type: the CategoryHelperV2 value is stored in
   * categoryHelper.
   */
  public static void injectCategoryHelper(BrandShopCollectionFragment brandShopCollectionFragment,
      CategoryHelperV2 categoryHelperV2) {
    brandShopCollectionFragment.categoryHelper = categoryHelperV2;
  }

  public static void injectCommonListAdapterFactory(BrandShopCollectionFragment brandShopCollectionFragment,
      CommonListAdapterFactory commonListAdapterFactory) {
    brandShopCollectionFragment.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectCommonGsonProvider(BrandShopCollectionFragment brandShopCollectionFragment,
      CommonGsonProvider commonGsonProvider) {
    brandShopCollectionFragment.commonGsonProvider = commonGsonProvider;
  }

  public static void injectCoupangNetwork(BrandShopCollectionFragment brandShopCollectionFragment,
      CoupangNetwork coupangNetwork) {
    brandShopCollectionFragment.coupangNetwork = coupangNetwork;
  }

  public static void injectDeviceUser(BrandShopCollectionFragment brandShopCollectionFragment,
      DeviceUser deviceUser) {
    brandShopCollectionFragment.deviceUser = deviceUser;
  }

  public static void injectGlobalDispatcher(BrandShopCollectionFragment brandShopCollectionFragment,
      GlobalDispatcher globalDispatcher) {
    brandShopCollectionFragment.globalDispatcher = globalDispatcher;
  }

  public static void injectReferrerStore(BrandShopCollectionFragment brandShopCollectionFragment,
      ReferrerStore referrerStore) {
    brandShopCollectionFragment.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(BrandShopCollectionFragment brandShopCollectionFragment,
      ResourceWrapper resourceWrapper) {
    brandShopCollectionFragment.resourceWrapper = resourceWrapper;
  }

  public static void injectSchemeHandler(BrandShopCollectionFragment brandShopCollectionFragment,
      SchemeHandler schemeHandler) {
    brandShopCollectionFragment.schemeHandler = schemeHandler;
  }

  /**
   * The parameter is spelled tTILoggerProvider, but it is written to ttiLoggerProvider.
   */
  public static void injectTtiLoggerProvider(BrandShopCollectionFragment brandShopCollectionFragment,
      TTILoggerProvider tTILoggerProvider) {
    brandShopCollectionFragment.ttiLoggerProvider = tTILoggerProvider;
  }

  public static void injectUrlParamsBuilderProvider(BrandShopCollectionFragment brandShopCollectionFragment,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    brandShopCollectionFragment.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectViewInteractorGlue(BrandShopCollectionFragment brandShopCollectionFragment,
      ViewInteractorGlue viewInteractorGlue) {
    brandShopCollectionFragment.viewInteractorGlue = viewInteractorGlue;
  }

  /**
   * Like every setter here, it overwrites any earlier value in the field and returns nothing.
   */
  public static void injectWishModelProvider(BrandShopCollectionFragment brandShopCollectionFragment,
      WishModelProvider wishModelProvider) {
    brandShopCollectionFragment.wishModelProvider = wishModelProvider;
  }
}
