/*
 * Models a follow-up question chat message: a title, a list of questions with their options, and a
 * submit button label. Which question is selected, which options each question has selected, and
 * whether it is expanded can all change in place, so a screen can record the user's choices on the
 * same object.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class FollowUpQuestionMessageEntity(
    val title: List<RichTextItemVO<*>>? = null,
    val questions: List<FollowupQuestion>? = null,
    val submitButtonLabel: List<RichTextItemVO<*>>? = null,
    var selectedQuestion: FollowupQuestion? = null,
    val logging: LoggingVO? = null,
    val submissionSchema: EventModel? = null
) : CommonListEntity, VO, OnlyAllowedForLatestInteraction {

    /**
     * Always returns the same view type, so every instance is shown as a follow-up question
     * message.
     */
    override val commonViewType: CommonViewType
        get() = CommonViewType.FOLLOW_UP_QUESTION_MESSAGE

    /**
     * Returns the logging constructor value unchanged.
     */
    override val loggingVO: LoggingVO?
        get() = logging

    /**
     * Each instance gets its own empty selectedOptions set by default. Nothing in this class
     * enforces allowMultipleSelection.
     */
    data class FollowupQuestion(
        val question: String? = null,
        val options: List<String>? = null,
        val selectedOptions: MutableSet<String> = mutableSetOf(),
        val allowMultipleSelection: Boolean = false,
        var isExpanded: Boolean = false
    ) : VO
}
