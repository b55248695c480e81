/*
 * Dagger factory for LLMReviewFeedBackLoggerImp, which has no dependencies: get() delegates to the
 * public static newInstance, so every call constructs a fresh logger and nothing is cached here.
 */
package com.telvilia.mobile.commonui.logger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LLMReviewFeedBackLoggerImp_Factory implements Factory<LLMReviewFeedBackLoggerImp> {
  @Override
  public LLMReviewFeedBackLoggerImp get() {
    return newInstance();
  }

  public static LLMReviewFeedBackLoggerImp newInstance() {
    return new LLMReviewFeedBackLoggerImp();
  }

  private static final class InstanceHolder {
    static final LLMReviewFeedBackLoggerImp_Factory INSTANCE = new LLMReviewFeedBackLoggerImp_Factory();
  }
}
