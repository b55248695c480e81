/*
 * Dagger factory that builds the query parameters for the reviewable product list remote data
 * source from a SavedStateHandle. get() takes the handle from its provider and passes it to the
 * static provideQueryParams. That method calls the ReviewableProductListViewModelModule companion
 * and returns the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewableProductListRemoteDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewableProductListViewModelModule_Companion_ProvideReviewableProductListRemoteDataSourceQueryParamsFactory implements Factory<ReviewableProductListRemoteDataSource.QueryParams> {
  private Provider<SavedStateHandle> handleProvider;

  @Override
  public ReviewableProductListRemoteDataSource.QueryParams get() {
    // The handle is fetched from the provider on every get() call and is not kept between calls.
    return provideQueryParams(handleProvider.get());
  }

  public static ReviewableProductListRemoteDataSource.QueryParams provideQueryParams(
      SavedStateHandle handle) {
    // Every call runs the module method again, because this factory caches nothing.
    return Preconditions.d(ReviewableProductListViewModelModule.Companion.provideReviewableProductListRemoteDataSourceQueryParams(handle));
  }
}
