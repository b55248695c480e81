/*
 * Builds endpoint paths and query parameters for review lists, review search, writable-info, smart
 * filters, and rating and survey summaries. Parameters for the list and search calls are gathered
 * into an insertion-ordered map, with optional fields added only when present, and returned as a
 * list of key-value entries that the caller attaches. The search and writable-info paths switch on
 * a CommonABTest flag. The summary URLs start from a base URL read from ReviewUrlSharedPref and
 * come back null when no base is stored. Nothing else is kept between calls.
 */
package com.telvilia.mobile.domain.review.util.url

import android.net.Uri

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.domain.review.data.sharedpref.ReviewUrlSharedPref
import com.telvilia.mobile.domain.review.dto.ReviewListParamV2
import com.telvilia.mobile.domain.review.dto.ReviewSearchParamV2

class ProductReviewListUrlProviderImpl(
    private val reviewUrlSharedPref: ReviewUrlSharedPref
) : ProductReviewListUrlProvider {

    companion object

    /**
     * A fixed path with no query string; getReviewListUrlParam supplies the parameters separately.
     */
    override fun getReviewListUrl(): String = "/modular/v1/pages/49/rlp/landing"

    /**
     * buildMap keeps insertion order, so the entries come out in the order they are put here, and
     * each key appears at most once.
     */
    override fun getReviewListUrlParam(reviewListParam: ReviewListParamV2): List<Map.Entry<String, String>> {
        val result = buildMap<String, String> {
            if (reviewListParam.productId
                    .isNotEmpty()
            ) put("productId", reviewListParam.productId)
            if (!reviewListParam.reviewCategoryId
                    .isNullOrEmpty()
            ) put("reviewCategoryId", reviewListParam.reviewCategoryId)
            // The summary and tab sections are requested only for the first page: a pageIndex of 0
            // or -1 gives "true", and a pageIndex of 2 gives "false".
            put("ratingSummary", (reviewListParam.pageIndex <= 0).toString())
            put("tabContainer", (reviewListParam.pageIndex <= 0).toString())
            // A pageIndex of -1 is sent as page "0", so -1 and 0 fetch the same page; any other
            // value, such as 3, is sent as is.
            put(
                "page",
                if (reviewListParam.pageIndex == -1) "0" else reviewListParam.pageIndex.toString()
            )
            // There are only two sort modes: helpful maps to ORDER_SCORE_ASC, and anything else
            // maps to DATE_DESC.
            put("sortBy", if (reviewListParam.isSortByHelpful) "ORDER_SCORE_ASC" else "DATE_DESC")
            // The selected ratings are sent as one comma-joined value, so ratings 5 and 4 become
            // "5,4".
            if (!reviewListParam.selectedRatingList
                    .isNullOrEmpty()
            ) put("ratings", reviewListParam.selectedRatingList.joinToString(","))
            // Comments are never requested from this endpoint.
            put("hasComments", "false")
            put("surveySummary", reviewListParam.isSurveyAvailable.toString())
            if (reviewListParam.roleCode
                    .isNotEmpty()
            ) put("roleCode", reviewListParam.roleCode)
            if (reviewListParam.vendorId
                    .isNotEmpty()
            ) put("vendorId", reviewListParam.vendorId)
            if (reviewListParam.vendorItemId != null) put(
                "vendorItemId",
                reviewListParam.vendorItemId.toString()
            )
            if (!reviewListParam.nextPageKey
                    .isNullOrEmpty()
            ) put("nextPageKey", reviewListParam.nextPageKey.toString())
            // Every list request asks for the FLATTENED response shape.
            put("responseType", "FLATTENED")
            if (!reviewListParam.market
                    .isNullOrEmpty()
            ) put("market", reviewListParam.market)
            if (!reviewListParam.languageCode
                    .isNullOrEmpty()
            ) put("languageCode", reviewListParam.languageCode)
            reviewListParam.recentSurveySummaryTabIndex?.let {
                put("recentSurveySummaryTabIndex", it.toString())
            }
            if (reviewListParam.hasImageOrVideo != null) put(
                "hasImageOrVideo",
                reviewListParam.hasImageOrVideo.toString()
            )
            if (reviewListParam.hasOptionFilter != null) put(
                "hasOptionFilter",
                reviewListParam.hasOptionFilter.toString()
            )
            // Fields checked only against null are sent even when they are empty strings, unlike
            // the isNullOrEmpty checks used for other fields.
            if (reviewListParam.optionAmount != null) put(
                "optionAmount",
                reviewListParam.optionAmount
            )
            if (reviewListParam.sdpVisitKey != null) put(
                "sdpVisitKey",
                reviewListParam.sdpVisitKey
            )
            if (reviewListParam.isFirst != null) put(
                "isFirst",
                reviewListParam.isFirst.toString()
            )
            if (!reviewListParam.lastAttachmentOffset
                    .isNullOrEmpty()
            ) put("lastAttachmentOffset", reviewListParam.lastAttachmentOffset)
            if (reviewListParam.reviewExtraParams != null) put(
                "reviewExtraParams",
                reviewListParam.reviewExtraParams
            )
            // The search query is sent under the short key "q".
            if (!reviewListParam.searchQuery
                    .isNullOrEmpty()
            ) put("q", reviewListParam.searchQuery)
            if (!reviewListParam.theme
                    .isNullOrEmpty()
            ) put("theme", reviewListParam.theme)
            if (reviewListParam.autoTranslateReview != null) put(
                "autoTranslateReview",
                reviewListParam.autoTranslateReview.toString()
            )
            if (reviewListParam.llmKeywordId != null) put(
                "llmKeywordId",
                reviewListParam.llmKeywordId
            )
            if (reviewListParam.itemId != null) put(
                "itemId",
                reviewListParam.itemId.toString()
            )
            if (reviewListParam.llmKeywordExtraParam != null) put(
                "llmKeywordExtraParam",
                reviewListParam.llmKeywordExtraParam
            )
        }
        // The map entries are copied into a new list, which keeps their insertion order.
        val list = ArrayList<Map.Entry<String, String>>()
        list.addAll(result.entries)
        return list
    }

    /**
     * A non-empty memberId always selects the reviewer profile path, whatever the A/B flag says;
     * only when memberId is null or empty does the flag choose between the modular and plain
     * search paths.
     */
    override fun getSearchReviewListUrl(reviewSearchParam: ReviewSearchParamV2): String {
        return if (!reviewSearchParam.memberId
                .isNullOrEmpty()
        ) "/v3/reviewer-search/profile-with-reviews"
        else if (CommonABTest.isReviewMemberSrlMigrationEnabled()) "/modular/v1/endpoints/12972/v3/review-search"
        else "/v3/review-search"
    }

    override fun getWritableFilterUrl(
        productId: String,
        reviewWritableStyle: String?,
        theme: String?
    ): String {
        // The path follows the same flag as search. With the flag off, productId 123, a blank
        // style and theme "dark", the result is
        // "/v3/review/writable-info?productId=123&theme=dark".
        val builder = Uri
            .parse(
                if (CommonABTest.isReviewMemberSrlMigrationEnabled()) "/modular/v1/endpoints/12977/v3/review/writable-info"
                else "/v3/review/writable-info"
            )
            .buildUpon()
            .appendQueryParameter("productId", productId)
        // A blank check is used here rather than an empty check, so a whitespace-only style or
        // theme is left out.
        if (!reviewWritableStyle.isNullOrBlank()) {
            builder.appendQueryParameter("reviewWritableStyle", reviewWritableStyle)
        }
        if (!theme.isNullOrBlank()) {
            builder.appendQueryParameter("theme", theme)
        }

        return builder.build().toString()
    }

    override fun getSmartFilterUrl(productId: String, vendorId: String, roleCode: String): String {
        // All three parameters are always appended, so an empty vendorId still appears as
        // "vendorId=" in the query.
        val builder = Uri
            .parse("/v3/review-search/smart-filters")
            .buildUpon()
            .appendQueryParameter("productId", productId)
            .appendQueryParameter("vendorId", vendorId)
            .appendQueryParameter("roleCode", roleCode)

        return builder.build().toString()
    }

    override fun getSearchReviewListUrlParam(reviewSearchParam: ReviewSearchParamV2): List<Map.Entry<String, String>> {
        val result = buildMap<String, String> {
            // The member id is sent under the key reviewerMemberId, while the keyword goes under
            // "q".
            if (!reviewSearchParam.memberId
                    .isNullOrEmpty()
            ) put("reviewerMemberId", reviewSearchParam.memberId)
            if (!reviewSearchParam.keyword
                    .isNullOrEmpty()
            ) put("q", reviewSearchParam.keyword)
            if (reviewSearchParam.productId
                    .isNotEmpty()
            ) put("productId", reviewSearchParam.productId)
            if (!reviewSearchParam.reviewCategoryId
                    .isNullOrEmpty()
            ) put("reviewCategoryId", reviewSearchParam.reviewCategoryId)
            // When sort or direction is null or empty, the defaults "listOrder" and "asc" are
            // sent.
            put(
                "sort",
                if (reviewSearchParam.sort.isNullOrEmpty()) "listOrder"
                else reviewSearchParam.sort
            )
            put(
                "direction",
                if (reviewSearchParam.direction.isNullOrEmpty()) "asc"
                else reviewSearchParam.direction
            )
            // The page is sent as is, without the -1 handling used for the list page.
            put("page", reviewSearchParam.page.toString())
            // A pageSize of 0 or below falls back to 30; for example, -5 is sent as "30".
            put(
                "pageSize", if (reviewSearchParam.pageSize > 0) reviewSearchParam.pageSize
                    .toString() else "30"
            )
            if (reviewSearchParam.roleCode
                    .isNotEmpty()
            ) put("roleCode", reviewSearchParam.roleCode)
            if (reviewSearchParam.vendorId
                    .isNotEmpty()
            ) put("vendorId", reviewSearchParam.vendorId)
            if (reviewSearchParam.sdpVisitKey != null) put(
                "sdpVisitKey",
                reviewSearchParam.sdpVisitKey
            )
            if (!reviewSearchParam.lastAttachmentOffset
                    .isNullOrEmpty()
            ) put("lastAttachmentOffset", reviewSearchParam.lastAttachmentOffset)
        }
        val list = ArrayList<Map.Entry<String, String>>()
        list.addAll(result.entries)
        return list
    }

    override fun getRatingSummaryUrl(
        productId: String,
        theme: String?,
        reviewExtraParams: String?
    ): String? {
        // This returns null when no base URL is stored. Otherwise productId is appended, along
        // with theme and reviewExtraParams when they are non-empty, and Uri.Builder encodes each
        // value.
        return reviewUrlSharedPref.getRatingSummaryUrl()
            ?.let {
                val builder = Uri.parse(it).buildUpon()
                    .appendQueryParameter("productId", productId)
                if (!theme.isNullOrEmpty()) {
                    builder.appendQueryParameter("theme", theme)
                }

                if (!reviewExtraParams.isNullOrEmpty()) {
                    builder.appendQueryParameter("reviewExtraParams", reviewExtraParams)
                }

                builder.build().toString()
            }
    }

    override fun getSurveySummaryUrl(
        productId: String,
        theme: String?,
        reviewExtraParams: String?
    ): String? {
        // This follows the same steps as getRatingSummaryUrl but starts from the stored survey
        // summary base URL, and it returns null when that base URL is absent.
        return reviewUrlSharedPref.getSurveySummaryUrl()
            ?.let {
                val builder = Uri.parse(it).buildUpon()
                    .appendQueryParameter("productId", productId)
                if (!theme.isNullOrEmpty()) {
                    builder.appendQueryParameter("theme", theme)
                }

                if (!reviewExtraParams.isNullOrEmpty()) {
                    builder.appendQueryParameter("reviewExtraParams", reviewExtraParams)
                }

                builder.build().toString()
            }
    }
}
