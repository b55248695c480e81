/*
 * Supplies a CustomerFeedbackWritingModel with no inputs by calling
 * CustomerFeedbackViewModelModule.companion and passing the result through Preconditions.d. No
 * scope is recorded in its metadata, unlike the singleton-scoped factories in this package.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackWritingModelFactory implements Factory<CustomerFeedbackWritingModel> {
  @Override
  public CustomerFeedbackWritingModel get() {
    return provideCustomerFeedbackWritingModel();
  }

  public static CustomerFeedbackWritingModel provideCustomerFeedbackWritingModel() {
    return Preconditions.d(CustomerFeedbackViewModelModule.companion.provideCustomerFeedbackWritingModel());
  }

  /**
   * Keeps one factory instance, created on first access to this holder class; since the factory
   * holds no state, every caller can share it.
   */
  private static final class InstanceHolder {
    static final CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackWritingModelFactory INSTANCE = new CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackWritingModelFactory();
  }
}
