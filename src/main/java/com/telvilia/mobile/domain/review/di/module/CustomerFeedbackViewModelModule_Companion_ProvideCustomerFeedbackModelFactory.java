/*
 * Supplies a CustomerFeedbackModel with no inputs by calling
 * CustomerFeedbackViewModelModule.companion and passing the result through Preconditions.d. No
 * scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackModelFactory implements Factory<CustomerFeedbackModel> {
  @Override
  public CustomerFeedbackModel get() {
    return provideCustomerFeedbackModel();
  }

  public static CustomerFeedbackModel provideCustomerFeedbackModel() {
    return Preconditions.d(CustomerFeedbackViewModelModule.companion.provideCustomerFeedbackModel());
  }

  /**
   * Keeps one factory instance, created on first access to this holder class; with no fields, a
   * single instance is enough.
   */
  private static final class InstanceHolder {
    static final CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackModelFactory INSTANCE = new CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackModelFactory();
  }
}
