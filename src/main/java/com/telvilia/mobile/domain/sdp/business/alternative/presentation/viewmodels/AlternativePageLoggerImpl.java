/*
 * Turns each impression report into a ranking-impression schema event and sends it through the
 * fluent logger at once, keeping no state between calls.
 */
package com.telvilia.mobile.domain.sdp.business.alternative.presentation.viewmodels;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.sdp.business.alternative.monitoring.schema.AlternativeItemsProductRankingImpression;

public final class AlternativePageLoggerImpl implements AlternativePageLogger {
    @Override
    public void sendImpressionTracking(double numScrolledToItems, double numVisibleItems, Long totalCount, Long vendorItemId) {
        // 31 marks all five builder arguments as left at their defaults
        AlternativeItemsProductRankingImpression event = new AlternativeItemsProductRankingImpression.Builder(null, null, null, null, null, 31, null)
                .setNumScrolledToItems(numScrolledToItems)
                .setNumVisibleItems(numVisibleItems)
                .setTotalCount(totalCount)
                .setVendorItemId(vendorItemId)
                .build();

        // A new event is built and sent on every call, and a null totalCount or vendorItemId goes
        // to its setter as given.
        FluentLogger.createEventBuilder().withSchema(event).send();
    }
}
