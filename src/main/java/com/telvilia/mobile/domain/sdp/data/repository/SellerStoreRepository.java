/*
 * Declares two reads keyed by the same store id. One returns follow state and the other returns
 * follow-notification state, and each comes back as a Single that emits one value or one error.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo;
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreRepository extends Repository {
    @NotNull
    Single<StoreFollowInfo> getStoreFollow(@NotNull String storeId);

    @NotNull
    Single<StoreNotificationInfo> getStoreFollowNotify(@NotNull String storeId);
}
