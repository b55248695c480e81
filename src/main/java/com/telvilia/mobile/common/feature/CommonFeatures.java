/*
 * Exposes one feature-flag check, for the unfinished intent query, read from the shared feature
 * flag client.
 */
package com.telvilia.mobile.common.feature;

import com.telvilia.mobile.platform.featureflag.FeatureFlagClient;
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle;
import com.telvilia.mobile.platform.featureflag.Utils.LogType;

import org.jetbrains.annotations.NotNull;

/**
 * common 관련 FF
 */
public final class CommonFeatures {
    @NotNull
    public static final CommonFeatures INSTANCE = new CommonFeatures();
    @NotNull
    public static final String UIQ_FEATURE = "FF-AOS-GW-Unfinished-Intent-Query";

    /**
     * The check is static, so callers never need INSTANCE to use it.
     */
    private CommonFeatures() {
    }

    /** 미완료 이력 조회 활성화 여부 **/
    public static final boolean isUnfinishedIntentQueryEnabled() {
        // Passes the key and false to the client, with lifecycle APPLICATION and log type MANUAL,
        // and returns the client's boolean.
        return FeatureFlagClient.Companion.getInstance().getBooleanValue(UIQ_FEATURE, false, FeatureFlagLifecycle.APPLICATION, LogType.MANUAL);
    }
}
