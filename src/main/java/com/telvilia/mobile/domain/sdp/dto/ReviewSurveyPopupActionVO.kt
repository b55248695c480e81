/*
 * Makes a ReviewSurveyPopupVO the payload of an ActionVO, passing type and popup straight to the
 * ActionVO constructor.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.DTO
import com.telvilia.mobile.foundation.dto.VO

class ReviewSurveyPopupActionVO(
    type: String? = null,
    popup: ReviewSurveyPopupVO? = null
) : ActionVO<ReviewSurveyPopupVO>(type, popup), VO, DTO
