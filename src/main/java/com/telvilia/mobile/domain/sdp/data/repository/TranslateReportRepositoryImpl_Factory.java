/*
 * Creates TranslateReportRepositoryImpl instances by resolving a TranslateReportDataSource from
 * its provider and passing it to the constructor.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.data.datasource.TranslateReportDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateReportRepositoryImpl_Factory implements Factory<TranslateReportRepositoryImpl> {
  private Provider<TranslateReportDataSource> sourceProvider;

  @Override
  public TranslateReportRepositoryImpl get() {
    // Fetches the data source at call time, so each get() returns a separate repository.
    return newInstance(sourceProvider.get());
  }

  /**
   * Lets callers build the repository directly from a data source they already hold.
   */
  public static TranslateReportRepositoryImpl newInstance(TranslateReportDataSource source) {
    return new TranslateReportRepositoryImpl(source);
  }
}
