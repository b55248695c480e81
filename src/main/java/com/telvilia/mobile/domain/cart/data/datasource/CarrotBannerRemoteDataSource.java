/*
 * Declares the carrot banner request: a non-null URL, an optional item id, order total and
 * purchase type, and a required long time, emitting one banner DTO.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.common.dto.CouMoneyVO;
import com.telvilia.mobile.domain.cart.dto.CartCarrotBannerDTO;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Unlike its sibling data sources, it does not extend DataSource.
 */
public interface CarrotBannerRemoteDataSource {
    @NotNull
    Single<CartCarrotBannerDTO> requestGetCarrotBanner(
            @NotNull String url,
            @Nullable Long itemId,
            @Nullable CouMoneyVO orderTotalAmount,
            @Nullable String purchaseType,
            long time
    );
}
