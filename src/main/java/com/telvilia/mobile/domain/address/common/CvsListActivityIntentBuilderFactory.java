/*
 * Declares how to obtain an ActivityIntentBuilder for the CVS list screen, together with a request
 * code and two result keys. The same constants are repeated in a Companion class. Its single
 * INSTANCE is exposed as COMPANION, so callers can read the constants from the interface directly
 * or through that holder.
 */
package com.telvilia.mobile.domain.address.common;

import com.telvilia.mobile.domain.address.common.dto.Address;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CvsListActivityIntentBuilderFactory {
    int REQUEST_CODE_CVS = 1051;
    @NotNull
    String RESULT_KEY_CVS = "cvs";
    @NotNull
    String RESULT_KEY_CVS_ADDRESS_SNAPSHOT_ID = "cvs_address_snapshot_id";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * Every parameter is nullable, so implementations must accept null for each one.
     */
    @NotNull
    ActivityIntentBuilder<?> getCvsIntentBuilder(
            @Nullable Address address,
            @Nullable String sessionId,
            @Nullable Boolean fromCartOption,
            @Nullable String snapshotHmac,
            @Nullable Boolean preventReapplyShippingSet
    );

    final class Companion {
        public static final int REQUEST_CODE_CVS = 1051;
        @NotNull
        public static final String RESULT_KEY_CVS = "cvs";
        @NotNull
        public static final String RESULT_KEY_CVS_ADDRESS_SNAPSHOT_ID = "cvs_address_snapshot_id";
        static final CvsListActivityIntentBuilderFactory.Companion INSTANCE = new Companion();

        private Companion() {
        }
    }

    final class DefaultImpls {
    }
}
