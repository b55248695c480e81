/*
 * Declares how seller review list URLs are built; both the paging key and the filter groups may be
 * omitted.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.seller

import com.telvilia.mobile.common.dto.search.filter.FilterGroup

interface SellerReviewUrlProvider {
    fun provide(nextPageKey: String? = null, filterGroups: List<FilterGroup>? = null): String
}
