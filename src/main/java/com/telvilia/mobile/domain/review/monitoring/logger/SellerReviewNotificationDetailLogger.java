/*
 * Contract for logging the page view of a seller notification detail, keyed by a non-null
 * notification id and seller code.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewNotificationDetailLogger {
    void logPageView(@NotNull String sellerNotificationId, @NotNull String sellerUserCd);
}
