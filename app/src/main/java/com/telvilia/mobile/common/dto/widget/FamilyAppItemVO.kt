/*
 * Describes one family app entry with a type, a URL, a logo, and a rich-text title and subtitle,
 * each defaulting to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class FamilyAppItemVO(
    val type: String? = null,
    val url: String? = null,
    val logo: ImageVO? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val subTitle: List<RichTextItemVO<*>>? = null,
) : VO
