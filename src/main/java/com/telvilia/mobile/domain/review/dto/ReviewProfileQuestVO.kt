/*
 * Carries one review-profile quest's state: its type, today's review counts before and after this
 * review, the count that completes it, and optional widgets, snackbar message and logging for
 * display.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * With previousTodayReviewCount 2, todayReviewCount 3 and target 3, isQuestJustCompleted returns
 * true, since 2 + 1 equals the target.
 */
data class ReviewProfileQuestVO(
        val questType: ReviewProfileQuestType,
        val previousTodayReviewCount: Int?,
        val todayReviewCount: Int?,
        val questCompleteReviewCount: Int?,
        val topContent: UWidgetVO? = null,
        val bottomContents: List<UWidgetVO>? = null,
        val snackBarMessage: SnackBarMessageVO? = null,
        val logging: LoggingVO? = null
) : VO
