/*
 * Builds network requests that ask for an affiliate marketing link and deliver the parsed JSON
 * response through the given interceptor. The two overloads match the interactor's two
 * requestMarketingLink forms. One takes separate product, item, price, category and page fields;
 * the other takes a free-form parameter map. Both accept a null session id.
 */
package com.telvilia.mobile.domain.share.common.model;

import com.telvilia.mobile.domain.share.common.dto.JsonAffiliateMarketingVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AffiliateMarketingRequestBuilder {
    @NotNull
    IRequest<JsonAffiliateMarketingVO> build(
        @NotNull String url,
        long productId,
        long vendorItemId,
        long itemId,
        double price,
        long categoryId,
        @NotNull String sharePage,
        @Nullable String sessId,
        @NotNull Interceptor<JsonAffiliateMarketingVO> callback
    );

    /**
     * The map may be null, but the interceptor must not be.
     */
    @NotNull
    IRequest<JsonAffiliateMarketingVO> build(
        @NotNull String url,
        @Nullable Map<String, String> params,
        @Nullable String sessId,
        @NotNull Interceptor<JsonAffiliateMarketingVO> callback
    );
}
