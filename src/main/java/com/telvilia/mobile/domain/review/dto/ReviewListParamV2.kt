package com.telvilia.mobile.domain.review.dto

/**
 * 리뷰 목록 획득 시 조회 파라미터
 */
data class ReviewListParamV2(
        val productId: String = "",
        val reviewCategoryId: String? = null,
        val selectedRatingList: List<*>? = null,
        val pageIndex: Int = 0,
        val isSortByHelpful: Boolean = false,
        val isSurveyAvailable: Boolean = false,
        val roleCode: String = "",
        val vendorId: String = "",
        val vendorItemId: Long? = null,
        val nextPageKey: String? = null,
        val market: String? = null,
        val languageCode: String? = null,
        val recentSurveySummaryTabIndex: Int? = null,
        val hasImageOrVideo: Boolean? = null,
        val hasOptionFilter: Boolean? = null,
        val optionAmount: String? = null,
        val sdpVisitKey: String? = null,
        val searchQuery: String? = null,
        val isFirst: Boolean? = null,
        val lastAttachmentOffset: String? = null,
        val reviewExtraParams: String? = null,
        val theme: String? = null,
        val autoTranslateReview: Boolean? = null,
        val llmKeywordId: String? = null,
        val itemId: Long? = null,
        val llmKeywordExtraParam: String? = null
)
