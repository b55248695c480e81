/*
 * Injects a NudgeReviewBottomSheet's crash reporting wrapper and its review list logger.
 * injectMembers calls get() once on each provider and hands the result to a static setter, which
 * assigns the field directly.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.review.monitoring.logger.ProductReviewListLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NudgeReviewBottomSheet_MembersInjector implements MembersInjector<NudgeReviewBottomSheet> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<ProductReviewListLogger> productReviewListLoggerProvider;

  @Override
  public void injectMembers(NudgeReviewBottomSheet instance) {
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectProductReviewListLogger(instance, productReviewListLoggerProvider.get());
  }

  public static void injectCrashlyticsWrapper(NudgeReviewBottomSheet instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  /**
   * The setter's name and the field it writes differ: the value lands in the sheet's field named
   * logger.
   */
  public static void injectProductReviewListLogger(NudgeReviewBottomSheet instance,
      ProductReviewListLogger logger) {
    instance.logger = logger;
  }
}
