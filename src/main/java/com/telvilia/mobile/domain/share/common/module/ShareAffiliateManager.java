/*
 * Takes an affiliate marketing response, which may be null, and exposes share source and landing
 * type values, either of which may be null.
 */
package com.telvilia.mobile.domain.share.common.module;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;

public interface ShareAffiliateManager {
    void processResponse(@Nullable AffiliateMarketingVO affiliateMarketingVO);
    @Nullable
    String getShareSource();
    @Nullable
    String getLandingType();
}
