/*
 * Declares the contract for requesting a marketing link from a bridge URL. The caller passes the
 * URL, the request headers and a list of network interceptors, and gets an RxJava Single that
 * emits an AffiliateMarketingVO.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 브릿지 URL로 마켓팅 링크를 요청하는 레포지토리
 */
public interface AffiliateMarketingRepository extends Repository {

    /**
     * All three arguments are non-null, so a caller with no headers or interceptors passes an
     * empty map or an empty list.
     */
    @NotNull
    Single<AffiliateMarketingVO> requestMarketingLink(@NotNull String bridgeUrl,
                                                      @NotNull Map<String, String> headers,
                                                      @NotNull List<? extends Interceptor<?>> interceptors);

    final class DefaultImpls {}
}
