/*
 * Groups a similar-product widget's rich-text title, its list of SimilarProductItemVO cards and
 * widget-level logging, each null when absent.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

data class SimilarProductWidgetVO(
        val title: List<RichTextItemVO<*>>? = null,
        val similarProductItemList: List<SimilarProductItemVO>? = null,
        val logging: LoggingVO? = null
) : VO
