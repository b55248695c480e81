/*
 * Dagger-generated factory for the translate report source implementation, built from one network
 * dependency. Each get() resolves the provider and constructs a new instance, caching nothing.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TranslateReportDataSourceImpl_Factory implements Factory<TranslateReportDataSourceImpl> {
  private final Provider<CoupangNetwork> coupangNetworkProvider;

  // Holds the provider unresolved until get() is called.
  @SuppressWarnings("unchecked")
  public TranslateReportDataSourceImpl_Factory(Provider<CoupangNetwork> coupangNetworkProvider) {
    this.coupangNetworkProvider = coupangNetworkProvider;
  }

  @Override
  public TranslateReportDataSourceImpl get() {
    // Every call yields a separate object.
    return newInstance(coupangNetworkProvider.get());
  }

  public static TranslateReportDataSourceImpl newInstance(CoupangNetwork coupangNetwork) {
    return new TranslateReportDataSourceImpl(coupangNetwork);
  }
}
