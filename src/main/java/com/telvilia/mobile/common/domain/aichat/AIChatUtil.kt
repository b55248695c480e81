/*
 * Builds text chat message parts tagged with an AI or a user role. It also converts such a part
 * into a chat entity whose text is wrapped in a single styled rich-text item.
 */
package com.telvilia.mobile.common.domain.aichat

import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.mobile.common.dto.aichat.TextChatMessageEntity

fun createAiMessagePart(message : String) : TextAIChatMessagePartVO {
    return TextAIChatMessagePartVO(text = message).apply {
        role = "AI_MESSAGE"
        type = "text"
    }
}

fun createUserMessagePart(message : String) : TextAIChatMessagePartVO {
    return TextAIChatMessagePartVO(text = message).apply {
        role = "USER_MESSAGE"
        type = "text"
    }
}

/**
 * The role string must match a Role constant name, because enum valueOf throws
 * IllegalArgumentException otherwise; a null role falls back to AI_MESSAGE.
 */
fun toTextChatMessageEntity(messagePart: TextAIChatMessagePartVO): TextChatMessageEntity {
    return TextChatMessageEntity(
        role = messagePart.role?.run {
            TextChatMessageEntity.Role.valueOf(this)
        } ?: TextChatMessageEntity.Role.AI_MESSAGE // guard case
    ).apply {
        // There is always exactly one item with a fixed color and size 16, whatever the part's
        // text.
        textExpression = listOf(
            RdsTextRichTextItemVO().apply {
                type = "RDS_TEXT"
                data = TextVO().apply {
                    text = messagePart.text
                    textColor = "#000000"
                    size = 16
                }
            }
        )
    }
}
