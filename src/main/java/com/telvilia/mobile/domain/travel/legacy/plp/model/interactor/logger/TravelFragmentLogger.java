/*
 * Tracking contract for the listing fragment: page views carrying a search id, a ViewListing
 * funnel built from the shown items, ranked impressions, deal clicks and carousel item clicks.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.logger.TrackingKey;

import java.util.List;
import java.util.Map;

public interface TravelFragmentLogger {

    void trackPageView(final String referrer, final String categoryId,
                                     final String searchId);

    void trackViewListing(final List<ListItemEntity> itemList);

    void trackImpression(final String impression, final String view,
                                       final String type, final String searchId,
                                       final String categoryName, final String requestCategoryId, final int rank, final int totalCount);

    void trackDealClick(final ProductEntity entity, final String rank,
                        final String categoryId);

    /**
     * The map is supplied by the caller; the tracker implementation writes CATEGORY_ID into it, so
     * it must be mutable.
     */
    void trackCarouselItem(final int position, final Map<TrackingKey, String> map, final String categoryId);
}
