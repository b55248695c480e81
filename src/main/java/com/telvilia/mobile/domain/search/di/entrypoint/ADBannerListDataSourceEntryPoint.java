/*
 * Hilt entry point installed on the application-wide singleton component. Code that is not
 * injected can use it to fetch the ADBannerListDataSource binding.
 */
package com.telvilia.mobile.domain.search.di.entrypoint;

import com.telvilia.mobile.domain.search.data.datasource.banner.ADBannerListDataSource;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn({SingletonComponent.class})
public interface ADBannerListDataSourceEntryPoint {
    @NotNull
    ADBannerListDataSource adBannerListDataSource();
}
