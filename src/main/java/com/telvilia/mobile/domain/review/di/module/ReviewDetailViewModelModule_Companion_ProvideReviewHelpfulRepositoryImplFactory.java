/*
 * Supplies the review helpful repository from two inputs, a SavedStateHandle and a remote data
 * source. get draws both from their providers and hands them to the companion module method.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.data.datasource.ReviewHelpfulInfoRemoteDataSource;
import com.telvilia.mobile.domain.review.data.repository.ReviewHelpfulRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ViewModelScoped metadata means Hilt shares one repository for each ViewModel. That caching
 * lives in the component, because get here calls the module method on every call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class ReviewDetailViewModelModule_Companion_ProvideReviewHelpfulRepositoryImplFactory implements Factory<ReviewHelpfulRepository> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<ReviewHelpfulInfoRemoteDataSource> remoteDataSourceProvider;

  @Override
  public ReviewHelpfulRepository get() {
    return provideReviewHelpfulRepositoryImpl(savedStateHandleProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * The parameter order, handle first and data source second, must match the module method.
   */
  public static ReviewHelpfulRepository provideReviewHelpfulRepositoryImpl(
      SavedStateHandle savedStateHandle, ReviewHelpfulInfoRemoteDataSource remoteDataSource) {
    return Preconditions.d(ReviewDetailViewModelModule.Companion.provideReviewHelpfulRepositoryImpl(savedStateHandle, remoteDataSource));
  }
}
