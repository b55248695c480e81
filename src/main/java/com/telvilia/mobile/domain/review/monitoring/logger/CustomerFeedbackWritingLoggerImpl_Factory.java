/*
 * Creates CustomerFeedbackWritingLoggerImpl objects from a referrer store and writing-screen
 * intent data, each read from its own provider when get() runs.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.presentation.model.CustomerFeedbackWritingIntentData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackWritingLoggerImpl_Factory implements Factory<CustomerFeedbackWritingLoggerImpl> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<CustomerFeedbackWritingIntentData> intentDataProvider;

  /**
   * {@inheritDoc}
   */
  @Override
  public CustomerFeedbackWritingLoggerImpl get() {
    // Nothing is cached, so every call yields a new logger; the providers are read referrer store
    // first, then intent data.
    return newInstance(referrerStoreProvider.get(), intentDataProvider.get());
  }

  /**
   * The fixed argument order mirrors the constructor.
   */
  public static CustomerFeedbackWritingLoggerImpl newInstance(ReferrerStore referrerStore,
      CustomerFeedbackWritingIntentData intentData) {
    return new CustomerFeedbackWritingLoggerImpl(referrerStore, intentData);
  }
}
