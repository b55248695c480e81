/*
 * Holds a review section's content: rich-text title, a button, review items, a layout type, a
 * last-item foreground info and logging. Every field is nullable and defaults to null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class ThumbnailReviewData(
    val title: List<RichTextItemVO<*>>? = null,
    val goToReviewPageButton: ButtonVO? = null,
    val reviewItemList: List<ReviewItem>? = null,
    val reviewType: ReviewType? = null,
    val lastReviewItemForegroundInfo: ReviewItemForegroundInfo? = null,
    val logging: LoggingVO? = null,
) : VO {
    /**
     * The layout has exactly three choices; reviewType stays null unless one is given, so readers
     * must handle a missing value.
     */
    enum class ReviewType {
        VERTICAL, HORIZONTAL, GRID
    }
}
