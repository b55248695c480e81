/*
 * Holds an optional list of bullet paragraph rich-text items as message content.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.front.datamodel.common.definition.rds.misc.BulletParagraphRichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class BulletMessagesVO(
    val message: List<BulletParagraphRichTextItemVO>?
) : VO
