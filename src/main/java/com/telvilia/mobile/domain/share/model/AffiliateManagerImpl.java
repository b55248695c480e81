/*
 * Keeps the landing type and share source from the last affiliate marketing response given to
 * processResponse. Both getters return null until that call, and the values hold until the next
 * one.
 */
package com.telvilia.mobile.domain.share.model;

import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO;
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager;

public final class AffiliateManagerImpl implements ShareAffiliateManager {
    private String landingType;
    private String shareSource;

    @Override
    public String getLandingType() {
        return this.landingType;
    }

    @Override
    public String getShareSource() {
        return this.shareSource;
    }

    @Override
    public void processResponse(AffiliateMarketingVO response) {
        // A null response clears both fields rather than keeping earlier values.
        this.landingType = response != null ? response.getLandingType() : null;

        this.shareSource = response != null ? response.getShareSource() : null;
    }
}
