/*
 * Describes player tuning that is read from a remote source: cache time, bounds for automatic
 * cache adjustment, connection retries, seek precision and decoder choices, plus a JSON form and a
 * group name. Default values are declared twice with equal numbers, once on a nested singleton
 * holder and once as interface constants.
 */
package com.telvilia.mobile.domain.livestream.playercore.player;

import org.jetbrains.annotations.NotNull;

public interface PlayerRemoteConfig {
    final class Companion {

        static final Companion INSTANCE = new Companion();

        public static final float defaultCacheTime = 5.0f;
        public static final float defaultMaxAutoAdjustCacheTime = 5.0f;
        /**
         * With these defaults the auto-adjust window runs from 1.0 to 5.0, and the default fixed
         * cache time of 5.0 sits at its upper bound.
         */
        public static final float defaultMinAutoAdjustCacheTime = 1.0f;
        public static final boolean defaultAutoAdjustCacheTime = true;
        public static final int defaultConnectRetryCount = 3;
        public static final int defaultConnectRetryInterval = 3;
        public static final boolean defaultEnableAccurateSeek = true;


        private Companion() {
            //empty constructor
        }

    }

    int getPlayerMode();

    @NotNull
    String toJsonStr();

    @NotNull
    String getGroup();

    float getCacheTime();

    boolean getAutoAdjustCacheTime();

    float getMinAutoAdjustCacheTime();

    float getMaxAutoAdjustCacheTime();

    int getConnectRetryCount();

    int getConnectRetryInterval();

    boolean enableAccurateSeek();

    int getScenesExoFlag();

    boolean shouldUseSoftwareDecode();

    boolean shouldUseSoftwareDecodeForVod();

    /**
     * Interface fields are implicitly public static final. They mirror the Companion values, so a
     * change to one set must be repeated in the other.
     */
    float defaultCacheTime = 5.0f;
    float defaultMaxAutoAdjustCacheTime = 5.0f;
    float defaultMinAutoAdjustCacheTime = 1.0f;
    boolean defaultAutoAdjustCacheTime = true;
    int defaultConnectRetryCount = 3;
    int defaultConnectRetryInterval = 3;
    boolean defaultEnableAccurateSeek = true;

    @NotNull
    Companion companion = Companion.INSTANCE;
}
