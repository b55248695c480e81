/*
 * Exposes three objects from the singleton component: a price information detector, a review time
 * provider and a ReviewModelProvider. They serve code that cannot use constructor or field
 * injection, which fetches them through Hilt's EntryPoints accessor.
 */
package com.telvilia.mobile.domain.review.di.module;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(value = SingletonComponent.class)
public abstract interface ReviewModuleEntryPoint {
    
    @org.jetbrains.annotations.NotNull
    public abstract com.telvilia.mobile.domain.review.util.PriceInformationDetector getPriceInformationDetector();
    
    @org.jetbrains.annotations.NotNull
    public abstract com.telvilia.mobile.domain.review.util.ReviewTimeProvider getReviewTimeProvider();
    
    @org.jetbrains.annotations.NotNull
    public abstract com.telvilia.mobile.domain.review.common.module.ReviewModelProvider getReviewModelProvider();
}
