/*
 * Bundles the query for a paged review search: product, vendor and role, plus optional member,
 * category, keyword, sort, media filter, theme and translation options.
 */
package com.telvilia.mobile.domain.review.dto

/**
 * Paging defaults to page 0 with 30 items per page.
 */
data class ReviewSearchParamV2(
        val memberId: String? = null,
        val productId: String = "",
        val reviewCategoryId: String? = null,
        val roleCode: String = "",
        val vendorId: String = "",
        val keyword: String? = null,
        val sort: String? = null,
        val direction: String? = null,
        val page: Int = 0,
        val pageSize: Int = 30,
        val filterImageOrVideo: Boolean? = null,
        val sdpVisitKey: String? = null,
        val lastAttachmentOffset: String? = null,
        val theme: String? = null,
        val autoTranslateReview: Boolean? = null
)
