/*
 * Tells the review list to hide its write button or show it, optionally with a title list and
 * logging data.
 */
package com.telvilia.mobile.domain.review.presentation.viewstate.productreviewlist

import com.telvilia.mobile.common.dto.logging.LoggingVO

sealed interface ReviewListUpdateWriteButtonStatus {
    object Hide : ReviewListUpdateWriteButtonStatus
    data class Show(val title: List<Any>? = null, val logging: LoggingVO? = null) :
        ReviewListUpdateWriteButtonStatus
}
