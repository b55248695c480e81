/*
 * Holds an optional list of rich-text items of any element type, next to an optional popup
 * template. Both default to null.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.foundation.dto.VO

data class Description (
        val richTextList: List<RichTextItemVO<*>>? = null,
        val rdsPopup: PopupTemplateVO? = null
) : VO
