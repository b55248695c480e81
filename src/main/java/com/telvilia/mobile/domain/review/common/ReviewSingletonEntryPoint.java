/*
 * Hilt entry point on the singleton component, so code outside injection can pull the app-wide
 * ReviewModelProvider and ReviewListRemoteIntentBuilder from the application graph, for example
 * through EntryPoints.get with the application context.
 */
package com.telvilia.mobile.domain.review.common;

import com.telvilia.mobile.domain.review.common.deeplink.ReviewListRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface ReviewSingletonEntryPoint {
    @NotNull
    ReviewModelProvider getReviewModelProvider();
    @NotNull
    ReviewListRemoteIntentBuilder getReviewListRemoteIntentBuilder();
}
