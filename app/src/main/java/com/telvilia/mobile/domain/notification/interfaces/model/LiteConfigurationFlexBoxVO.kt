/*
 * Describes a small flex box that can carry a margin, a highlight background, a rich-text
 * expression with an optional line limit, and an image or tag at its end. It extends FlexBoxVO, so
 * it can stand wherever a flex box is expected. Every property defaults to null, so callers set
 * only the parts they need.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TextBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

class LiteConfigurationFlexBoxVO(
        val margin: MarginVO? = null,

        val highlightBackground: TextBackgroundVO? = null,

        val textExpression: List<RichTextItemVO<*>>? = null,
        val maxLines: Int? = null,

        val endImage: ImageVO? = null,
        val endTag: TagVO? = null
) : FlexBoxVO(), VO
