package com.telvilia.mobile.common.multisourcemap.common;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MutableSnapshot<V> extends Snapshot<V> {
    void setValue(V value);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}

        /**
         * Each call returns a new snapshot whose value is null until set.
         */
        public <V> MutableSnapshot<V> create() {
            return new DefaultMutableSnapshot<>();
        }

        /**
         * Always returns null: no snapshot, so each read goes to the data sources.
         */
        @Nullable
        public <V> Snapshot<V> empty() {
            return null;
        }
    }

    @NotNull Companion COMPANION = Companion.INSTANCE;

    /** Kotlin callers reach the companion's factories as MutableSnapshot.create() and empty(). */
    static <V> MutableSnapshot<V> create() {
        return COMPANION.create();
    }

    @Nullable
    static <V> Snapshot<V> empty() {
        return COMPANION.empty();
    }
}
