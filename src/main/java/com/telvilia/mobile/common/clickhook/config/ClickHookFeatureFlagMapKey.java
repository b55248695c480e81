/*
 * Serves as the single feature-flag key for the click-hook config, exposing a fixed key string,
 * zero flags and one shared snapshot. parseStringOrNull runs Gson and then
 * ClickHookConfig.fromRaw, and returns null when either throws or when Gson yields nothing.
 * parseString calls it and, on null, builds a fallback config instead.
 */
package com.telvilia.mobile.common.clickhook.config;

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot;
import com.telvilia.mobile.common.multisourcemap.common.Snapshot;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapKey;
import com.google.gson.Gson;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClickHookFeatureFlagMapKey implements FeatureFlagMapKey<ClickHookConfig> {

    @NotNull
    public static final ClickHookFeatureFlagMapKey INSTANCE = new ClickHookFeatureFlagMapKey();

    @NotNull
    private static final String key = "FF-Mobile-Abnormal-Ui-Detection-Click-No-Response-Config";

    private static final int flags = 0;

    /**
     * Created once when the class loads and shared by every caller of getSnapshot, since it is
     * static on a singleton.
     */
    @Nullable
    private static final Snapshot<ClickHookConfig> snapshot = MutableSnapshot.Companion.create();

    private ClickHookFeatureFlagMapKey() {}

    @Override
    @NotNull
    public String getKey() {
        return key;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    @Nullable
    public Snapshot<ClickHookConfig> getSnapshot() {
        return snapshot;
    }

    @Override
    @NotNull
    public ClickHookConfig parseString(@Nullable String value) {
        ClickHookConfig result = parseStringOrNull(value);
        if (result != null) {
            return result;
        }
        // Fallback for a null, empty or unparseable value; every field is zero, null or false
        // except one integer argument.
        return new ClickHookConfig(
            0,
            0L,
            0,
            0L,
            0L,
            0,
            null,
            null,
            null,
            null,
            false,
            0L,
            0L,
            0,
            0,
            0L,
            0.0f,
            false,
            262143,
            null
        );
    }

    @Override
    @Nullable
    public ClickHookConfig parseStringOrNull(@Nullable String value) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Gson returns null for a null or empty input string; fromRaw is then skipped and the
            // method returns null.
            ClickHookConfig.Raw raw = new Gson().fromJson(value, ClickHookConfig.Raw.class);
            result = Result.constructor_impl(raw != null ? ClickHookConfig.Companion.fromRaw(raw) : null);
        } catch (Throwable throwable) {
            // Any Throwable from Gson or fromRaw, not only JSON syntax errors, becomes a failed
            // Result, which the check below maps to null.
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        if (Result.isFailure_impl(result)) {
            return null;
        }
        return (ClickHookConfig) result;
    }
}
