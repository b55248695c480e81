/*
 * Supplies a snapshot of V, or null when none exists.
 */
package com.telvilia.mobile.common.multisourcemap.common;

import org.jetbrains.annotations.Nullable;

public interface SnapshotProvider<V> {
    @Nullable Snapshot<V> getSnapshot();
}
