/*
 * Describes a checkout notice box: an optional start image, a rich-text title and rich-text
 * content, each defaulting to null when left out.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

@SubData(type = "CHECKOUT_NOTICE_MESSAGE_BOX")
data class NoticeMessageBoxVO(
    val titleStartImage: ImageVO? = null,
    val titleText: List<RichTextItemVO<*>>? = null,
    val content: List<RichTextItemVO<*>>? = null
) : Data(), VO
