/*
 * Holds the optional header parts, starting message parts and new-entry flag for an AI chat bottom
 * sheet, as a VO that also implements Serializable.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.business.aichat.TextAIChatMessagePartVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every property defaults to null, or false for isNewEntryWidget, so a sheet built with no
 * arguments has no header or message content; Java serialization also needs each non-null value to
 * be serializable.
 */
data class OpenAIChatBottomSheet(
        val headerStartIcon: ImageVO? = null,
        val headerTitle: List<RichTextItemVO<*>>? = null,
        val headerEndLabel: RdsTextViewDynamicViewItemVO? = null,
        val headerEndIcon: ImageVO? = null,
        val initialMessage: List<TextAIChatMessagePartVO>? = null,
        val isNewEntryWidget: Boolean = false,
) : VO, Serializable
