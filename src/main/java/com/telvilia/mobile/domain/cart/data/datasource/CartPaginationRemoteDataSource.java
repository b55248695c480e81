/*
 * Declares the cart page network calls: the first page, a supplement, delivery date and benefit
 * summary, landing info, bottom sheet data, and the almost-out-of-stock submit. Each returns a
 * non-null Single that emits one value or an error. The first three accept an optional interceptor
 * list; the submit takes optional header, body, vendor item ids and page view id.
 */
package com.telvilia.mobile.domain.cart.data.datasource;

import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetDataVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartBottomSheetSubmitVO;
import com.telvilia.mobile.domain.cart.dto.vo.CartSupplementVO;
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartPaginationRemoteDataSource extends DataSource {
    /**
     * Parameters are a flat string map, unlike the later calls, which take typed payloads from
     * RequestPaginationParams.
     */
    @NotNull
    Single<CartPageVO> getFirstPage(
            @Nullable List<? extends Interceptor<?>> interceptors,
            @NotNull Map<String, String> requestParams
    );

    @NotNull
    Single<CartSupplementVO> getSupplement(
            @Nullable List<? extends Interceptor<?>> interceptors,
            @Nullable String url,
            @NotNull RequestPaginationParams.SupplementPayload params
    );

    /**
     * The URL comes first and is required here, while getSupplement takes interceptors first and
     * allows a null URL.
     */
    @NotNull
    Single<CartTotalSummary> getPddAndBenefit(
            @NotNull String url,
            @Nullable List<? extends Interceptor<?>> interceptors,
            @NotNull RequestPaginationParams.TotalSummaryPayload totalSummaryParams
    );

    @NotNull
    Single<CartAdditionalLandingInfo> getAdditionalLandingInfo(
            @NotNull String url
    );

    @NotNull
    Single<CartBottomSheetDataVO> getBottomSheetData(@NotNull String url);

    @NotNull
    Single<CartBottomSheetSubmitVO> submitAlmostOosData(
            @NotNull String url,
            @Nullable Map<String, ? extends Object> header,
            @Nullable Map<String, ? extends Object> body,
            @Nullable List<String> vendorItemIds,
            @Nullable String pvId
    );
}
