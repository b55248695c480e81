/*
 * Groups what a web view with a bottom button needs: URLs, the button, logging data and a review
 * survey popup, all nullable.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class BottomButtonWebViewVO(
        val detailUrl: String? = null,
        val bottomButton: BottomButtonVO? = null,
        val logging: LoggingVO? = null,
        val refreshUrl: String? = null,
        val reviewSurveyPopup: ReviewSurveyPopupVO? = null
) : VO
