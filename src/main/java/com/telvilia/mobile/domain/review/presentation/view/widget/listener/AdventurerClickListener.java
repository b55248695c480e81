/*
 * Callback asking the host to switch to the given review tab, which must be non-null.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

import com.telvilia.mobile.domain.review.common.ReviewConstants;

import org.jetbrains.annotations.NotNull;

public interface AdventurerClickListener {
    void onChangeTab(@NotNull ReviewConstants.MyCoupangReviewTab myCoupangReviewTab);
}
