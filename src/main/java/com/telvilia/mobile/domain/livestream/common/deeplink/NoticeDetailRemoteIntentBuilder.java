/*
 * Intent builder with three nullable setters for batch id, batch name and source. Their keys are
 * batchId, batchName and source, declared on the interface and again, with identical values, on a
 * Companion singleton. The key strings here are camelCase and differ from the live room builder's
 * extra_id and extra_source.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NoticeDetailRemoteIntentBuilder extends ActivityIntentBuilderInterface<NoticeDetailRemoteIntentBuilder> {
    @NotNull
    public static final String EXTRA_BATCH_ID = "batchId";
    @NotNull
    public static final String EXTRA_BATCH_NAME = "batchName";
    @NotNull
    public static final String EXTRA_SOURCE = "source";

    /**
     * Mirror of the interface constants, whose values must stay in step with them. The private
     * constructor leaves instance as the only object.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_BATCH_ID = "batchId";
        @NotNull
        public static final String EXTRA_BATCH_NAME = "batchName";
        @NotNull
        public static final String EXTRA_SOURCE = "source";
        static final Companion instance = new Companion();

        private Companion() {}
    }

    /**
     * The companion reference is declared before the setters, but field order has no effect on the
     * methods.
     */
    @NotNull
    static final NoticeDetailRemoteIntentBuilder.Companion companion = NoticeDetailRemoteIntentBuilder.Companion.instance;

    /**
     * batchId, batchName and source all accept null.
     */
    @NotNull
    NoticeDetailRemoteIntentBuilder batchId(@Nullable String batchId);

    @NotNull
    NoticeDetailRemoteIntentBuilder batchName(@Nullable String batchName);

    @NotNull
    NoticeDetailRemoteIntentBuilder source(@Nullable String source);
}
