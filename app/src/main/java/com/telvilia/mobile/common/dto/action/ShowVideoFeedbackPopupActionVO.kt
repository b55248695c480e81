/*
 * Wraps ShowVideoFeedbackPopupVO data in an action tagged with the fixed id
 * SHOW_VIDEO_FEEDBACK_POPUP.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class ShowVideoFeedbackPopupActionVO(data: ShowVideoFeedbackPopupVO) :
    ActionVO<ShowVideoFeedbackPopupVO>("SHOW_VIDEO_FEEDBACK_POPUP", data), VO
