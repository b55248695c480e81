/*
 * Dagger factory for ReviewWriteRepositoryImpl, which needs a ReviewWriteRemoteDataSource and a
 * FileUploadInfoDataSource. get() resolves both from their providers and newInstance passes them
 * to the constructor, remote source first, giving a new repository on every call.
 */
package com.telvilia.mobile.domain.review.data.repository;

import com.telvilia.mobile.domain.review.data.datasource.FileUploadInfoDataSource;
import com.telvilia.mobile.domain.review.data.datasource.ReviewWriteRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewWriteRepositoryImpl_Factory implements Factory<ReviewWriteRepositoryImpl> {
  private final Provider<ReviewWriteRemoteDataSource> remoteSourceProvider;

  private final Provider<FileUploadInfoDataSource> fileUploadSourceProvider;

  public ReviewWriteRepositoryImpl_Factory(
      Provider<ReviewWriteRemoteDataSource> remoteSourceProvider,
      Provider<FileUploadInfoDataSource> fileUploadSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.fileUploadSourceProvider = fileUploadSourceProvider;
  }

  @Override
  public ReviewWriteRepositoryImpl get() {
    // Arguments are evaluated left to right, so remoteSourceProvider is queried before
    // fileUploadSourceProvider; if the first lookup throws, the second is never made.
    return newInstance(remoteSourceProvider.get(), fileUploadSourceProvider.get());
  }

  public static ReviewWriteRepositoryImpl newInstance(ReviewWriteRemoteDataSource remoteSource,
      FileUploadInfoDataSource fileUploadSource) {
    return new ReviewWriteRepositoryImpl(remoteSource, fileUploadSource);
  }
}
