/*
 * Describes a feedback item in an AI chat list: the prompt and thank-you rich text, a bottom sheet
 * for negative feedback, logging data and submission info. It reports CHAT_FEEDBACK_ENTITY as its
 * view type and hands back its own logging field.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.coupanggpt.FeedbackBottomSheet
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO

data class AiChatFeedbackEntity(
    val feedbackRequestMessage: List<RichTextItemVO<*>>? = null,
    val thankYouMessage: List<RichTextItemVO<*>>? = null,
    val popupDataForNegativeFeedback: FeedbackBottomSheet? = null,
    val logging: LoggingVO? = null,
    var selectedFeedback: SelectedUserFeedback = SelectedUserFeedback.NONE,
    val submitFeedbackAt: SubmitFeedbackInfo? = null
): CommonListEntity, VO, OnlyAllowedForLatestInteraction {
    override fun getCommonViewType(): CommonViewType = CommonViewType.CHAT_FEEDBACK_ENTITY
    override fun getLoggingVO(): LoggingVO? = logging
}
