/*
 * Remote source for dynamic advertisement templates. Given an endpoint that may be null, it emits
 * one RequestResult wrapping a DynamicTemplateEntity, or an error.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.domain.home.data.repository.RequestResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdvertisementRemoteDataSource extends DataSource {
    @NotNull
    Single<RequestResult<DynamicTemplateEntity>> getAdvertisementData(@Nullable String endpoint);
}
