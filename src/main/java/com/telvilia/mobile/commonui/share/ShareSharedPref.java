/*
 * Static accessors over a shared-preferences store from BaseSharedPref for the cash reward flag, a
 * share option index and Facebook login data, with keys exposed as public constants.
 */
package com.telvilia.mobile.commonui.share;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class ShareSharedPref extends BaseSharedPref {
    public static final String CASH_REWARD_ENABLE = "CASH_REWARD_ENABLE";
    public static final String FACEBOOK_CHECKBOX = "FACEBOOK_CHECKBOX";
    public static final String FACEBOOK_NAME = "FACEBOOK_NAME";
    public static final String FACEBOOK_OAUTH_TOKEN = "FACEBOOK_OAUTH_TOKEN";
    public static final String FACEBOOK_EXPIRE_IN = "FACEBOOK_EXPIRE_IN";
    public static final String SHARE_OPTION_SELECTION = "SHARE_OPTION_SELECTION";

    /**
     * Tests only that the key exists, so it returns true even after false is stored;
     * getCashRewardEnable reads the value, defaulting to false.
     */
    public static boolean isCashRewardEnable() {
        return getSharedPref().contains(CASH_REWARD_ENABLE);
    }

    public static boolean getCashRewardEnable() {
        return getSharedPref().getBoolean(CASH_REWARD_ENABLE, false);
    }

    /**
     * Returns 0 when no selection has been saved.
     */
    public static int getShareOptionSelection() {
        return getSharedPref().getInt(SHARE_OPTION_SELECTION, 0);
    }

    public static void setCashRewardEnable(final boolean isEnable) {
        getSharedPref().putBoolean(CASH_REWARD_ENABLE, isEnable);
    }

    public static void setFacebookCheckbox(final boolean isChecked) {
        getSharedPref().putBoolean(FACEBOOK_CHECKBOX, isChecked);
    }

    public static void saveFacebookAuth(String last_trim_modified_name, String oauth_access_token, int expires_in) {
        getSharedPref().putString(FACEBOOK_NAME, last_trim_modified_name);
        getSharedPref().putString(FACEBOOK_OAUTH_TOKEN, oauth_access_token);
        // Stores an absolute expiry in epoch milliseconds: expires_in 3600 gives now plus
        // 3,600,000. The long literal keeps large second counts from overflowing int.
        getSharedPref().putLong(FACEBOOK_EXPIRE_IN, System.currentTimeMillis() + expires_in * 1000L);
        // Saving credentials also turns the Facebook checkbox on.
        setFacebookCheckbox(true);
    }

    public static void setShareOptionSelection(int shareOptionSelection) {
        getSharedPref().putInt(SHARE_OPTION_SELECTION, shareOptionSelection);
    }

}
