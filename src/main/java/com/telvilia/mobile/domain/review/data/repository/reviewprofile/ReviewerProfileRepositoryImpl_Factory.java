/*
 * Dagger factory for ReviewerProfileRepositoryImpl, which needs a profile data source and a file
 * upload info data source. get reads both providers and passes the values to newInstance, which
 * calls the constructor.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewprofile;

import com.telvilia.mobile.domain.review.data.datasource.FileUploadInfoDataSource;
import com.telvilia.mobile.domain.review.data.datasource.ReviewerProfileDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewerProfileRepositoryImpl_Factory implements Factory<ReviewerProfileRepositoryImpl> {
  private Provider<ReviewerProfileDataSource> dataSourceProvider;

  private Provider<FileUploadInfoDataSource> fileUploadInfoDataSourceProvider;

  @Override
  public ReviewerProfileRepositoryImpl get() {
    // A new repository is built per call, from whatever the two providers return at that moment.
    return newInstance(dataSourceProvider.get(), fileUploadInfoDataSourceProvider.get());
  }

  /**
   * Arguments follow the constructor's order: the profile data source first, then the file upload
   * info source.
   */
  public static ReviewerProfileRepositoryImpl newInstance(ReviewerProfileDataSource dataSource,
      FileUploadInfoDataSource fileUploadInfoDataSource) {
    return new ReviewerProfileRepositoryImpl(dataSource, fileUploadInfoDataSource);
  }
}
