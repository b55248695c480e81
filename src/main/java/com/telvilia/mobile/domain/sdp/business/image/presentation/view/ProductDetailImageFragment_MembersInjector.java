/*
 * Member injector that fills the six @Inject fields of ProductDetailImageFragment from six
 * providers. Each field gets its own provider and its own static setter. injectMembers calls every
 * provider once per run and assigns each result, before the fragment uses those fields.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductDetailImageFragment_MembersInjector implements MembersInjector<ProductDetailImageFragment> {
  /**
   * Each final field holds the provider for one injected fragment field. The providers are stored
   * in the constructor and queried only when injectMembers runs.
   */
  private final Provider<FeatureFlagMap> featureFlagMapProvider;

  private final Provider<ImageLoadRequester> imageLoadRequesterProvider;

  private final Provider<CommonGsonProvider> gsonProviderProvider;

  private final Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private final Provider<ImageLoadsPerformanceReporter> performanceReporterProvider;

  private final Provider<ImageLoadsPerfLogDecoratorProvider> logDecoratorProviderProvider;

  /**
   * The argument order here must match the order used by whoever constructs this injector; all six
   * are stored unchanged.
   */
  public ProductDetailImageFragment_MembersInjector(
      Provider<FeatureFlagMap> featureFlagMapProvider,
      Provider<ImageLoadRequester> imageLoadRequesterProvider,
      Provider<CommonGsonProvider> gsonProviderProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider,
      Provider<ImageLoadsPerformanceReporter> performanceReporterProvider,
      Provider<ImageLoadsPerfLogDecoratorProvider> logDecoratorProviderProvider) {
    this.featureFlagMapProvider = featureFlagMapProvider;
    this.imageLoadRequesterProvider = imageLoadRequesterProvider;
    this.gsonProviderProvider = gsonProviderProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
    this.performanceReporterProvider = performanceReporterProvider;
    this.logDecoratorProviderProvider = logDecoratorProviderProvider;
  }

  @Override
  public void injectMembers(ProductDetailImageFragment instance) {
    injectFeatureFlagMap(instance, featureFlagMapProvider.get());
    injectImageLoadRequester(instance, imageLoadRequesterProvider.get());
    injectGsonProvider(instance, gsonProviderProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectPerformanceReporter(instance, performanceReporterProvider.get());
    injectLogDecoratorProvider(instance, logDecoratorProviderProvider.get());
  }

  /**
   * Each static setter writes one field directly, so that field must be visible from this package.
   * Other code can call a setter to set just that one field.
   */
  public static void injectCrashlyticsWrapper(ProductDetailImageFragment instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectLogDecoratorProvider(ProductDetailImageFragment instance,
      ImageLoadsPerfLogDecoratorProvider logDecoratorProvider) {
    instance.logDecoratorProvider = logDecoratorProvider;
  }

  public static void injectFeatureFlagMap(ProductDetailImageFragment instance,
      FeatureFlagMap featureFlagMap) {
    instance.featureFlagMap = featureFlagMap;
  }

  public static void injectGsonProvider(ProductDetailImageFragment instance,
      CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectImageLoadRequester(ProductDetailImageFragment instance,
      ImageLoadRequester imageLoadRequester) {
    instance.imageLoadRequester = imageLoadRequester;
  }

  /**
   * Assigns the performance reporter, which is the last of the six fields.
   */
  public static void injectPerformanceReporter(ProductDetailImageFragment instance,
      ImageLoadsPerformanceReporter performanceReporter) {
    instance.performanceReporter = performanceReporter;
  }
}
