/*
 * Dagger factory for ViewableImpressionLogManagerImpl. get() pulls one instance from each of six
 * providers and hands them to newInstance, which calls the constructor directly.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import com.telvilia.mobile.common.wrapper.AdBatchLoggerWrapper;
import com.telvilia.mobile.common.wrapper.ViewableImpressionWrapper;
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.advertising.logger.ImageEnlargementLogger;
import com.telvilia.mobile.domain.advertising.logger.UEDuplicate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewableImpressionLogManagerImpl_Factory implements Factory<ViewableImpressionLogManagerImpl> {
  private Provider<ViewableImpressionWrapper> viewableImpressionWrapperProvider;

  private Provider<AdvertisingABTest> advertisingABTestProvider;

  private Provider<AdBatchLoggerWrapper> adBatchLoggerWrapperProvider;

  private Provider<AdUELogger> adUELoggerProvider;

  private Provider<UEDuplicate> ueDuplicateProvider;

  private Provider<ImageEnlargementLogger> imageEnlargementLoggerProvider;

  @Override
  public ViewableImpressionLogManagerImpl get() {
    // Providers are resolved in constructor parameter order on every get() call. Each call
    // therefore yields a new manager, even when the providers return shared dependencies.
    return newInstance(viewableImpressionWrapperProvider.get(), advertisingABTestProvider.get(), adBatchLoggerWrapperProvider.get(), adUELoggerProvider.get(), ueDuplicateProvider.get(), imageEnlargementLoggerProvider.get());
  }

  /**
   * Builds a manager from already-resolved dependencies without touching any provider. The
   * argument order must match the constructor's, because several arguments could be confused if
   * swapped.
   */
  public static ViewableImpressionLogManagerImpl newInstance(
      ViewableImpressionWrapper viewableImpressionWrapper,
      AdvertisingABTest advertisingABTest, AdBatchLoggerWrapper adBatchLoggerWrapper,
      AdUELogger adUELogger, UEDuplicate ueDuplicate, ImageEnlargementLogger imageEnlargementLogger) {
    return new ViewableImpressionLogManagerImpl(viewableImpressionWrapper, advertisingABTest, adBatchLoggerWrapper, adUELogger, ueDuplicate, imageEnlargementLogger);
  }
}
