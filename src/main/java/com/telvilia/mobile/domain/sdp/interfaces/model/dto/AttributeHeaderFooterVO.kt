/*
 * Bundles text, an image, a message box, an option-combination string and a style for an attribute
 * header or footer.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class AttributeHeaderFooterVO(
        val title: List<TextAttributeVO>?,
        val image: ImageVO?,
        val description: List<TextAttributeVO>?,
        val estimatedPageDescriptionMessageBox: MessageBoxVO?,
        val optionCombination: String?,

        val style: StyleVO,
) : VO
