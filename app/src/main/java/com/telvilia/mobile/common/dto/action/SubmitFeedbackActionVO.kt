package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 지정한 피드백 URL에 피드백을 제출합니다.
 */
class SubmitFeedbackActionVO(data: SubmitFeedbackActionDataVO) : ActionVO<SubmitFeedbackActionDataVO>("SUBMIT_FEEDBACK", data), VO
