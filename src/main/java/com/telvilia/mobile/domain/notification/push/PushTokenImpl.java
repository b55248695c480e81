/*
 * Reads the stored push registration id from PushSharedPref on each call, with nothing cached
 * here.
 */
package com.telvilia.mobile.domain.notification.push;

import com.telvilia.mobile.domain.notification.interfaces.push.PushToken;
import com.telvilia.mobile.domain.notification.model.preference.PushSharedPref;

public final class PushTokenImpl implements PushToken {

    @Override
    public String getGCMRegisterId() {
        return PushSharedPref.getRegistrationId();
    }
}
