/*
 * Runs as a Callable that fetches the device's advertising info and copies the id and the
 * limit-ad-tracking flag into shared preferences. Each value is written only when it differs from
 * the stored one. Any exception is only debug-logged and the call returns null, so callers always
 * see it complete normally.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx;

import android.content.Context;

import com.telvilia.mobile.common.data.sharedpref.AdvertisingSharedPref;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.concurrent.Callable;

public class GetAdvertisingInfoRunner implements Callable<Void> {

    private final Context context;
    private final GoogleAdvertisingIdProvider adIdProvider;

    public GetAdvertisingInfoRunner(final Context context, final GoogleAdvertisingIdProvider adIdProvider) {
        this.context = context;
        this.adIdProvider = adIdProvider;
    }

    @Override
    public Void call() {
        try {
            GoogleAdvertisingIdWrapper.AdInfo advertisingInfo = adIdProvider.getAdvertisingIdInfo(
                    context,
                    "GetAdvertisingInfoTask.doInBackground() advertisingInfo=");
            // Nothing is stored when the info or its id is null.
            if (advertisingInfo != null && advertisingInfo.getAdvertisingId() != null) {
                final String aid = AppInfoSharedPref.getGoogleAid();
                if (!StringUtil.isEqual(aid, advertisingInfo.getAdvertisingId())) {
                    AppInfoSharedPref.setGoogleAid(advertisingInfo.getAdvertisingId());
                }

                // The flag is copied only inside the id check, so a missing id leaves the stored
                // flag untouched as well.
                if (AdvertisingSharedPref.INSTANCE.isGoogleAidLimitAdTrackingEnabled()
                        != advertisingInfo.isLimitAdTracking()) {
                    AdvertisingSharedPref.INSTANCE.setGoogleAidLimitAdTrackingEnabled(advertisingInfo.isLimitAdTracking());
                }
            }
        } catch (Exception ex) {
            L.d(getClass().getSimpleName(), ex);
        }
        return null;
    }
}
