/*
 * Keeps the campaign tracking string under the single key CAMPAIGN_INFO in the default
 * CoupangSharedPref instance, and reads, commits or removes it there.
 */
package com.telvilia.mobile.common.logger.sharedpref

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref

class CampaignSharedPrefImpl : CampaignSharedPref {

    override val pref: CoupangSharedPref
        get() = CoupangSharedPref.getDefaultInstance()

    override fun getCampaignInfo(): String {
        return pref.getString("CAMPAIGN_INFO", "")
    }

    override fun setCampaignInfo(campaignInfo: String?) {
        pref.commitString("CAMPAIGN_INFO", campaignInfo)
    }

    override fun removeCampaignInfo() {
        pref.remove("CAMPAIGN_INFO")
    }
}
