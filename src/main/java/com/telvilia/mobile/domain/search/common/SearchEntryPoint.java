/*
 * Hilt entry point in the singleton component that lets code outside injection get the deeplink
 * intent builders. The renew builder comes as a Provider, so resolving it is deferred until get()
 * is called.
 */
package com.telvilia.mobile.domain.search.common;

import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface SearchEntryPoint {
    @NotNull
    Provider<SearchRenewRemoteIntentBuilder> getSearchRenewRemoteIntentBuilder();

    @NotNull
    MapFragmentRemoteIntentBuilder getMapFragmentRemoteIntentBuilder();
}
