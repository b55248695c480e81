/*
 * Declares a repository that takes a non-null additional-info payload and returns the matching
 * CartAdditionalInfo asynchronously, as one RxJava Single emission.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface AdditionalInfoRepository extends Repository {

    /**
     * The payload type is nested in RequestPaginationParams, so only that variant is accepted
     * here.
     */
    @NotNull
    Single<CartAdditionalInfo> invoke(@NotNull RequestPaginationParams.AdditionalInfoPayload requestPaginationParams);
}
