/*
 * Builds a non-null seller review notification content URL from a required vendor id.
 */
package com.telvilia.mobile.domain.review.util.url;

import org.jetbrains.annotations.NotNull;

public interface SellerReviewNotificationDetailUrlProvider {

    @NotNull
    String buildSellerReviewNotificationContentUrl(@NotNull final String vendorId);
}
