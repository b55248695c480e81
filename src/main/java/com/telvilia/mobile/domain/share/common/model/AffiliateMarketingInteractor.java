package com.telvilia.mobile.domain.share.common.model;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Requests an affiliate marketing link; results arrive through Callback. The callback is nullable
 * in both request forms, so a request may be sent with no one notified.
 */
public interface AffiliateMarketingInteractor {

    /**
     * Success can still carry a null VO, which callers must handle apart from onMarketingLinkFail.
     */
    interface Callback {
        void onMarketingLinkSuccess(@Nullable AffiliateMarketingVO affiliateMarketingVO);

        void onMarketingLinkFail();
    }

    /**
     * 입력받은 url과 parameter로 마케팅 링크를 요청한다.
     *
     * @param url Share landing page url
     * @param params Request parameters
     * @param sessId 세션 ID
     * @param callback 결과 callback
     */
    void requestMarketingLink(@NotNull String url, @Nullable Map<String, String> params, @Nullable String sessId,
                              @Nullable AffiliateMarketingInteractor.Callback callback);

    /**
     * 입력받은 url과 상품 정보로 마케팅 링크를 요청한다.
     *
     * @param url Share landing page url
     * @param productId 상품 ID
     * @param vendorItemId 업체 상품 ID
     * @param itemId 아이템 ID
     * @param price 상품 가격
     * @param categoryId 카테고리 ID
     * @param sharePage 공유 페이지
     * @param sessId 세션 ID
     * @param callback 결과 callback
     */
    void requestMarketingLink(@NotNull String url, long productId, long vendorItemId, long itemId,
                              double price, long categoryId, @NotNull String sharePage,
                              @Nullable String sessId, @Nullable AffiliateMarketingInteractor.Callback callback);

    /**
     * 요청을 취소한다.
     */
    void cancel();
}
