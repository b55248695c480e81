/*
 * Singleton feature-flag key that names one flag and turns its string value into an
 * AuthStrategyConfiguration via Gson. parseStringOrNull returns null when parsing throws.
 * parseString replaces any null with the configuration's dummy instance, so a failed or empty
 * parse gives the dummy rather than null.
 */
package com.telvilia.mobile.common.dto.member;

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot;
import com.telvilia.mobile.common.multisourcemap.common.Snapshot;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapKey;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class AuthStrategyConfigurationFeatureFlagKey implements FeatureFlagMapKey<AuthStrategyConfiguration> {
    @NotNull
    public static final AuthStrategyConfigurationFeatureFlagKey INSTANCE;

    /**
     * Assigned 0 in the static block and returned unchanged by getFlags.
     */
    private static final int flags;
    private static final String key;
    private static final Snapshot snapshot;

    private AuthStrategyConfigurationFeatureFlagKey() {
    }

    @Override
    @NotNull
    public AuthStrategyConfiguration parseString(String s) {
        AuthStrategyConfiguration result = parseStringOrNull(s);
        // This null check is what turns a parse failure into the dummy configuration.
        return result != null ? result : AuthStrategyConfiguration.Companion.getDummy();
    }

    @Override
    public AuthStrategyConfiguration parseStringOrNull(String s) {
        AuthStrategyConfiguration result = null;
        try {
            // A new Gson is built on each call, and fromJson returns null for null input;
            // parseString then turns that null into the dummy.
            result = new Gson().fromJson(s, AuthStrategyConfiguration.class);
        } catch (Exception e) {
            // malformed JSON yields null
        }
        return result;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    @NotNull
    public String getKey() {
        return key;
    }

    @Override
    public Snapshot getSnapshot() {
        return snapshot;
    }

    static {
        // All static fields are assigned here once; the snapshot is a single MutableSnapshot
        // shared by every use of the singleton.
        flags = 0;
        INSTANCE = new AuthStrategyConfigurationFeatureFlagKey();
        key = "FF-Mobile-Auth-Redesign-TTI-Improvement";
        snapshot = MutableSnapshot.Factory.create();
    }
}
