/*
 * Tracking contract for page views and click events on categories, filters, items, item selection,
 * sort options and moving to the top, plus flush to push queued events out. Category and event
 * values are passed as plain strings.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model.interactor.logger;

public interface TravelActivityLogger {

    void trackPageView(final String referrer, final String categoryId);

    void trackFilterClick(final String eventOnType, final String categoryId, final String value);

    void trackItemClick(final String eventOnType, final String categoryId, final String value,
                        final String selectValue);

    void trackCategoryClick(final String eventOnType, final String value);

    void trackItemSelect(final String eventOnType, final String categoryId, final String value,
                         final String selectValue);

    void trackSortClick(final String eventOnType, final String categoryId, final String value,
                        final String key);

    void trackMoveTop(final String categoryId);

    /**
     * In the tracker implementation, flush calls flushAll on the TrackingQueue instance.
     */
    void flush();

}
