/*
 * Contract between the product list screen and an RN view: it exposes loaded data and a cart
 * session id, accepts layout maps, filter payloads, total counts and TTI events, and opens share,
 * RN filter panel and product detail screens. Listeners added through addListener receive filter
 * updates and data-ready callbacks until removed.
 */
package com.telvilia.mobile.domain.plp.common.data;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RNProductListAgent {

    /**
     * Lets callers check for data before calling getData, which is nullable and may return null.
     */
    boolean hasData();

    @Nullable
    Object getData();

    void setSduiLayoutMap(@NotNull Map<String, ? extends Object> layoutMap, @Nullable String versionKey);

    void onFilterLoaded(@Nullable String jsonPayload, @Nullable Integer totalCount,
                       boolean isFilterDebugMode);

    @Nullable
    String getCartSessionId();

    /**
     * totalCount 값 업데이트
     */
    void updateTotalCount(@Nullable Integer totalCount);


    /**
     * TTI 이벤트를 받아서 처리
     */
    void onTTIEvent(@Nullable String jsonPayload, @Nullable String _ignoredParam);

    /**
     * 공유 다이얼로그를 호출합니다.
     */
    void openShareDialog(@Nullable String params);

    /**
     * RN 필터패널 오픈
     */
    void openFilterPanel(@Nullable String product_list_id, @Nullable String filterDebugMode);

    /**
     * 상품 상세화면 오픈
     */
    void openProductDetail(@NotNull String productId, @Nullable String productName,
                          @Nullable String imagePath, @Nullable String productPrice,
                          @Nullable String vendorId, @Nullable String itemId, @Nullable String vendorItemId);

    void addListener(@NotNull RNProductListListener listener);

    void removeListener(@NotNull RNProductListListener listener);
}
