/*
 * Supplies a ReviewVideoUploadTaskManager without any inputs by calling
 * CustomerFeedbackSingletonModule.companion and passing the result through Preconditions.d. The
 * scope metadata records the singleton scope.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.file.ReviewVideoUploadTaskManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackSingletonModule_Companion_ProvideReviewVideoUploadTaskManagerFactory implements Factory<ReviewVideoUploadTaskManager> {
  @Override
  public ReviewVideoUploadTaskManager get() {
    return provideReviewVideoUploadTaskManager();
  }

  public static ReviewVideoUploadTaskManager provideReviewVideoUploadTaskManager() {
    return Preconditions.d(CustomerFeedbackSingletonModule.companion.provideReviewVideoUploadTaskManager());
  }

  /**
   * Holds one shared factory instance, created when this holder class is first initialized; the
   * factory has no fields, so one instance can serve every caller.
   */
  private static final class InstanceHolder {
    static final CustomerFeedbackSingletonModule_Companion_ProvideReviewVideoUploadTaskManagerFactory INSTANCE = new CustomerFeedbackSingletonModule_Companion_ProvideReviewVideoUploadTaskManagerFactory();
  }
}
