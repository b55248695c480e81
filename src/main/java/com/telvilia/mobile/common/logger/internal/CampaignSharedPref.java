/*
 * Static get, set and clear for a campaign string kept under CAMPAIGN_INFO in the shared
 * CoupangSharedPref store.
 */
package com.telvilia.mobile.common.logger.internal;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class CampaignSharedPref extends BaseSharedPref {

    private static final String CAMPAIGN_INFO = "CAMPAIGN_INFO";

    public static String getCampaignInfo() {
        // An empty string is the default passed to getString for when nothing is stored.
        return getSharedPref().getString(CAMPAIGN_INFO, "");
    }

    public static void clearCampaignInfo() {
        getSharedPref().remove(CAMPAIGN_INFO);
    }

    public static void setCampaignInfo(String campaignReferrer) {
        getSharedPref().putString(CAMPAIGN_INFO, campaignReferrer);
    }
}
