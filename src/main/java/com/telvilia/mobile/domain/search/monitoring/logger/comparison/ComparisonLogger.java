/*
 * Declares two comparison logging events: a category mismatch error, and a product click
 * identified by a member id with an optional category id.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.comparison;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComparisonLogger {

    void logCategoryMismatchError();

    void logComparisonProductClick(@NotNull String memberId, @Nullable String categoryId);

    final class DefaultImpls {
        /**
         * Fills in a default before delegating: when bit 2 is set in mask, categoryId is replaced
         * with null, so a call with mask 2 logs the click with no category. A non-null handler
         * throws UnsupportedOperationException and nothing is logged.
         */
        public static void logComparisonProductClick$default(ComparisonLogger comparisonLogger, String memberId, String categoryId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logComparisonProductClick");
            }
            if ((mask & 2) != 0) {
                categoryId = null;
            }
            comparisonLogger.logComparisonProductClick(memberId, categoryId);
        }
    }
}
