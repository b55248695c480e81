/*
 * Static accessors that read and write a stored registration id string under one preferences key,
 * through the inherited getSharedPref().
 */
package com.telvilia.mobile.domain.notification.model.preference;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;

public class PushSharedPref extends BaseSharedPref {
    public static String getRegistrationId() {
        // Returns null when no value has been stored yet.
        return getSharedPref().getString("GCM_REGISTOR_ID", null);
    }

    public static void setRegistrationId(String registrationId) {
        getSharedPref().putString("GCM_REGISTOR_ID", registrationId);
    }
}
