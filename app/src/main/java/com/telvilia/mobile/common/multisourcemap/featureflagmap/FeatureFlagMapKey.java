/*
 * A feature-flag key type that adds log-type flag constants to the multi-source key contract.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap;

import com.telvilia.mobile.common.multisourcemap.common.MultiDataSourceMapKey;

import org.jetbrains.annotations.NotNull;

public interface FeatureFlagMapKey<V> extends MultiDataSourceMapKey<V> {
    final class Companion {
        static final Companion INSTANCE = new Companion();
        private Companion() {}

        /**
         * The mask and MANUAL are both 1, so flags & FLAG_LOG_TYPE_MASK equals
         * FLAG_LOG_TYPE_MANUAL exactly when bit 0 is set: flags 5 gives 1, and flags 4 gives 0.
         */
        public static final int FLAG_LOG_TYPE_MASK = 1;    // 0001
        public static final int FLAG_LOG_TYPE_MANUAL = 0b1;    // 0001
    }
    /**
     * These interface-level copies let callers read the constants directly from FeatureFlagMapKey.
     */
    int FLAG_LOG_TYPE_MASK = Companion.FLAG_LOG_TYPE_MASK;
    int FLAG_LOG_TYPE_MANUAL = Companion.FLAG_LOG_TYPE_MANUAL;

    @NotNull Companion COMPANION = Companion.INSTANCE;
}
