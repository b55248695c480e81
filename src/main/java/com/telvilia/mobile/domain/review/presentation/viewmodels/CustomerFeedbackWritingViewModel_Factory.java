/*
 * Creates CustomerFeedbackWritingViewModel objects from three providers: the writing intent data,
 * the writing model and the writing logger. The providers are kept as final fields and resolved
 * only when get() runs. get() passes the three values, in constructor order, to the static
 * newInstance, the only caller of the view model constructor.
 */
package com.telvilia.mobile.domain.review.presentation.viewmodels;

import com.telvilia.mobile.domain.review.monitoring.logger.CustomerFeedbackWritingLogger;
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingIntentData;
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackWritingViewModel_Factory implements Factory<CustomerFeedbackWritingViewModel> {
  private final Provider<CustomerFeedbackWritingIntentData> customerFeedbackWritingIntentDataProvider;

  private final Provider<CustomerFeedbackWritingModel> customerFeedbackWritingModelProvider;

  private final Provider<CustomerFeedbackWritingLogger> customerFeedbackWritingLoggerProvider;

  /**
   * The three providers are stored without null checks. A missing one fails only at the first
   * get(), not here.
   */
  public CustomerFeedbackWritingViewModel_Factory(
      Provider<CustomerFeedbackWritingIntentData> customerFeedbackWritingIntentDataProvider,
      Provider<CustomerFeedbackWritingModel> customerFeedbackWritingModelProvider,
      Provider<CustomerFeedbackWritingLogger> customerFeedbackWritingLoggerProvider) {
    this.customerFeedbackWritingIntentDataProvider = customerFeedbackWritingIntentDataProvider;
    this.customerFeedbackWritingModelProvider = customerFeedbackWritingModelProvider;
    this.customerFeedbackWritingLoggerProvider = customerFeedbackWritingLoggerProvider;
  }

  @Override
  public CustomerFeedbackWritingViewModel get() {
    // The providers are resolved in order: intent data, then model, then logger. Each call yields
    // a new view model, and nothing is cached between calls.
    return newInstance(customerFeedbackWritingIntentDataProvider.get(), customerFeedbackWritingModelProvider.get(), customerFeedbackWritingLoggerProvider.get());
  }

  public static CustomerFeedbackWritingViewModel newInstance(
      CustomerFeedbackWritingIntentData customerFeedbackWritingIntentData,
      CustomerFeedbackWritingModel customerFeedbackWritingModel,
      CustomerFeedbackWritingLogger customerFeedbackWritingLogger) {
    // This can be used directly when all three values are already available.
    return new CustomerFeedbackWritingViewModel(customerFeedbackWritingIntentData, customerFeedbackWritingModel, customerFeedbackWritingLogger);
  }
}
