/*
 * Keeps one shared instance that sends Tune events and builds a parameter map from marketing
 * identifiers and the most recent referrer. Whatever setReferrer stores is reported by later
 * getMarketingParams calls.
 */
package com.telvilia.mobile.common.logger.requester;

import android.net.Uri;

import com.telvilia.mobile.foundation.util.StringUtil;
import com.tune.Tune;
import com.tune.TuneEvent;

import java.util.HashMap;
import java.util.Map;

public class TuneRequester {

    private static TuneRequester instance;
    private String referrerSource;
    private String referrerUrl;

    public static TuneRequester getInstance() {
        if (instance == null) {
            instance = new TuneRequester();
        }
        return instance;
    }

    private TuneRequester() {
    }

    public void sendEvent(TuneEvent event) {
        Tune tune = Tune.getInstance();
        // The currency code is set on the shared Tune instance before every measurement, so each
        // event is sent with it.
        tune.setCurrencyCode("KRW");
        tune.measureEvent(event);
    }

    public Map<String, String> getMarketingParams() {
        Tune tune = Tune.getInstance();
        Map<String, String> map = new HashMap<>();

        // The keys are fixed and each value passes through emptyIfNull; the referrer entries
        // reflect the last setReferrer call.
        map.put("mkt-ad-id", StringUtil.emptyIfNull(tune.getGoogleAdvertisingId()));
        map.put("mkt-ad-lat", StringUtil.emptyIfNull(getAdTrackingLimited()));
        map.put("mkt-uuid", StringUtil.emptyIfNull(tune.getAndroidId()));
        map.put("mkt-ref-src", StringUtil.emptyIfNull(referrerSource));
        map.put("mkt-ref-url", StringUtil.emptyIfNull(referrerUrl));

        return map;
    }

    private String getAdTrackingLimited() {
        try {
            // If the lookup throws, the flag is reported as "false".
            return String.valueOf(Tune.getInstance().getGoogleAdTrackingLimited());
        } catch (Exception e) {
            return "false";
        }
    }

    public void setReferrer(String source, Uri data) {
        referrerSource = source;
        // A null Uri clears any earlier URL, so an old referrer URL is never reported alongside a
        // new source.
        if (data != null) {
            referrerUrl = data.toString();
        } else {
            referrerUrl = null;
        }
    }
}
