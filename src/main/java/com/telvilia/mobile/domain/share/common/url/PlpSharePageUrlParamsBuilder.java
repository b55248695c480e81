/*
 * Extends UrlParamsBuilder with four nullable string properties for list-page shares: promotion,
 * campaign, title and component. Each setter has a matching getter.
 */
package com.telvilia.mobile.domain.share.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;

import org.jetbrains.annotations.Nullable;

public interface PlpSharePageUrlParamsBuilder extends UrlParamsBuilder {
    void setPromotionId(@Nullable String promotionId);

    @Nullable
    String getPromotionId();

    void setCampaignId(@Nullable String campaignId);

    @Nullable
    String getCampaignId();

    void setTitle(@Nullable String title);

    @Nullable
    String getTitle();

    void setComponentId(@Nullable String componentId);

    @Nullable
    String getComponentId();
}
