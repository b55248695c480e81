/*
 * Keeps a record of displayed M1 banners as a single string that can be read, replaced or removed,
 * and also supplies a session id string.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.NotNull;

/**
 * Each method other than removeDisplayedM1Banners reads or writes a non-null string.
 */
public interface DisplayM1BannerDataSource extends DataSource {
    @NotNull
    String getDisplayedM1Banners();

    void setDisplayedM1Banners(@NotNull String banners);

    void removeDisplayedM1Banners();

    @NotNull
    String getSessionId();
}
