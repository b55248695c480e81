/*
 * Declares the search filter tracking calls: a category box click, A/B logging, a view type toggle
 * from prev to next, an exposed filter view, and a no-result event with a count.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.filter;

import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.NotNull;

public interface SearchFilterLogger {

    void sendLogClickCategoryBox();

    void logFilterAbLogging();

    void logToggleViewTypeImpression(@NotNull CommonViewType prev, @NotNull CommonViewType next);

    void logExposedFilterView();

    void logSearchNoResult(int searchResultCount);
}
