/*
 * Hilt module for the activity-retained component that builds two latency loggers for seller
 * collection list screens: one built with "SELLER_CLP_K" for the list page and one built with
 * "SELLER_SEARCH_CLP_K" for the search result page. Both pass false and a predicate that is true
 * only for section id 0.
 */
package com.telvilia.mobile.domain.seller.module;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.tti.SimpleLatencyLoggerImpl;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface SellerCollectionCategoryListActivityRetainedModule {
    @NotNull
    static Companion companion = Companion.INSTANCE;

    final class Companion {
        static final Companion INSTANCE = new Companion();

        public final SimpleLatencyLogger createListPageLatencyLogger() {
            return new SimpleLatencyLoggerImpl("SELLER_CLP_K", false, sectionId -> isZero(sectionId));
        }

        /**
         * Example: sectionId 0 gives true, while 3 or -1 gives false.
         */
        private static final boolean isZero(int sectionId) {
            return (sectionId == 0);
        }

        public final SimpleLatencyLogger createSearchResultPageLatencyLogger() {
            return new SimpleLatencyLoggerImpl("SELLER_SEARCH_CLP_K", false, sectionId -> isSearchZero(sectionId));
        }

        /**
         * Same test as isZero, kept as a separate method for the search page logger.
         */
        private static final boolean isSearchZero(int sectionId) {
            return (sectionId == 0);
        }

        private Companion() {
        }
    }
}
