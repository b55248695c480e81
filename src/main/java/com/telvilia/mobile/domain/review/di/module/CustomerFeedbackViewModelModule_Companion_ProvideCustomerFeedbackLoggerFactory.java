/*
 * Supplies a FeedbackLogger built from two inputs, IntentProductData and ReferrerStore, each taken
 * from its own provider, and delegates construction to CustomerFeedbackViewModelModule.companion.
 * No scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.monitoring.logger.FeedbackLogger;
import com.telvilia.mobile.domain.review.presentation.model.IntentProductData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackViewModelModule_Companion_ProvideCustomerFeedbackLoggerFactory implements Factory<FeedbackLogger> {
  private Provider<IntentProductData> dataProvider;

  private Provider<ReferrerStore> storeProvider;

  @Override
  public FeedbackLogger get() {
    // Both providers are queried on every call, data first and then store, and the values are
    // passed in that order; the IntentProductData factory in this package produces the first input
    // type.
    return provideCustomerFeedbackLogger(dataProvider.get(), storeProvider.get());
  }

  public static FeedbackLogger provideCustomerFeedbackLogger(IntentProductData data,
      ReferrerStore store) {
    return Preconditions.d(CustomerFeedbackViewModelModule.companion.provideCustomerFeedbackLogger(data, store));
  }
}
