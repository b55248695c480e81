/*
 * Dagger members injector that fills eleven fields of ImageSearchFragment from matching providers.
 * injectMembers pulls one value from each provider and hands it to a static per-field method. That
 * method assigns the field directly. The static methods can also be called on their own to set a
 * single field.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.logger.productunit.logger.ProductUnitImpressionLogger;
import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.search.monitoring.logger.imagesearch.ImageSearchLogger;
import com.telvilia.mobile.domain.search.presentation.navigation.landing.SearchRouter;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Records the fully qualified name of the one qualifier annotation that appears among this
 * injector's bindings.
 */
@QualifierMetadata(
    value = "com.telvilia.mobile.domain.search.di.module.SearchFilterViewController"
)
@DaggerGenerated
public final class ImageSearchFragment_MembersInjector implements MembersInjector<ImageSearchFragment> {
  /**
   * Each provider field supplies one dependency, and get is called on it once per injectMembers
   * call, so an unscoped binding yields a fresh object for every injection.
   */
  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<LegoExposureManager> legoExposureManagerProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private Provider<SearchRouter> searchRouterProvider;

  private Provider<ProductUnitImpressionLogger> productUnitImpressionLoggerProvider;

  private Provider<ImageSearchLogger> imageSearchLoggerProvider;

  private Provider<ULayoutMapConfigurationStore> uLayoutMapConfigurationStoreProvider;

  private Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider;

  private Provider<FilterViewController> filterViewControllerProvider;

  /**
   * Fields are set in declaration order, one provider at a time; if a provider throws, the fields
   * after it stay unset while the earlier ones keep their new values.
   */
  @Override
  public void injectMembers(ImageSearchFragment instance) {
    // Injecting a fragment that was already injected replaces all eleven fields with fresh
    // provider values.
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCrashlytics(instance, crashlyticsWrapperProvider.get());
    injectLegoExposureManager(instance, legoExposureManagerProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectSearchRouter(instance, searchRouterProvider.get());
    injectProductUnitImpressionLogger(instance, productUnitImpressionLoggerProvider.get());
    injectImageSearchLogger(instance, imageSearchLoggerProvider.get());
    injectULayoutMapConfigurationStore(instance, uLayoutMapConfigurationStoreProvider.get());
    injectProductDetailPageDispatcher(instance, productDetailPageDispatcherProvider.get());
    injectFilterViewController(instance, filterViewControllerProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so the fragment's field must not be
   * private and must be visible from this package.
   */
  public static void injectCommonListAdapterFactory(ImageSearchFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectSchemeHandler(ImageSearchFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  /**
   * Named after the field, crashlytics, not after its CrashlyticsWrapper type; every inject method
   * here follows the field name.
   */
  public static void injectCrashlytics(ImageSearchFragment instance,
      CrashlyticsWrapper crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectLegoExposureManager(ImageSearchFragment instance,
      LegoExposureManager legoExposureManager) {
    instance.legoExposureManager = legoExposureManager;
  }

  public static void injectImageLoadRequester(ImageSearchFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectSearchRouter(ImageSearchFragment instance, SearchRouter searchRouter) {
    instance.searchRouter = searchRouter;
  }

  public static void injectProductUnitImpressionLogger(ImageSearchFragment instance,
      ProductUnitImpressionLogger productUnitImpressionLogger) {
    instance.productUnitImpressionLogger = productUnitImpressionLogger;
  }

  public static void injectImageSearchLogger(ImageSearchFragment instance,
      ImageSearchLogger imageSearchLogger) {
    instance.imageSearchLogger = imageSearchLogger;
  }

  public static void injectULayoutMapConfigurationStore(ImageSearchFragment instance,
      ULayoutMapConfigurationStore uLayoutMapConfigurationStore) {
    instance.uLayoutMapConfigurationStore = uLayoutMapConfigurationStore;
  }

  public static void injectProductDetailPageDispatcher(ImageSearchFragment instance,
      ProductDetailPageDispatcher productDetailPageDispatcher) {
    instance.productDetailPageDispatcher = productDetailPageDispatcher;
  }

  public static void injectFilterViewController(ImageSearchFragment instance,
      FilterViewController filterViewController) {
    instance.filterViewController = filterViewController;
  }
}
