/*
 * Binds five product review list interfaces, for strings, URLs, review summary data, filter info
 * data and review list data, to their implementation classes in the singleton component. Each
 * method only maps a type, so Dagger must be able to build each Impl argument itself, and every
 * binding is marked @Singleton so one instance is shared per singleton component.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListFilterInfoRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListFilterInfoRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ProductReviewListRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ReviewSummaryRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.productreviewlist.ReviewSummaryRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.util.ReviewListPageStringProvider;
import com.telvilia.mobile.domain.review.util.ReviewListPageStringProviderImpl;
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProvider;
import com.telvilia.mobile.domain.review.util.url.ProductReviewListUrlProviderImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn(SingletonComponent.class)
public interface ProductReviewListSingletonModule {

    /**
     * Requests for ReviewListPageStringProvider receive the shared
     * ReviewListPageStringProviderImpl instance.
     */
    @NotNull
    @Binds
    @Singleton
    ReviewListPageStringProvider bindProductReviewListStringProviderImpl(@NotNull ReviewListPageStringProviderImpl stringProvider);

    /**
     * Requests for ProductReviewListUrlProvider receive the shared
     * ProductReviewListUrlProviderImpl instance.
     */
    @NotNull
    @Binds
    @Singleton
    ProductReviewListUrlProvider bindProductReviewListUrlProviderImpl(@NotNull ProductReviewListUrlProviderImpl urlProvider);

    /**
     * Requests for ReviewSummaryRemoteDataSource receive the shared
     * ReviewSummaryRemoteDataSourceImpl.
     */
    @NotNull
    @Binds
    @Singleton
    ReviewSummaryRemoteDataSource bindReviewSummaryRemoteDataSourceImpl(@NotNull ReviewSummaryRemoteDataSourceImpl dataSource);

    /**
     * Requests for ProductReviewListFilterInfoRemoteDataSource receive the shared
     * ProductReviewListFilterInfoRemoteDataSourceImpl.
     */
    @NotNull
    @Binds
    @Singleton
    ProductReviewListFilterInfoRemoteDataSource bindProductReviewListFilterInfoRemoteDataSourceImpl(@NotNull ProductReviewListFilterInfoRemoteDataSourceImpl dataSource);

    @NotNull
    @Binds
    @Singleton
    ProductReviewListRemoteDataSource bindProductReviewListRemoteDataSourceImpl(@NotNull ProductReviewListRemoteDataSourceImpl dataSource);

}
