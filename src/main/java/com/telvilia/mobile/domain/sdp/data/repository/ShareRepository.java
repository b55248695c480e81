/*
 * Declares one call that requests a marketing link of a given type and delivers it as a single
 * AffiliateMarketingVO or an error.
 */
package com.telvilia.mobile.domain.sdp.data.repository;

import com.telvilia.mobile.domain.sdp.dto.ShareContext;
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareRepository {

    /**
     * Only type is required; extraParams and shareContext may be null.
     */
    @NotNull
    Single<AffiliateMarketingVO> requestMarketingLink(@NotNull String type, @Nullable Map<String, String> extraParams, @Nullable ShareContext shareContext);
}
