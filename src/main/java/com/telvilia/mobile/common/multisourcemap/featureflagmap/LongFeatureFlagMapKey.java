/*
 * A feature-flag key for Long values. It holds a name, flag bits and an optional snapshot, all
 * read through the key interfaces.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap;

import com.telvilia.mobile.common.multisourcemap.common.Snapshot;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LongFeatureFlagMapKey implements FeatureFlagMapKey<Long> {
    private String key;
    private int flags;
    private Snapshot<Long> snapshot;

    @Override
    public Long parseString(@Nullable String value) {
        // A null input and a null result from StringsKt.v both become 0L here, so a caller cannot
        // tell a missing value from zero.
        Long v = value != null ? StringsKt.v(value) : null;
        return v != null ? v.longValue() : 0L;
    }

    @Nullable
    @Override
    public Long parseStringOrNull(@Nullable String value) {
        // Unlike parseString, a null input or a null result is passed through as null rather than
        // replaced by 0L.
        return value != null ? StringsKt.v(value) : null;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @NotNull
    @Override
    public String getKey() {
        return key;
    }

    @Nullable
    @Override
    public Snapshot<Long> getSnapshot() {
        return snapshot;
    }
}
