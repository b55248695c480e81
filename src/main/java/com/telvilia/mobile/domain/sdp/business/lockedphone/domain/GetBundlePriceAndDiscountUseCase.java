/*
 * Use case contract for the combined request, which takes optional attribute and billing URLs and
 * payloads and yields one BundlePriceAndDiscountResponse.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.domain;

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleInfoPayload;
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.DiscountPayload;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GetBundlePriceAndDiscountUseCase extends UseCase {

    /**
     * Every argument except rebuildSdpAtEnd is nullable, and unlike the repository method this one
     * declares no IOException.
     */
    @NotNull
    Single<BundlePriceAndDiscountResponse> invoke(@Nullable String attributeUrl,
                                                  @Nullable BundleInfoPayload recommendPayload,
                                                  @Nullable String billingUrl,
                                                  @Nullable DiscountPayload discountPayload,
                                                  boolean rebuildSdpAtEnd);
}
