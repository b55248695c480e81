/*
 * Builds the relative seller review detail URL for a vendor, adding the optional vendorItemId, the
 * selected filters and, for later pages, the paging key as query parameters.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.seller

import android.net.Uri

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.domain.review.mvp.model.seller.IntentSellerReviewData

class SellerReviewDetailUrlProvider(private val intentData: IntentSellerReviewData) : SellerReviewUrlProvider {
    companion object

    override fun provide(nextPageKey: String?, filterGroups: List<FilterGroup>?): String {
        // The {vendorId} placeholder is replaced before parsing, so vendorId V1 gives a path
        // ending in /detail/V1; parameters are added in the order vendorItemId, filters, paging.
        return Uri.parse("/modular/v1/endpoints/10054/v1/seller-review/detail/{vendorId}"
                .replace("{vendorId}", intentData.vendorId)).buildUpon().apply {
            if(!intentData.vendorItemId.isNullOrEmpty()){
                appendQueryParameter("vendorItemId", intentData.vendorItemId)
            }
            filterGroups?.let { appendFilters(this, it) }
            nextPageKey?.let { appendPaging(this, it) }
        }.build().toString()
    }

    private fun appendPaging(builder: Uri.Builder, nextPageKey: String) {
        // Added only when a paging key is given, so the first page URL carries neither needHeader
        // nor nextPageKey.
        builder.appendQueryParameter("needHeader", "false")
        builder.appendQueryParameter("nextPageKey",nextPageKey)
    }

    private fun appendFilters(
        builder: Uri.Builder,
        filterGroups: List<FilterGroup>
    ) {
        // Each group adds one parameter named by its value, holding the values of its selected
        // filters joined by commas, so selected 5 and 4 give 5,4; groups with nothing selected add
        // nothing.
        filterGroups.forEach { filterGroup ->
            val selectedValue = filterGroup.filters
                    .filter { filter -> filter.isSelected }
                    .joinToString(",", transform = { it.value })
            if (selectedValue.isNotEmpty()) {
                builder.appendQueryParameter(filterGroup.value, selectedValue)
            }
        }
    }
}
