/*
 * Activity-retained Hilt module whose companion builds the collection detail page latency logger
 * as a ListAndImageLatencyLoggerImpl, constructed with "SELLER_CDP_K" and a section-id predicate.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.domain.seller.kotlin.log.ListAndImageLatencyLoggerImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface SellerCollectionDetailActivityRetainedModule {
    @NotNull
    static Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        public final SimpleLatencyLogger createLatencyLogger() {
            return new ListAndImageLatencyLoggerImpl("SELLER_CDP_K", sectionId -> isZero(sectionId));
        }

        /**
         * True only for section id 0: 0 gives true, and 2 gives false.
         */
        private static final boolean isZero(int sectionId) {
            return (sectionId == 0);
        }

        private Companion() {
        }
    }
}
