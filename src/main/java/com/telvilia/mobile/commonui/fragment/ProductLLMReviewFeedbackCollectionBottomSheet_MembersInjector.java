/*
 * Fills the two injected fields of ProductLLMReviewFeedbackCollectionBottomSheet: a crash
 * reporting wrapper and a review feedback logger. injectMembers takes one value from each provider
 * and hands it to a public static setter, so the same assignment can also be made directly with a
 * chosen value.
 */
package com.telvilia.mobile.commonui.fragment;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.logger.LLMReviewFeedBackLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductLLMReviewFeedbackCollectionBottomSheet_MembersInjector implements MembersInjector<ProductLLMReviewFeedbackCollectionBottomSheet> {
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<LLMReviewFeedBackLogger> llmReviewFeedBackLoggerProvider;

  @Override
  public void injectMembers(ProductLLMReviewFeedbackCollectionBottomSheet instance) {
    // Each value is fetched and assigned before the next is fetched, so a failing provider leaves
    // the crash wrapper set and the logger unassigned.
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectLlmReviewFeedBackLogger(instance, llmReviewFeedBackLoggerProvider.get());
  }

  public static void injectCrashlyticsWrapper(
      ProductLLMReviewFeedbackCollectionBottomSheet instance, CrashlyticsWrapper crashlyticsWrapper) {
    // This writes straight to the fragment's field, so that field must not be private.
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectLlmReviewFeedBackLogger(
      ProductLLMReviewFeedbackCollectionBottomSheet instance,
      LLMReviewFeedBackLogger llmReviewFeedBackLogger) {
    instance.llmReviewFeedBackLogger = llmReviewFeedBackLogger;
  }
}
