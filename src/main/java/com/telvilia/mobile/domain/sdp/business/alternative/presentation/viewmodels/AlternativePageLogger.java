/*
 * Declares one operation for reporting how far a user scrolled through a list and how many items
 * were visible, with optional total and item ids.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels;

import org.jetbrains.annotations.Nullable;

public interface AlternativePageLogger {
    void sendImpressionTracking(final double numScrolledToItems, final double numVisibleItems,
                                @Nullable final Long totalCount, @Nullable final Long vendorItemId);
}
