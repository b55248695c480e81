/*
 * Sets seven fields of a SimilarProductFullScreenBottomSheetFragment. The constructor keeps one
 * provider per dependency, and injectMembers pulls one value from each provider and passes it to
 * the matching static setter, which assigns the fragment's field. Because the setters are public
 * and static, a single field can be set on its own without the others.
 */
package com.telvilia.mobile.domain.search.presentation.view.bottomsheet;

import com.telvilia.mobile.common.lego.LegoExposureManager;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SimilarProductFullScreenBottomSheetFragment_MembersInjector implements MembersInjector<SimilarProductFullScreenBottomSheetFragment> {
  /**
   * Providers stay unread until injectMembers, so each injection asks them afresh for a value.
   */
  private final Provider<CommonGsonProvider> commonGsonProviderProvider;

  private final Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  private final Provider<SearchStringResources> searchStringResourcesProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<LegoExposureManager> legoExposureManagerProvider;

  private final Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider;

  private final Provider<SearchTrackingLogger> searchTrackingLoggerProvider;

  /**
   * Argument order fixes which provider feeds which field; nothing is called or null-checked until
   * injectMembers.
   */
  public SimilarProductFullScreenBottomSheetFragment_MembersInjector(
      Provider<CommonGsonProvider> commonGsonProviderProvider,
      Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider,
      Provider<SearchStringResources> searchStringResourcesProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<LegoExposureManager> legoExposureManagerProvider,
      Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider,
      Provider<SearchTrackingLogger> searchTrackingLoggerProvider) {
    this.commonGsonProviderProvider = commonGsonProviderProvider;
    this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
    this.searchStringResourcesProvider = searchStringResourcesProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.legoExposureManagerProvider = legoExposureManagerProvider;
    this.productDetailPageDispatcherProvider = productDetailPageDispatcherProvider;
    this.searchTrackingLoggerProvider = searchTrackingLoggerProvider;
  }

  @Override
  public void injectMembers(SimilarProductFullScreenBottomSheetFragment instance) {
    // Fetches follow this list, not the order of the setters below; a get() that throws leaves
    // earlier fields set and later ones untouched.
    injectCommonGsonProvider(instance, commonGsonProviderProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectSearchStringResources(instance, searchStringResourcesProvider.get());
    // The crashlytics field receives the CrashlyticsWrapper; the setter is named after the field,
    // not the type.
    injectCrashlytics(instance, crashlyticsWrapperProvider.get());
    injectLegoExposureManager(instance, legoExposureManagerProvider.get());
    injectProductDetailPageDispatcher(instance, productDetailPageDispatcherProvider.get());
    injectSearchTrackingLogger(instance, searchTrackingLoggerProvider.get());
  }

  /**
   * Plain assignment with no checks; a second call overwrites the earlier value.
   */
  public static void injectCommonGsonProvider(
      SimilarProductFullScreenBottomSheetFragment instance, CommonGsonProvider commonGsonProvider) {
    instance.commonGsonProvider = commonGsonProvider;
  }

  public static void injectCommonListAdapterFactory(
      SimilarProductFullScreenBottomSheetFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectCrashlytics(SimilarProductFullScreenBottomSheetFragment instance,
      CrashlyticsWrapper crashlytics) {
    instance.crashlytics = crashlytics;
  }

  /**
   * Assigns the field directly, so the field must be visible to this package.
   */
  public static void injectLegoExposureManager(
      SimilarProductFullScreenBottomSheetFragment instance,
      LegoExposureManager legoExposureManager) {
    instance.legoExposureManager = legoExposureManager;
  }

  /**
   * Assigned sixth, so if an earlier provider fails, this field keeps its prior value.
   */
  public static void injectProductDetailPageDispatcher(
      SimilarProductFullScreenBottomSheetFragment instance,
      ProductDetailPageDispatcher productDetailPageDispatcher) {
    instance.productDetailPageDispatcher = productDetailPageDispatcher;
  }

  /**
   * Set third by injectMembers even though it is declared later here.
   */
  public static void injectSearchStringResources(
      SimilarProductFullScreenBottomSheetFragment instance,
      SearchStringResources searchStringResources) {
    instance.searchStringResources = searchStringResources;
  }

  /**
   * Set last by injectMembers, after the product detail dispatcher.
   */
  public static void injectSearchTrackingLogger(
      SimilarProductFullScreenBottomSheetFragment instance,
      SearchTrackingLogger searchTrackingLogger) {
    instance.searchTrackingLogger = searchTrackingLogger;
  }
}
