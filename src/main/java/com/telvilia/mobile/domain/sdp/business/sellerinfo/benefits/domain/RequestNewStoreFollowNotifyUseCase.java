/*
 * Use-case contract for the store-follow notify step. invoke takes a non-null parameter string and
 * returns a Single with one StoreNotificationInfo, and the interface extends UseCase.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain;

import com.telvilia.mobile.domain.sdp.dto.StoreNotificationInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestNewStoreFollowNotifyUseCase extends UseCase {

    @NotNull
    Single<StoreNotificationInfo> invoke(@NotNull final String notifyActionParams);
}
