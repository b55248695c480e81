/*
 * Builds the seller-review detail URL by putting the vendor id from IntentSellerReviewData into a
 * path template chosen by the migration flag. Query parameters then add the vendor item id when it
 * is non-empty, one parameter per filter group that has selected values, and paging parameters for
 * follow-up pages.
 */
package com.telvilia.mobile.domain.review.util.url

import android.net.Uri
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.presentation.model.IntentSellerReviewData

class SellerReviewDetailUrlProvider(
    private val intentData: IntentSellerReviewData
): SellerReviewUrlProvider {

    override fun provide(
        nextPageKey: String?,
        filterGroups: List<FilterGroup>?
    ): String {
        val urlTemplate = if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            "/modular/v1/endpoints/12973/v1/seller-review/detail/{vendorId}"
        } else {
            "/modular/v1/endpoints/10054/v1/seller-review/detail/{vendorId}"
        }
        return Uri.parse(urlTemplate.replace("{vendorId}", intentData.vendorId)).buildUpon().apply {
            intentData.vendorItemId.takeIf { it.isNotEmpty() }?.let {
                appendQueryParameter("vendorItemId", it)
            }
            filterGroups?.let { appendFilterParams(it) }
            nextPageKey?.let { appendPageParams(it) }
        }.build().toString()
    }

    private fun Uri.Builder.appendFilterParams(
        filterGroups: List<FilterGroup>
    ) {
        filterGroups.forEach { filterGroup ->
            val filter = filterGroup.filters
                .filter { item -> item.isSelected }
                .mapNotNull { it.value }
                .joinToString(separator = ",")
            // A group with no selected values is omitted. Selected values "5" and "4" in a group
            // whose value is "rating" become rating=5,4.
            if (filter.isNotEmpty()) {
                appendQueryParameter(filterGroup.value, filter)
            }
        }
    }

    private fun Uri.Builder.appendPageParams(
        nextPageKey: String
    ) {
        // Sent only when a nextPageKey exists, so the first page request leaves needHeader out.
        appendQueryParameter("needHeader", "false")
        appendQueryParameter("nextPageKey", nextPageKey)
    }

    companion object
}
