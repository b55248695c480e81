/*
 * Declares the store for engineering-mode settings: the run mode, per-key mode integers, the last
 * session start time, a LeakCanary toggle, a web view domain, and a permzone override switch with
 * a map of key–value overrides. It defines only the contract, and implementations decide how the
 * values are kept.
 */
package com.telvilia.mobile.domain.eng.common.internal;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface EngSharedPref {
    /**
     * The same string is also exposed as Companion.RUN_MODE, so both names hold equal values.
     */
    @NotNull
    String RUN_MODE = "RUN_MODE";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    long getLastEngSessionStart();

    int getEngMode(@Nullable String key);

    void setEngMode(@Nullable String key, int mode);

    @Nullable
    String getRunMode();

    @Nullable
    String getSellerStoreWebViewDomain();

    void setSellerStoreWebViewDomain(@Nullable String domain);

    void setLastEngSessionStart(long timestamp);

    boolean getLeakCanaryMode();

    void setLeakCanaryMode(boolean enabled);

    boolean isPermzoneOverrideEnabled();

    @NotNull
    Map<String, String> listPermzoneOverrides();

    boolean isEngModeAvailable();

    void setPermzoneOverrideEnabled(boolean enabled);

    void addPermzoneOverride(@NotNull String key, @NotNull String value);

    void removePermzoneOverride(@NotNull String key);

    public static final class Companion {
        @NotNull
        public static final String RUN_MODE = "RUN_MODE";
        static final EngSharedPref.Companion INSTANCE = new EngSharedPref.Companion();

        private Companion() {
        }
    }
}
