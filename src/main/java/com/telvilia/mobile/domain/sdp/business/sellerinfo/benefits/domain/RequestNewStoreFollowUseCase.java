/*
 * Use-case contract for following a store. invoke takes a non-null parameter string and returns a
 * Single that emits one StoreFollowInfo or an error, and the interface extends UseCase.
 */
package com.telvilia.mobile.domain.sdp.business.sellerinfo.benefits.domain;

import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestNewStoreFollowUseCase extends UseCase {

    @NotNull
    Single<StoreFollowInfo> invoke(@NotNull final String followActionParams);
}
