/*
 * Reads the device's Google advertising info and stores its ID and limit-ad-tracking flag in
 * shared preferences, writing each value only when it differs from the stored one. It always
 * returns null, and any Exception is logged rather than thrown.
 */
package com.telvilia.mobile.domain.intro.model.interactor.rx;

import android.content.Context;

import com.telvilia.mobile.common.files.AdvertisingSharedPref;
import com.telvilia.mobile.common.files.AppInfoSharedPref;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.concurrent.Callable;

public class GetAdvertisingInfoRunner implements Callable<Void> {

    private final Context context;

    public GetAdvertisingInfoRunner(Context context) {
        this.context = context;
    }

    @Override
    public Void call() {
        try {
            final GoogleAdvertisingIdWrapper.AdInfo advertisingInfo =
                    GoogleAdvertisingIdWrapper.getAdInfo(
                            context,
                            "GetAdvertisingInfoTask.doInBackground() advertisingInfo=");

            // Without an ID nothing is stored, not even the tracking flag.
            if (advertisingInfo == null || advertisingInfo.advertisingId == null) {
                return null;
            }

            // The comparison comes first, so an unchanged ID causes no preference write.
            if (!StringUtil.isEqual(AppInfoSharedPref.getGoogleAid(), advertisingInfo.advertisingId)) {
                AppInfoSharedPref.setGoogleAid(advertisingInfo.advertisingId);
            }

            if (AdvertisingSharedPref.isLimitAdTrackingEnabled() != advertisingInfo.limitAdTrackingEnabled) {
                AdvertisingSharedPref.setLimitAdTrackingEnabled(advertisingInfo.limitAdTrackingEnabled);
            }
        } catch (Exception e) {
            L.error(getClass().getSimpleName(), e);
        }

        return null;
    }
}
