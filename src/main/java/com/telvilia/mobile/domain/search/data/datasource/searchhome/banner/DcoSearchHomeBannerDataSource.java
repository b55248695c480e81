/*
 * Declares one operation that takes an api string and returns a Single emitting a
 * DynamicTemplateEntity, alongside the other DataSource types.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.banner;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface DcoSearchHomeBannerDataSource extends DataSource {
    @NotNull
    Single<DynamicTemplateEntity> invoke(@NotNull String api);
}
