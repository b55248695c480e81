/*
 * Gives the singleton component a SellerReviewJsonParser built around the shared
 * CommonGsonProvider; the provider has no @Singleton scope, so every injection point receives its
 * own parser.
 */
package com.telvilia.mobile.domain.review.di.module

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.domain.review.data.extractor.SellerReviewJsonParser

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface SellerReviewSingletonModule {

    companion object {
        @Provides
        fun createSellerReviewJsonParser(commonGsonProvider: CommonGsonProvider) =
            SellerReviewJsonParser(commonGsonProvider)
    }
}
