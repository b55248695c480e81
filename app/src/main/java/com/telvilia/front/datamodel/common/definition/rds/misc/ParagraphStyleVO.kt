package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * 문단 스타일
 */
open class ParagraphStyleVO(
    var paragraphData: List<RichTextItemVO<*>>? = null,
    var paragraphSpacing: Float = 0f,
    var useDp: Boolean = false,
    var applySystemFontSize: String? = null,
    var textBackground: TextBackgroundVO? = null
) : Serializable {
}
