/*
 * Holds an immutable pair: an advertising id and a limit-ad-tracking flag. AdInfo's constructor is
 * package-private, so only code in this package creates instances.
 */
package com.telvilia.mobile.common.wrapper;

public class GoogleAdvertisingIdWrapper {

    public static class AdInfo {
        private final String advertisingId;
        private final boolean limitAdTracking;

        AdInfo(String advertisingId, boolean limitAdTracking) {
            this.advertisingId = advertisingId;
            this.limitAdTracking = limitAdTracking;
        }

        public String getAdvertisingId() {
            return advertisingId;
        }

        public boolean isLimitAdTracking() {
            return limitAdTracking;
        }
    }
}
