/*
 * Declares a repository that fetches a banner DTO from a URL as a Single, with an optional
 * checksum and optional money value.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.domain.cart.dto.CartCarrotBannerDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartAsyncLandingRepository {

    /**
     * checkSum is a boxed Long, so null is distinct from 0.
     */
    @NotNull
    Single<CartCarrotBannerDTO> getCarrotBanner(
            @NotNull String carrotUrl,
            @Nullable Long checkSum,
            @Nullable CouMoneyVO couMoneyVO);
}
