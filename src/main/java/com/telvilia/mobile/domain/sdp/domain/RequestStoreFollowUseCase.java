/*
 * Use-case contract that takes a non-null store id and emits the store's follow information as a
 * single RxJava result.
 */
package com.telvilia.mobile.domain.sdp.domain;

import com.telvilia.mobile.domain.sdp.dto.StoreFollowInfo;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface RequestStoreFollowUseCase extends UseCase {
    @NotNull
    Single<StoreFollowInfo> invoke(@NotNull String storeId);
}
