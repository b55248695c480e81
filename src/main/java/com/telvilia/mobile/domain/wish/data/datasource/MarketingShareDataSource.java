/*
 * Affiliate link request contract: sends a request to a URL with an optional map body and an
 * optional interceptor list, returning a Single that emits the affiliate marketing result.
 */
package com.telvilia.mobile.domain.wish.data.datasource;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 어필리에이트 링크 획득
 */
public interface MarketingShareDataSource {
    @NotNull
    Single<AffiliateMarketingVO> requestMarketingLink(
            @NotNull final String url,
            @Nullable final Map<String, ?> body,
            @Nullable final List<? extends Interceptor<?>> interceptor
    );
}
