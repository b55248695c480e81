/*
 * Declares one method that builds a non-null seller review URL from an optional vendor id and an
 * optional list of filter groups.
 */
package com.telvilia.mobile.domain.review.util.url;

import com.telvilia.mobile.common.dto.search.filter.FilterGroup;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 셀러 상품평 URL Provider
 */

public interface SellerReviewUrlProvider {

    @NotNull
    String provide(@Nullable final String vendorId,
                   @Nullable final List<FilterGroup> filterGroups);
}
