/*
 * Reads the share feature flag from its raw string form and exposes the key name, flag bits and
 * snapshot used to look that flag up. Gson turns the string into a ShareFeature, and parseString
 * builds on parseStringOrNull by putting a default object in place of a null. The key name, flag
 * bits and snapshot are static fields, set once when the class loads and returned by the getters
 * for the single INSTANCE.
 */
package com.telvilia.mobile.domain.share.featureflag;

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot;
import com.telvilia.mobile.common.multisourcemap.common.Snapshot;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMapKey;
import com.telvilia.mobile.domain.share.common.featureflag.ShareFeature;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public final class ShareFeatureFlagMapKey implements FeatureFlagMapKey<ShareFeature> {
    @NotNull
    public static final ShareFeatureFlagMapKey INSTANCE = new ShareFeatureFlagMapKey();
    private static final Snapshot snapshot;
    private static final String key;
    private static final int flags;

    private ShareFeatureFlagMapKey() {
    }

    @Override
    public ShareFeature parseString(String value) {
        ShareFeature feature = this.parseStringOrNull(value);
        // A null from parsing becomes a ShareFeature built with false and null arguments, so this
        // method never returns null.
        return feature == null ? new ShareFeature(false, null, 3, null) : feature;
    }

    @Override
    public ShareFeature parseStringOrNull(String value) {
        ShareFeature feature = null;

        try {
            // A new Gson is made per call; any exception it throws is swallowed below, so
            // malformed input returns null instead of propagating.
            feature = new Gson().fromJson(value, ShareFeature.class);
        } catch (Exception exception) {
            // malformed JSON yields null
        }

        return feature;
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

    static {
        flags = 0;
        key = "FF-Mobile-Share-Feature";
        // One snapshot is created per class load, and every caller reaches that same object
        // through INSTANCE.
        snapshot = MutableSnapshot.Companion.create();
    }
}
