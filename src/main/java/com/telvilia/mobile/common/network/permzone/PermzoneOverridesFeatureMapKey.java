/*
 * Singleton feature-flag map key that names the permzone overrides entry and turns its string
 * value into a PermzoneOverrides object with Gson. parseStringOrNull does the JSON parsing and
 * yields null when the text is malformed. parseString builds on it and never returns null,
 * substituting an object built from null, 1 and null. Key, flags and snapshot are static, so every
 * use of INSTANCE shares them, including the one snapshot created when the class loads.
 */
package com.telvilia.mobile.common.network.permzone;

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot;
import com.telvilia.mobile.common.multisourcemap.common.Snapshot;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapKey;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import org.jetbrains.annotations.NotNull;

final public class PermzoneOverridesFeatureMapKey implements FeatureFlagMapKey<PermzoneOverrides> {

    private final static int flags = 0;

    /**
     * Only instance, since the constructor is private.
     */
    public final static PermzoneOverridesFeatureMapKey INSTANCE = new PermzoneOverridesFeatureMapKey();

    @NotNull
    private final static String key = "COUPANG_APP_PERMZONE_OVERRIDES";

    @NotNull
    private final static Snapshot snapshot = MutableSnapshot.Companion.create();

    private PermzoneOverridesFeatureMapKey() {

    }

    @Override
    public PermzoneOverrides parseString(String s) {
        PermzoneOverrides result = parseStringOrNull(s);
        // The fallback is also taken for null or empty input, since Gson returns null for those
        // instead of throwing.
        return result == null ? new PermzoneOverrides(null, 1, null) : result;
    }

    @Override
    public PermzoneOverrides parseStringOrNull(String jsonString) {
        PermzoneOverrides result = null;
        try {
            // A new Gson is made on each call. Only JsonSyntaxException is caught and logged, so
            // any other runtime exception from parsing reaches the caller.
            result = new Gson().fromJson(jsonString, PermzoneOverrides.class);
        } catch (JsonSyntaxException ex) {
            L.d("PermzoneOverridesFeatureMapKey", "Failed to parse PermzoneOverrides from string: " + jsonString);
        }

        return result;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public Snapshot getSnapshot() {
        return snapshot;
    }
}
