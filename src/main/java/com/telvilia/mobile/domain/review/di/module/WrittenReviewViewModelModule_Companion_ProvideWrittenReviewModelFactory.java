/*
 * Dagger factory for WrittenReviewModel with no dependencies. get() forwards to the static
 * provideWrittenReviewModel, which calls the WrittenReviewViewModelModule companion and returns
 * the value through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.WrittenReviewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WrittenReviewViewModelModule_Companion_ProvideWrittenReviewModelFactory implements Factory<WrittenReviewModel> {
  @Override
  public WrittenReviewModel get() {
    return provideWrittenReviewModel();
  }

  public static WrittenReviewModel provideWrittenReviewModel() {
    return Preconditions.d(WrittenReviewViewModelModule.Companion.provideWrittenReviewModel());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when this nested class is
   * first used. The factory is stateless, so one instance can serve every caller.
   */
  private static final class InstanceHolder {
    static final WrittenReviewViewModelModule_Companion_ProvideWrittenReviewModelFactory INSTANCE = new WrittenReviewViewModelModule_Companion_ProvideWrittenReviewModelFactory();
  }
}
