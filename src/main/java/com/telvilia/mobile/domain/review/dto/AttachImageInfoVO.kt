/*
 * Immutable value describing an image-attach prompt; every property has a default, so
 * AttachImageInfoVO() with no arguments is valid.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO

data class AttachImageInfoVO(
    val attachButton: ButtonVO? = null,
    val attachDescriptionText: List<RichTextItemVO<*>>? = null,
    val attachSelectMode: AttachmentSelectMode? = null,
    val useLegacyButton: Boolean = false,
) : VO
