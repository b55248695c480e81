package com.telvilia.mobile.common.multisourcemap.common;

import org.jetbrains.annotations.NotNull;

public interface MutableSnapshot<V> extends Snapshot<V> {
    void setValue(V value);

    final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}

        /**
         * Each call returns a new snapshot whose value is null until set.
         */
        public MutableSnapshot create() {
            return new DefaultMutableSnapshot();
        }

        /**
         * Always returns null.
         */
        public Void empty() {
            return null;
        }
    }

    @NotNull Companion COMPANION = Companion.INSTANCE;
}
