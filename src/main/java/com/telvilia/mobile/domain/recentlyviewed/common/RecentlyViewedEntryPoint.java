/*
 * Lets code that Hilt does not inject get the RecentlyViewedRemoteIntentBuilder from the singleton
 * component. There, the module binds it to RecentlyViewedRemoteIntentBuilderImpl.
 */
package com.telvilia.mobile.domain.recentlyviewed.common;

import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface RecentlyViewedEntryPoint {
    @NotNull
    RecentlyViewedRemoteIntentBuilder getRecentlyViewedRemoteIntentBuilder();
}
