/*
 * Builds CustomerFeedbackRepositoryImpl objects from two dependencies, a
 * CustomerFeedbackDataSource and a FileUploadInfoDataSource, each resolved from its own provider
 * in get() and passed to newInstance.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback;

import com.telvilia.mobile.domain.review.data.datasource.FileUploadInfoDataSource;
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.CustomerFeedbackDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackRepositoryImpl_Factory implements Factory<CustomerFeedbackRepositoryImpl> {
  private Provider<CustomerFeedbackDataSource> customerFeedbackDataSourceProvider;

  private Provider<FileUploadInfoDataSource> fileUploadInfoDataSourceProvider;

  @Override
  public CustomerFeedbackRepositoryImpl get() {
    // Arguments are resolved left to right, with the feedback source first. The two have different
    // types, so passing them to newInstance in the wrong order would not compile.
    return newInstance(customerFeedbackDataSourceProvider.get(), fileUploadInfoDataSourceProvider.get());
  }

  public static CustomerFeedbackRepositoryImpl newInstance(
      CustomerFeedbackDataSource customerFeedbackDataSource,
      FileUploadInfoDataSource fileUploadInfoDataSource) {
    return new CustomerFeedbackRepositoryImpl(customerFeedbackDataSource, fileUploadInfoDataSource);
  }
}
