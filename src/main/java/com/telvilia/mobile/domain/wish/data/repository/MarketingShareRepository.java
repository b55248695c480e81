/*
 * Declares a request for a marketing share link. It takes a URL, optional query parameters and
 * optional interceptors, and emits one AffiliateMarketingVO.
 */
package com.telvilia.mobile.domain.wish.data.repository;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MarketingShareRepository {

    /**
     * Both queryParams and interceptorList are nullable, so implementations must accept a call
     * that supplies only the URL.
     */
    @NotNull
    Single<AffiliateMarketingVO> requestMarketingLink(
            @NotNull String url,
            @Nullable Map<String, ? extends Object> queryParams,
            @Nullable List<? extends Interceptor<?>> interceptorList
    );
}
