/*
 * Implements AdLogRequesterNew by wrapping its three arguments, unchanged, into a new
 * AdLogRequester.Request on every call, so a null baseUrl passes through as null.
 */
package com.telvilia.mobile.common.logger.requester

import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.NetworkUtilProvider

class AdLogRequesterNewImpl: AdLogRequesterNew{
    override fun newAdLogRequest(
        campaignLogProvider: CampaignLogProvider,
        networkUtilProvider: NetworkUtilProvider,
        baseUrl: String?
    ): AdLogRequester.Request {
        return AdLogRequester.Request(campaignLogProvider, networkUtilProvider, baseUrl)
    }

}
