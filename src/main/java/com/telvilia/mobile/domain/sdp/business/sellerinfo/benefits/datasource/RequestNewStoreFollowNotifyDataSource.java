/*
 * Data-source contract for a store-follow notify request. It takes a non-null parameter string and
 * returns a Single that emits one StoreNotificationInfo or an error.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.datasource;

import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestNewStoreFollowNotifyDataSource {

    @NotNull
    Single<StoreNotificationInfo> requestStoreFollowNotify(@NotNull final String notifyActionParams);
}
