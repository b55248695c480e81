/*
 * Models a text chat message built on RdsTextViewVO's text fields, with a role that marks whether
 * the user or the AI sent it.
 */
package com.telvilia.mobile.common.dto.aichat

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.domainmodel.product.DisplayItemExtractUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.foundation.dto.VO

data class TextChatMessageEntity(
    val role: Role
) : RdsTextViewVO(), CommonListEntity, VO {

    enum class Role {
        USER_MESSAGE, AI_MESSAGE
    }

    override val commonViewType: CommonViewType
        get() = CommonViewType.TEXT_CHAT_MESSAGE

    // Converts the raw logging object into a LoggingVO and stores it back
    override val loggingVO: LoggingVO?
        get() {
            // The conversion runs only while logging is not yet a LoggingVO, so later reads reuse
            // the stored result.
            if (logging !is LoggingVO) {
                logging = DisplayItemExtractUtil.toLoggingFromObject(logging)
            }
            // If the stored value is not a LoggingVO, the as? cast returns null instead of
            // throwing.
            return logging as? LoggingVO
        }
}
