/*
 * Stores, reads and clears ad banner template data, and exposes an Observable so callers can
 * follow changes to it.
 */
package com.telvilia.mobile.domain.search.data.datasource.banner;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

public interface AdBannerDcoDataSource {

    void storeAdBannerData(
            @NotNull final DynamicTemplateEntity bannerData
    );

    @NotNull
    DynamicTemplateEntity getAdBannerData();

    void clearAdBannerData();

    @NotNull
    Observable<DynamicTemplateEntity> observeBannerDataChanges();
}
