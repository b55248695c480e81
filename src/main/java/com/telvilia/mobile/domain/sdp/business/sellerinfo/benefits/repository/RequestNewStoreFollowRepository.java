/*
 * Repository contract for following a store. Its signature matches the follow data source: a
 * non-null parameter string in, and a Single emitting one StoreFollowInfo or an error out.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.repository;

import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestNewStoreFollowRepository {

    @NotNull
    Single<StoreFollowInfo> requestStoreFollow(@NotNull final String followActionParams);
}
