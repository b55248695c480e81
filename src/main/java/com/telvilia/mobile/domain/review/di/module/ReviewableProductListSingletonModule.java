/*
 * Binds four remote data source interfaces for the reviewable product list, covering delete,
 * review demand, repurchase products and undo delete, to their implementations. The module is
 * installed in the application-wide component. Each binding is marked @Singleton, so the component
 * creates at most one instance per interface and every injection shares it. State held by an
 * implementation therefore lives as long as the application component.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.DeleteReviewableProductRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.DeleteReviewableProductRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewDemandRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewDemandRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewRepurchaseReviewProductsRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewRepurchaseReviewProductsRemoteDataSourceImpl;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewUndoDeleteRemoteDataSource;
import com.telvilia.mobile.domain.review.data.datasource.reviewableproductlist.ReviewUndoDeleteRemoteDataSourceImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public interface ReviewableProductListSingletonModule {

    // Here @Singleton on a @Binds method scopes the interface binding itself, so the delete data
    // source is reused across screens whether or not the implementation class has a scope.
    @Binds
    @Singleton
    @NotNull
    DeleteReviewableProductRemoteDataSource bindDeleteReviewableProductRemoteDataSource(@NotNull DeleteReviewableProductRemoteDataSourceImpl bindDeleteReviewableProductRemoteDataSourceImpl);

    @NotNull
    @Binds
    @Singleton
    ReviewDemandRemoteDataSource bindReviewDemandRemoteDataSource(@NotNull ReviewDemandRemoteDataSourceImpl bindReviewDemandRemoteDataSourceImpl);

    // The method name mentions a sub list, but the signature binds
    // ReviewRepurchaseReviewProductsRemoteDataSource, and Dagger goes by the types.
    @NotNull
    @Binds
    @Singleton
    ReviewRepurchaseReviewProductsRemoteDataSource bindReviewRepurchaseSubListRemoteDataSource(@NotNull ReviewRepurchaseReviewProductsRemoteDataSourceImpl bindReviewRepurchaseReviewProductsRemoteDataSourceImpl);

    // Delete and undo-delete are separate singletons. Dagger does not make them share any state,
    // so any coordination between them rests on their implementations.
    @Binds
    @Singleton
    @NotNull
    ReviewUndoDeleteRemoteDataSource bindReviewUndoDeleteRemoteDataSource(@NotNull ReviewUndoDeleteRemoteDataSourceImpl bindReviewUndoDeleteRemoteDataSourceImpl);
}
