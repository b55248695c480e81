/*
 * Fills the dependency fields of ProductDetailFragment through Dagger's MembersInjector contract.
 * injectMembers asks each of the 21 Provider fields for a value with get() and passes that value
 * to a matching public static setter. Each setter writes the value straight into a non-private
 * field of the fragment. The setters share no state and read nothing back. Because they are
 * static, other injectors can reuse them, as QuickViewActivity's injector does with a base-class
 * injector.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.logger.AutoEasyLoginLogger;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.logger.video.VideoPerformanceLogger;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.domain.checkout.common.network.CheckoutPageExtractorPreloader;
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository;
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.SdpInteractionLoggingJsInterface;
import com.telvilia.mobile.domain.sdp.interfaces.module.QuickViewProvider;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.ProductDetailSummaryLogger;
import com.telvilia.mobile.domain.sdp.monitoring.log.logger.SdpInteractionLogger;
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpLoginPromptV2EasyLoginHandler;
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpSimplifiedOtpLoginHandler;
import com.telvilia.mobile.domain.sdp.util.RecentlyViewedProductForGnbRecorder;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds one Provider per injected field. The provider names follow the dependency type, while the
 * setter names follow the fragment field, so several pairs differ. For example,
 * sdpInteractionLoggerProvider feeds injectInteractionLogger and the fragment's interactionLogger
 * field.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
  /**
   * Read only inside injectMembers, with one get() per injection call. Whether two fragments
   * receive the same CommonViewTypeStore or separate ones is decided by the scope of the binding
   * behind this provider, not by this class.
   */
  private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;

  private Provider<SimpleLoginRepository> simpleLoginRepositoryProvider;

  private Provider<CompassDataController> compassDataControllerProvider;

  private Provider<QuickViewProvider> quickViewProviderProvider;

  private Provider<SdpInteractionLogger> sdpInteractionLoggerProvider;

  private Provider<SdpInteractionLoggingJsInterface> sdpInteractionLoggingJsInterfaceProvider;

  private Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private Provider<FeatureFlagMap> featureFlagMapProvider;

  /**
   * A single Provider whose value type is itself named ImageLoadsPerfLogDecoratorProvider, which
   * is why the suffix is doubled. Its value goes to the fragment's decoratorProvider field through
   * injectDecoratorProvider.
   */
  private Provider<ImageLoadsPerfLogDecoratorProvider> imageLoadsPerfLogDecoratorProviderProvider;

  private Provider<ImageLoadsPerformanceReporter> imageLoadsPerformanceReporterProvider;

  private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;

  /**
   * Feeds injectSummaryLogger, which writes the fragment field summaryLogger rather than a field
   * named after ProductDetailSummaryLogger.
   */
  private Provider<ProductDetailSummaryLogger> productDetailSummaryLoggerProvider;

  private Provider<RecentlyViewedProductForGnbRecorder> recentlyViewedProductForGnbRecorderProvider;

  private Provider<VideoPerformanceLogger> videoPerformanceLoggerProvider;

  /**
   * Feeds injectEasyLoginHandler and the easyLoginHandler field. The simplified OTP handler below
   * has its own provider and field, so both handlers are set on every injection.
   */
  private Provider<SdpLoginPromptV2EasyLoginHandler> sdpLoginPromptV2EasyLoginHandlerProvider;

  private Provider<SdpSimplifiedOtpLoginHandler> sdpSimplifiedOtpLoginHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<CheckoutPageExtractorPreloader> checkoutPageExtractorPreloaderProvider;

  private Provider<AutoEasyLoginLogger> autoEasyLoginLoggerProvider;

  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  /**
   * Runs the 21 setters in a fixed order, calling each provider's get() just before its setter. No
   * setter reads a field set by another, so the order only decides which get() runs first. If one
   * get() throws, the fields set before it stay written and the later ones are left as they were.
   */
  @Override
  public void injectMembers(ProductDetailFragment instance) {
    injectCommonViewTypeStore(instance, commonViewTypeStoreProvider.get());
    injectSimpleLoginRepository(instance, simpleLoginRepositoryProvider.get());
    injectCompassDataController(instance, compassDataControllerProvider.get());
    injectQuickViewProvider(instance, quickViewProviderProvider.get());
    injectInteractionLogger(instance, sdpInteractionLoggerProvider.get());
    injectInteractionLoggingJsInterface(instance, sdpInteractionLoggingJsInterfaceProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectFeatureFlagMap(instance, featureFlagMapProvider.get());
    injectDecoratorProvider(instance, imageLoadsPerfLogDecoratorProviderProvider.get());
    injectImageLoadsPerformanceReporter(instance, imageLoadsPerformanceReporterProvider.get());
    injectCommonListAdapterFactory(instance, commonListAdapterFactoryProvider.get());
    injectSummaryLogger(instance, productDetailSummaryLoggerProvider.get());
    injectRecentlyViewedProductForGnbRecorder(instance, recentlyViewedProductForGnbRecorderProvider.get());
    injectVideoPerformanceLogger(instance, videoPerformanceLoggerProvider.get());
    injectEasyLoginHandler(instance, sdpLoginPromptV2EasyLoginHandlerProvider.get());
    injectSimplifiedOtpLoginHandler(instance, sdpSimplifiedOtpLoginHandlerProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectCheckoutPageExtractorPreloader(instance, checkoutPageExtractorPreloaderProvider.get());
    injectAutoEasyLoginLogger(instance, autoEasyLoginLoggerProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  /**
   * Public and static so the field write can happen without an injector instance, for example from
   * a subclass's injector. It stores the argument as given, with no null check, so passing null
   * stores null.
   */
  public static void injectAutoEasyLoginLogger(ProductDetailFragment instance,
      AutoEasyLoginLogger autoEasyLoginLogger) {
    instance.autoEasyLoginLogger = autoEasyLoginLogger;
  }

  public static void injectCheckoutPageExtractorPreloader(ProductDetailFragment instance,
      CheckoutPageExtractorPreloader checkoutPageExtractorPreloader) {
    instance.checkoutPageExtractorPreloader = checkoutPageExtractorPreloader;
  }

  public static void injectCommonListAdapterFactory(ProductDetailFragment instance,
      CommonListAdapterFactory commonListAdapterFactory) {
    instance.commonListAdapterFactory = commonListAdapterFactory;
  }

  public static void injectCommonViewTypeStore(ProductDetailFragment instance,
      CommonViewTypeStore commonViewTypeStore) {
    instance.commonViewTypeStore = commonViewTypeStore;
  }

  public static void injectCompassDataController(ProductDetailFragment instance,
      CompassDataController compassDataController) {
    instance.compassDataController = compassDataController;
  }

  public static void injectCrashlyticsWrapper(ProductDetailFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * Named after the fragment field decoratorProvider. It takes the
   * ImageLoadsPerfLogDecoratorProvider value that injectMembers reads from
   * imageLoadsPerfLogDecoratorProviderProvider.
   */
  public static void injectDecoratorProvider(ProductDetailFragment instance,
      ImageLoadsPerfLogDecoratorProvider decoratorProvider) {
    instance.decoratorProvider = decoratorProvider;
  }

  public static void injectEasyLoginHandler(ProductDetailFragment instance,
      SdpLoginPromptV2EasyLoginHandler easyLoginHandler) {
    instance.easyLoginHandler = easyLoginHandler;
  }

  public static void injectFeatureFlagMap(ProductDetailFragment instance,
      FeatureFlagMap featureFlagMap) {
    instance.featureFlagMap = featureFlagMap;
  }

  public static void injectFontScaleInfoProvider(ProductDetailFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }

  public static void injectImageLoadRequester(ProductDetailFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  public static void injectSummaryLogger(ProductDetailFragment instance,
      ProductDetailSummaryLogger summaryLogger) {
    instance.summaryLogger = summaryLogger;
  }

  public static void injectQuickViewProvider(ProductDetailFragment instance,
      QuickViewProvider quickViewProvider) {
    instance.quickViewProvider = quickViewProvider;
  }

  public static void injectRecentlyViewedProductForGnbRecorder(ProductDetailFragment instance,
      RecentlyViewedProductForGnbRecorder recentlyViewedProductForGnbRecorder) {
    instance.recentlyViewedProductForGnbRecorder = recentlyViewedProductForGnbRecorder;
  }

  public static void injectImageLoadsPerformanceReporter(ProductDetailFragment instance,
      ImageLoadsPerformanceReporter imageLoadsPerformanceReporter) {
    instance.imageLoadsPerformanceReporter = imageLoadsPerformanceReporter;
  }

  /**
   * Writes interactionLogger from the SdpInteractionLogger provider. The JS interface setter below
   * writes a separate field from its own provider, so nothing here ties the two objects together.
   */
  public static void injectInteractionLogger(ProductDetailFragment instance,
      SdpInteractionLogger interactionLogger) {
    instance.interactionLogger = interactionLogger;
  }

  public static void injectInteractionLoggingJsInterface(ProductDetailFragment instance,
      SdpInteractionLoggingJsInterface interactionLoggingJsInterface) {
    instance.interactionLoggingJsInterface = interactionLoggingJsInterface;
  }

  public static void injectSimplifiedOtpLoginHandler(ProductDetailFragment instance,
      SdpSimplifiedOtpLoginHandler simplifiedOtpLoginHandler) {
    instance.simplifiedOtpLoginHandler = simplifiedOtpLoginHandler;
  }

  public static void injectSimpleLoginRepository(ProductDetailFragment instance,
      SimpleLoginRepository simpleLoginRepository) {
    instance.simpleLoginRepository = simpleLoginRepository;
  }

  public static void injectTabMenuHelper(ProductDetailFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectVideoPerformanceLogger(ProductDetailFragment instance,
      VideoPerformanceLogger videoPerformanceLogger) {
    instance.videoPerformanceLogger = videoPerformanceLogger;
  }
}
