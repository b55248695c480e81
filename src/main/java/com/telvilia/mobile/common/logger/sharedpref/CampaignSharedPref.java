/*
 * Contract for one stored campaign string: the getter never returns null, the setter accepts null,
 * and remove deletes it.
 */
package com.telvilia.mobile.common.logger.sharedpref;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CampaignSharedPref extends BaseSharedPreference {
    @NotNull
    String getCampaignInfo();

    void setCampaignInfo(@Nullable String campaign);

    void removeCampaignInfo();
}
