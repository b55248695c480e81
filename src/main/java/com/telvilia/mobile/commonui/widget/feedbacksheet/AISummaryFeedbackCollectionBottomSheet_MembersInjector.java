/*
 * Fills a bottom sheet's crash-reporting wrapper and summary-logger fields from Dagger providers,
 * either together through injectMembers or one at a time through the static helpers.
 */
package com.telvilia.mobile.commonui.widget.feedbacksheet;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AISummaryFeedbackCollectionBottomSheet_MembersInjector implements MembersInjector<AISummaryFeedbackCollectionBottomSheet> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<AISummaryLogger> aISummaryLoggerProvider;

  @Override
  public void injectMembers(AISummaryFeedbackCollectionBottomSheet instance) {
    // get() is called on each injection, so the instance receives whatever the provider yields at
    // that moment; the crash wrapper is set before the logger.
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectAiSummaryLogger(instance, aISummaryLoggerProvider.get());
  }

  public static void injectAiSummaryLogger(AISummaryFeedbackCollectionBottomSheet instance,
      AISummaryLogger logger) {
    // Assigns the field directly with no null check.
    instance.aiSummaryLogger = logger;
  }

  public static void injectCrashlyticsWrapper(AISummaryFeedbackCollectionBottomSheet instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }
}
