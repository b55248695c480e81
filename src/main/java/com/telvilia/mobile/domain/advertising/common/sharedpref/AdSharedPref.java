/*
 * Storage contract for ad settings: holdout info, a do-not-show-PLB flag, the batch logging
 * interval and timestamped payloads, viewable-impression timing bounds, a time difference, the ad
 * info refresh interval and cached ad info, and the SDP top banner blacklist with its hash and a
 * block-all switch. The string constants name the storage keys. Companion repeats them with the
 * same values, so any edit must keep both copies in step.
 */
package com.telvilia.mobile.domain.advertising.common.sharedpref;

import com.telvilia.mobile.domain.advertising.dto.AdInfoVO;
import com.telvilia.mobile.domain.advertising.dto.HoldoutInfo;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdSharedPref {

    @NotNull
    String AD_INFO_UPDATE_INTERVAL_MINS = "AD_INFO_UPDATE_INTERVAL_MINS";

    @NotNull
    String BATCH_LOGGING_INTERVAL = "BATCH_LOGGING_INTERVAL";

    @NotNull
    String BATCH_LOGGING_PAYLOAD = "BATCH_LOGGING_PAYLOAD";

    /**
     * These constant names differ from their stored keys, which carry a VIEWABLE_IMPRESSION_
     * prefix, so look keys up by their value, not by their name.
     */
    @NotNull
    String MIN_VIEWED_TIME = "VIEWABLE_IMPRESSION_MIN_VIEWED_TIME";

    @NotNull
    String MAX_VIEWED_TIME = "VIEWABLE_IMPRESSION_MAX_VIEWED_TIME";

    @NotNull
    String MIN_EXPOSED_TIME = "VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME";

    @NotNull
    String MAX_EXPOSED_TIME = "VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME";

    @NotNull
    String APPLICATION_TIME_DIFF = "APPLICATION_TIME_DIFF";

    @NotNull
    String SDP_TOP_BANNER_BLACKLIST = "SDP_TOP_BANNER_BLACKLIST";

    @NotNull
    String SDP_TOP_BANNER_BLACKLIST_HASH = "SDP_TOP_BANNER_BLACKLIST_HASH";

    @NotNull
    String SDP_TOP_BANNER_BLOCK_ALL = "SDP_TOP_BANNER_BLOCK_ALL";

    @NotNull
    String HOLDOUT_INFORMATION = "HOLDOUT_INFORMATION";

    @NotNull
    String DONT_SHOW_PLB_UNTIL = "DONT_SHOW_PLB_UNTIL";

    /**
     * Paired bounds of 0 and 1000, repeated in Companion as DEFAULT_MIN_TIME and DEFAULT_MAX_TIME.
     */
    long DEFAULT_MIN_TIME = 0L;

    long DEFAULT_MAX_TIME = 1000L;

    /**
     * Nullable, so callers must handle a missing holdout info before they read it.
     */
    @Nullable
    HoldoutInfo getHoldoutInfo();

    void setHoldoutInfo(@NotNull HoldoutInfo holdoutInfo);

    void setDontShowPlb(boolean doNotShow);

    boolean shouldShowPlb();

    long getBatchInterval();

    void setBatchInterval(long interval);

    /**
     * Declared never to return null; payloads are read and removed using the same long timestamp.
     */
    @NotNull
    String getBatchLogPayload(long timestamp);

    void removeBatchLogPayload(long timestamp);

    void setBatchLogPayload(long interval, @NotNull String payload);

    /**
     * Accepts a nullable map whose values may be of any type, so implementations must handle null
     * and unexpected value types.
     */
    void setViewableLoggingTime(@Nullable Map<String, ? extends Object> optionData);

    long getMinViewedTime();

    long getMaxViewedTime();

    long getMinExposedTime();

    long getMaxExposedTime();

    long getTimeDiff();

    void setTimeDiff(long timeDiff);

    int getAdInfoUpdateIntervalMins();

    void setAdInfoUpdateIntervalMins(int intervalMins);

    void setAdInfo(@NotNull AdInfoVO adInfoVO);

    @NotNull
    AdInfoVO getAdInfo();

    /**
     * Non-null set; the hash and the block-all flag have their own keys and setters and are
     * updated separately.
     */
    @NotNull
    Set<String> getSdpTopBannerBlacklist();

    void setSdpTopBannerBlacklist(@NotNull Set<String> blacklist);

    @NotNull
    String getSdpTopBannerBlacklistHash();

    void setSdpTopBannerBlacklistHash(@NotNull String blacklistHash);

    boolean getSdpTopBannerBlockAll();

    void setSdpTopBannerBlockAll(boolean blockAll);

    /**
     * Nullable user name; the contract declares no setter for it.
     */
    @Nullable
    String getUserName();

    /**
     * Singleton that exposes the same keys and defaults as the interface constants.
     */
    @NotNull
    static final Companion companion = Companion.INSTANCE;

    public static final class Companion {

        @NotNull
        public static final String AD_INFO_UPDATE_INTERVAL_MINS = "AD_INFO_UPDATE_INTERVAL_MINS";

        @NotNull
        public static final String BATCH_LOGGING_INTERVAL = "BATCH_LOGGING_INTERVAL";

        @NotNull
        public static final String BATCH_LOGGING_PAYLOAD = "BATCH_LOGGING_PAYLOAD";

        @NotNull
        public static final String MIN_VIEWED_TIME = "VIEWABLE_IMPRESSION_MIN_VIEWED_TIME";

        @NotNull
        public static final String MAX_VIEWED_TIME = "VIEWABLE_IMPRESSION_MAX_VIEWED_TIME";

        @NotNull
        public static final String MIN_EXPOSED_TIME = "VIEWABLE_IMPRESSION_MIN_EXPOSED_TIME";

        @NotNull
        public static final String MAX_EXPOSED_TIME = "VIEWABLE_IMPRESSION_MAX_EXPOSED_TIME";

        @NotNull
        public static final String APPLICATION_TIME_DIFF = "APPLICATION_TIME_DIFF";

        @NotNull
        public static final String SDP_TOP_BANNER_BLACKLIST = "SDP_TOP_BANNER_BLACKLIST";

        @NotNull
        public static final String SDP_TOP_BANNER_BLACKLIST_HASH = "SDP_TOP_BANNER_BLACKLIST_HASH";

        @NotNull
        public static final String SDP_TOP_BANNER_BLOCK_ALL = "SDP_TOP_BANNER_BLOCK_ALL";


        /**
         * INSTANCE sits between the key constants, but this order changes nothing because every
         * constant here is a compile-time constant.
         */
        static final Companion INSTANCE = new Companion();

        @NotNull
        public static final String HOLDOUT_INFORMATION = "HOLDOUT_INFORMATION";

        @NotNull
        public static final String DONT_SHOW_PLB_UNTIL = "DONT_SHOW_PLB_UNTIL";


        private Companion() {
        }

        public static final long DEFAULT_MIN_TIME = 0L;

        public static final long DEFAULT_MAX_TIME = 1000L;
    }
}
