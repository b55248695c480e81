/*
 * Carries the data for a message box: optional rich-text items, a background color string and a
 * style, each defaulting to null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.DTO

data class MessageBoxInfo(val message: List<RichTextItemVO<*>>? = null,
                          val backgroundColor : String? = null,
                          val style : StyleVO? = null) : DTO
