/*
 * Hilt module installed in the singleton component. It binds the RecentlyViewedTracking interface
 * to RecentlyViewedTrackingImpl, so anything that asks for the interface gets the implementation
 * Dagger builds.
 */
package com.telvilia.mobile.domain.recentlyviewed.di.module;

import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedTracking;
import com.telvilia.mobile.domain.recentlyviewed.interactor.RecentlyViewedTrackingImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(SingletonComponent.class)
public interface RecentlyViewedSingletonModule {
  @Binds
  @NotNull
  RecentlyViewedTracking bindRecentlyViewedTracking(
      @NotNull RecentlyViewedTrackingImpl recentlyViewedTrackingImpl);
}
