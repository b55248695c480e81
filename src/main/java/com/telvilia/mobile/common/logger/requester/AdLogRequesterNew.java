/*
 * Abstracts creating an AdLogRequester.Request from a campaign provider, a network provider and an
 * optional base URL; Request itself falls back to its default endpoint when the URL is null.
 */
package com.telvilia.mobile.common.logger.requester;

import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.network.NetworkUtilProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdLogRequesterNew {
    @NotNull
    AdLogRequester.Request newAdLogRequest(
            @NotNull CampaignLogProvider campaignLogProvider,
            @NotNull NetworkUtilProvider networkUtilProvider,
            @Nullable String baseUrl
    );
}
