/*
 * Keeps campaign information as one string under the CAMPAIGN_INFO key in the shared preference
 * store from BaseSharedPref; reads pass an empty string as the default.
 */
package com.telvilia.mobile.common.logger.internal.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

@Deprecated
public class CampaignSharedPref extends BaseSharedPref {

	public static String getCampaignInfo() {
		return getSharedPref().getString("CAMPAIGN_INFO", "");
	}

	public static void clearCampaignInfo() {
		getSharedPref().remove("CAMPAIGN_INFO");
	}

	public static void setCampaignInfo(String campaignInfo) {
		getSharedPref().putString("CAMPAIGN_INFO", campaignInfo);
	}
}
