/*
 * Declares two store requests keyed by store id, each returning an RxJava Single that emits one
 * result or an error.
 */
package com.telvilia.mobile.domain.sdp.data.datasource;

import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo;
import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface SellerStoreDataSource extends DataSource {
    @NotNull
    Single<StoreFollowInfo> requestStoreFollow(@NotNull final String storeId);

    @NotNull
    Single<StoreNotificationInfo> requestStoreFollowNotify(@NotNull final String storeId);
}
