/*
 * Data-source contract for a store-follow request. A non-null parameter string goes in, and a
 * Single comes out that emits one StoreFollowInfo or an error.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource;

import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestNewStoreFollowDataSource {

    @NotNull
    Single<StoreFollowInfo> requestStoreFollow(@NotNull final String followActionParams);
}
