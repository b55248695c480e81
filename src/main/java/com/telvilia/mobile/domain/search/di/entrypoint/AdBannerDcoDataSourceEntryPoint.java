/*
 * Hilt entry point on the singleton component, so code that Hilt does not inject can still pull
 * the application-level AdBannerDcoDataSource from that graph.
 */
package com.telvilia.mobile.domain.search.di.entrypoint;

import com.telvilia.mobile.domain.search.data.datasource.banner.AdBannerDcoDataSource;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

/**
 * Application 수준 DI 컨테이너의 DataSource를 주입받기 위한 EntryPoint.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface AdBannerDcoDataSourceEntryPoint {

    @NotNull
    AdBannerDcoDataSource adBannerDcoDataSource();

}
