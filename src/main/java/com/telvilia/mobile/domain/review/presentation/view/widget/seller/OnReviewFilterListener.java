/*
 * Callback through which a review filter view reports the Filter that was clicked.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller;

import com.telvilia.mobile.common.dto.search.filter.Filter;

import org.jetbrains.annotations.NotNull;

public interface OnReviewFilterListener {
    void onFilterClick(@NotNull Filter filter);
}
