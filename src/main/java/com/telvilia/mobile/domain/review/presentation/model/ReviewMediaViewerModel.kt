/*
 * Holds the mutable state of a review media viewer, created from a fixed IntentData; its lists and
 * vars are updated in place afterwards.
 */
package com.telvilia.mobile.domain.review.presentation.model

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.platform.rds.theme.Theme

class ReviewMediaViewerModel(val intentData: IntentData) {
    val pageInfo = PageInfo()
    /**
     * Both lists take Any, so no element type is enforced.
     */
    val mediaItems: MutableList<Any> = mutableListOf()
    val selectedItems: MutableList<Any> = mutableListOf()
    /**
     * These vars mirror several IntentData fields by name, yet the constructor copies none of
     * them, so they start null, false or 0.
     */
    var selectedReviewId: String? = null
    var viewerFrom: String? = null
    var sortBy: String? = null
    var totalPageCount: Int? = null
    var attachmentOffset: Long? = null
    var viewer: Boolean = false
    var eventInfo: EventInfo? = null
    var reviewItemIndex: Int = 0
    var pageFrom: String? = null
    var sourceType: String? = null

    /**
     * Launch arguments; only the first five fields lack defaults, so they must always be passed.
     */
    data class IntentData(
        val productId: Long?,
        val vendorItemId: Long?,
        val reviewId: Long?,
        val attachmentOffset: Long?,
        val viewerFrom: String?,
        val sortBy: String = "ORDER_SCORE_ASC",
        val reviewItemId: Int = 0,
        val isViewer: Boolean = true,
        val currentPage: Int = -1,
        val totalPageCount: Int = -1,
        val contentUrl: String? = null,
        val pageFrom: String? = null,
        val sourceType: String = "REVIEW_VIEWER",
        val reviewExtraParams: String? = null,
        val filterOptionsSDUI: UDynamicLayoutVO? = null,
        val theme: Theme? = null,
        val isFromAiImages: Boolean = false
    )
}
